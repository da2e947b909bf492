package unnamed

import android.view.View
import android.widget.PopupWindow

import com.brilevel.effects.editphoto.ImageEditActivity
import com.brilevel.effects.editphoto.fragment.EffectPagerFragment
import com.brilevel.effects.editphoto.fragment.OverlayPagerFragment
import com.brilevel.effects.filter.FilterPagerFragment
import com.brilevel.effects.imageadjust.ImageAdjustFragmentDialog
import com.brilevel.effects.spiral.SpiralActivity

/**
 * The target must have the class that type expects, or a ClassCastException is thrown. Type 6 does
 * nothing, and any type above 11 treats target as an ImageAdjustFragmentDialog, whose Done closes it
 * through the host's back handling (the adjustments are already applied live).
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
            6 -> {}
            8 -> {
                val window = target as PopupWindow
                window.dismiss()
            }
            9 -> {
                val frag = target as EffectPagerFragment
                frag.loadCategory(frag.categoryId)
            }
            10 -> {
                val frag = target as OverlayPagerFragment
                frag.loadCategory(frag.categoryId)
            }
            11 -> {
                val frag = target as FilterPagerFragment
                frag.loadCategory(frag.categoryId)
            }
            else -> {
                // Only SpiralActivity and ImageEditActivity hosts are notified. Any other or
                // missing activity makes this a no-op.
                val frag = target as ImageAdjustFragmentDialog
                val activity = frag.activity
                if (activity is SpiralActivity) {
                    activity.backPressedCallback.handleOnBackPressed()
                } else if (activity is ImageEditActivity) {
                    activity.backPressCallback.handleOnBackPressed()
                }
            }
        }
    }
}
