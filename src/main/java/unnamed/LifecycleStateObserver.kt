/*
 * Lifecycle observer with two modes chosen by type: 0 removes a menu provider from its
 * MenuHostHelper once the owner is destroyed, and any other value keeps a LifecycleController's c
 * in step with the owner's current state.
 */
package unnamed

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.Job

class LifecycleStateObserver : LifecycleEventObserver {

    @JvmField val type: Int
    @JvmField val first: Any
    @JvmField val second: Any

    constructor(type: Int, first: Any, second: Any) : super() {
        this.type = type
        this.first = first
        this.second = second
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (type) {
            0 -> {
                val helper = first as MenuHostHelper
                val provider = second as MenuProvider
                if (event == Lifecycle.Event.ON_DESTROY) {
                    helper.c(provider)
                }
            }
            else -> {
                val controller = first as LifecycleController
                val parentJob = second as Job

                // DESTROYED calls a(null) on the parent job before controller.a(). Below
                // controller.b, c.a is set to true; at or above it, a set c.a is cleared and c.a()
                // called, unless c.b is true, which throws.
                if (source.lifecycle.b() == Lifecycle.State.DESTROYED) {
                    parentJob.a(null)
                    controller.a()
                } else if (source.lifecycle.b()
                    .compareTo(controller.b) < 0
                ) controller.c.a = true else if (controller.c.a) {
                    if (controller.c.b) throw IllegalStateException("Cannot resume a finished dispatcher")
                    controller.c.a = false
                    controller.c.a()
                }
            }
        }
    }

}
