/*
 * Runnable that refreshes a BaseDotsIndicator: type 1 makes the dot list match i's count, calls
 * a() on each dot with f and, when i.d() is true, reattaches the listener from b(), while every
 * other type just calls d().
 */
package unnamed

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper
import com.tbuonomo.viewpagerdotsindicator.a

class DotsIndicatorUpdater : Runnable{

    @JvmField val indicator: BaseDotsIndicator
    @JvmField val type: Int

    constructor(indicator: BaseDotsIndicator, type: Int) : super() {
        this.indicator = indicator
        this.type = type
    }

    override fun run() {
        val dotsIndicator = indicator
        when (type) {
            0 -> dotsIndicator.d()
            1 -> {
                val currentDots = dotsIndicator.b
                // With 3 dots and a count of 5 the first loop calls a(0) and a(1); with 5 dots and
                // a count of 3, f() runs twice. i must be non-null here or !! throws.
                if (currentDots.size < dotsIndicator.i!!.count) {
                    for (i in 0 until dotsIndicator.i!!.count - currentDots.size) {
                        dotsIndicator.a(i)
                    }
                } else if (currentDots.size > dotsIndicator.i!!.count) {
                    for (i in 0 until currentDots.size - dotsIndicator.i!!.count) {
                        dotsIndicator.f()
                    }
                }

                dotsIndicator.e()
                for (dot in currentDots) {
                    a(dotsIndicator.f.toInt(), dot)
                }

                if (dotsIndicator.i!!.d()) {
                    dotsIndicator.i!!.e()
                    val listener: OnPageChangeListenerHelper = dotsIndicator.b()
                    dotsIndicator.i!!.c(listener)
                    listener.b(0f, dotsIndicator.i!!.a())
                }
            }
            else -> dotsIndicator.d()
        }
    }
}
