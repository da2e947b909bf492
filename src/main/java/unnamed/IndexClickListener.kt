package unnamed

import android.view.View

import com.brilevel.effects.LanguageAdapter
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

/**
 * Click handler bound to a position [index]; [mode] selects what the click acts on.
 */
class IndexClickListener(
    val index: Int,
    val mode: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * Modes 0, 1 and 2 pick a specific target type. Every other mode treats the target as a
     * WormDotsIndicator.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val adapter = target as LanguageAdapter
                // index must be within languageCodes, otherwise this throws
                // IndexOutOfBoundsException.
                adapter.selectedCode = adapter.languageCodes[index]
                adapter.listener.javaClass
                adapter.notifyDataSetChanged()
            }
            1 -> {
                val indicator = target as DotsIndicator
                if (indicator.dotsClickable) {
                    // A missing pager counts as zero pages, so the click is ignored. Indexes at or
                    // past the page count are ignored as well.
                    val pageCount = indicator.pager?.count ?: 0
                    if (index < pageCount) {
                        // The pager is read again here, so it throws if it was cleared since the
                        // count was taken.
                        val pager1 = checkNotNull(indicator.pager)
                        pager1.b(index)
                    }
                }
            }
            2 -> {
                val indicator = target as SpringDotsIndicator
                if (indicator.dotsClickable) {
                    val pageCount = indicator.pager?.count ?: 0
                    if (index < pageCount) {
                        val pager1 = checkNotNull(indicator.pager)
                        pager1.b(index)
                    }
                }
            }
            else -> {
                val indicator = target as WormDotsIndicator
                if (indicator.dotsClickable) {
                    val pageCount = indicator.pager?.count ?: 0
                    if (index < pageCount) {
                        val pager1 = checkNotNull(indicator.pager)
                        pager1.b(index)
                    }
                }
            }
        }
    }
}
