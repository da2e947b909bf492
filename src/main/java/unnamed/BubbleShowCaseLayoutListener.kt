/*
 * Global layout listener that, on a layout pass of the anchor's tree, calls i() on the showcase
 * and then detaches builder.i from that view's tree observer.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder

class BubbleShowCaseLayoutListener(
    @JvmField val bubbleShowCase: BubbleShowCase,
    @JvmField val anchorView: View,
    @JvmField val builder: BubbleShowCaseBuilder,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        bubbleShowCase.i()
        // Detaching builder.i rather than this only stops later calls when builder.i refers to
        // this same listener.
        anchorView.viewTreeObserver.removeOnGlobalLayoutListener(builder.i)
    }

}
