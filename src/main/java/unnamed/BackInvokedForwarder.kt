package unnamed

import android.window.OnBackInvokedCallback

/**
 * Forwards platform back-invoked events to [callback].
 */
class BackInvokedForwarder(
    val callback: () -> Unit,
) : OnBackInvokedCallback {

    /**
     * Each back event invokes callback once, with no filtering of its own.
     */
    override fun onBackInvoked() = callback.invoke()
}
