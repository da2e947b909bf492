package unnamed

import android.view.inputmethod.InputMethodManager

import com.brilevel.effects.editphoto.ImageEditActivity
import com.brilevel.effects.editphoto.fragment.TextStickerEditorFragment

/**
 * Runs one of several deferred actions on [target], selected by [kind].
 */
class IndexedRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    /**
     * Any kind with no branch here does nothing. A target of the wrong type for its kind throws
     * ClassCastException.
     */
    override fun run() {
        when (kind) {
            23 -> {
                val activity = target as ImageEditActivity
                // The flag is cleared after the load call, so each pending retry triggers at most
                // one load. A flag set again during loadBannerAd is overwritten with false.
                if (activity.adRetryPending) {
                    activity.loadBannerAd()
                    activity.adRetryPending = false
                }
            }
            24 -> {
                val editorFragment = target as TextStickerEditorFragment
                editorFragment.inputManager.showSoftInput(editorFragment.editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
