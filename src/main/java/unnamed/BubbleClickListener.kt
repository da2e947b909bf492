/*
 * Click handler that forwards each tap to the OnBubbleMessageViewListener held in the builder's m
 * field.
 */
package unnamed

import android.view.View

import com.elconfidencial.bubbleshowcase.BubbleMessageView
import com.elconfidencial.bubbleshowcase.OnBubbleMessageViewListener

class BubbleClickListener(
    @JvmField val builder: BubbleMessageView.Builder,
    @JvmField val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Types 0 and 1 call a() and any other value calls b(); the listener is read at click
        // time, so a null one makes the tap do nothing.
        when (type) {
            0, 1 -> {
                val listener: OnBubbleMessageViewListener? = builder.m
                listener?.a()
            }
            else -> {
                val listener: OnBubbleMessageViewListener? = builder.m
                listener?.b()
            }
        }
    }
}
