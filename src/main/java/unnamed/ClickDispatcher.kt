package unnamed

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.PopupWindow

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.calldorado.stats.StatsReceiver
import com.calldorado.ui.aftercall.weather.WeatherFragment
import com.calldorado.ui.aftercall.weather.bsp
import com.calldorado.ui.news.NewsCardLayout
import com.calldorado.ui.settings.StateLegislationActivity
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.RYC
import com.calldorado.util.IntentUtil
import com.calldorado.util.LegislationUtil
import com.google.android.material.datepicker.MaterialDatePicker
import com.brilevel.effects.editphoto.ImageEditActivity
import com.brilevel.effects.editphoto.fragment.EffectPagerFragment
import com.brilevel.effects.editphoto.fragment.OverlayPagerFragment
import com.brilevel.effects.filter.FilterPagerFragment
import com.brilevel.effects.imageadjust.ImageAdjustFragmentDialog
import com.brilevel.effects.spiral.SpiralActivity

import java.util.Locale

/**
 * The target must have the class that type expects, or a ClassCastException is thrown. Type 6 does
 * nothing, and any type above 11 treats target as an ImageAdjustFragmentDialog.
 */
class ClickDispatcher : View.OnClickListener {

    @JvmField val type: Int
    @JvmField val target: Any

    constructor(target: Any, type: Int) : super() {
        this.type = type
        this.target = target
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            1 -> (target as WeatherFragment).d.j?.invoke()
            2 -> {
                val card = target as bsp
                IntentUtil.g(card.b, card.d.g)
            }
            3 -> {
                val card = target as NewsCardLayout
                // Clicks within 1000 ms of the last accepted one are ignored. For example, with s
                // at 5000, a click at 5600 is dropped and one at 6000 is accepted.
                if (SystemClock.elapsedRealtime() - card.s >= 1000) {
                    card.s = SystemClock.elapsedRealtime()
                    val instance = RYC.a(card.context)
                    val item = card.b
                    instance.b(item.hashCode())

                    val mtn = card.t
                    if (mtn != null) {
                        // Example: "World News" becomes the event "live_news_topic_world_news".
                        // Lowercasing uses the default locale.
                        val topicName =
                            mtn.replace(" ", "_").lowercase(Locale.getDefault())
                        StatsReceiver.p(card.context, "live_news_topic_$topicName", null)
                    }
                    card.n.b(item)
                }
            }
            4 -> {
                val bd = target as com.calldorado.ui.settings.fragments.RYC
                // The stat is logged only when g is still false; later clicks dismiss first.
                // Either way, g is set and the steps below still run.
                if (bd.g) {
                    bd.dismiss()
                } else {
                    val tempState = bd.f.b.lowercase()

                    StatsReceiver.p(
                        bd.requireContext(),
                        "yourstateprivacyrights_settings_selected_" + tempState.replace(" ", "_"), null,
                    )
                }
                bd.g = true

                // The non-legislation state is handled by q. Any other state opens
                // StateLegislationActivity with the state's name and dismisses this dialog.
                if (bd.f == LegislationUtil.UsaStates.NON_LEGISLATION_STATE) {
                    bd.q()
                } else {
                    val intent = Intent(bd.requireContext(), StateLegislationActivity::class.java)
                    intent.putExtra("selectedState", bd.f.b)
                    bd.startActivity(intent)
                    bd.dismiss()
                }
            }
            5 -> CardsViewPage.a(target as CardsViewPage, view)
            6 -> {}
            7 -> MaterialDatePicker.q(target as MaterialDatePicker<*>, view)
            8 -> {
                val window = target as PopupWindow
                window.dismiss()
            }
            9 -> {
                val frag = target as EffectPagerFragment
                frag.applySelection(frag.selection)
            }
            10 -> {
                val frag = target as OverlayPagerFragment
                frag.applySelection(frag.selection)
            }
            11 -> {
                val frag = target as FilterPagerFragment
                frag.applySelection(frag.selection)
            }
            else -> {
                // Only SpiralActivity and ImageEditActivity hosts are notified. Any other or
                // missing activity makes this a no-op.
                val frag = target as ImageAdjustFragmentDialog
                val activity = frag.activity
                if (activity is SpiralActivity) {
                    activity.adjustListener.onAdjustDone()
                } else if (activity is ImageEditActivity) {
                    activity.adjustListener.onAdjustDone()
                }
            }
        }
    }
}
