/*
 * For id 0 it cancels pending input events on the decor view when the activity stops; every other
 * id forwards the source and event to ComponentActivity.g.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ActivityLifecycleObserver(
    val activity: ComponentActivity, val id: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(id) {
            0 -> {
                if (event == Lifecycle.Event.ON_STOP) {
                    val currentWindow = activity.window
                    if (currentWindow != null) {
                        // peekDecorView returns null rather than creating a decor view, so a
                        // window never set up is left alone.
                        val decorView = currentWindow.peekDecorView()
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents()
                        }
                    }
                }
            }
            else -> { ComponentActivity.g(activity, source, event) }
        }
    }
}
