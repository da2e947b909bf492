/*
 * A LinearLayout card that hosts a Compose view for the after-call game section and reads its
 * target URL from the aftercall config when it is constructed. The composition runs through a
 * chain of small holder classes: the content wraps the body in a Material theme, and the body
 * reads the card's image list. A callable class reports a click statistic and then opens the
 * configured URL in a Custom Tab, using the card's context for both steps.
 */
package com.calldorado.ui.views

import android.content.Context
import android.net.Uri
import android.widget.LinearLayout
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.calldorado.CalldoradoApplication
import com.calldorado.stats.StatsReceiver
import com.neonphotoeditor.neoneffects.spiral.R

class GameZopCardLayout(context: Context) :
    LinearLayout(context) {

    private val gameZopUrl: String

    init {
        val application = CalldoradoApplication.getInstance(context)
        // Read once, at construction, and kept in a val, so this card keeps the URL it started
        // with.
        gameZopUrl = application.getConfigManager().getAftercallConfig().getGameZopUrl()
        application.getColorCustomization().getCardColor()
        application.getColorCustomization().getTextColor()
        addView(ComposeView(context).also {
            it.apply {
                // The composition is disposed when the hosting view tree's lifecycle is destroyed
                // rather than on detach, so the content survives temporary detachment.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // Composition runs later, once the view is attached, so it can read gameZopImages
                // even though that property is declared below this init block.
                setContent {
                    GameZopContent(this@GameZopCardLayout).Content()
                }
            }
        })
    }

    private class GameZopContent(private val card: GameZopCardLayout) {
        @Composable
        fun Content() {
            MaterialTheme {
                GameZopBody(card = card).Body()
            }
        }

        private class GameZopBody(private val card: GameZopCardLayout) {
            @Composable
            fun Body() {
                val gameZopImages = card.gameZopImages
            }

            // Opens the GameZop page in a custom tab and reports the click
            private inner class OpenGameZopFunction:() -> Unit{
                override operator fun invoke() {
                    CustomTabsIntent.Builder().build().apply {
                        // The stat is broadcast before the launch, so the click is still reported
                        // if launching the tab throws.
                        StatsReceiver.broadcastStats(
                            card.context, "aftercall_click_gamezop"
                        )
                        launchUrl(card.context, Uri.parse(card.gameZopUrl))
                    }
                }
            }
        }
    }

    /**
     * Four drawable resources, which the body reads during composition.
     */
    private val gameZopImages = listOf(
        R.drawable.gamezop_1,
        R.drawable.gamezop_2,
        R.drawable.gamezop_3,
        R.drawable.gamezop_4
    )
}
