/*
 * Lifecycle observer whose kind field picks its behaviour. Kind 0 writes the result of each
 * event's a method onto a navigation controller's m field. Any other kind switches a flag on a
 * saved-state registry at start and stop.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.savedstate.SavedStateRegistry

public class LifecycleSwitchObserver(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val navController = target as NavController
                navController.m = event.a()
            }
            else -> {
                val registry = target as SavedStateRegistry
                // Only ON_START and ON_STOP change the flag, and every other event leaves its last
                // value in place, so it reads true from start until stop.
                if (event == Lifecycle.Event.ON_START) {
                    registry.f = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    registry.f = false
                }
            }
        }
    }
}
