/*
 * Runs the held indicator's d method whenever it is posted or executed as a Runnable.
 */
package unnamed

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

public class DotsIndicatorRunnable(
    @JvmField val indicator: BaseDotsIndicator
) : Runnable {
    override fun run() {
        indicator.d()
    }
}
