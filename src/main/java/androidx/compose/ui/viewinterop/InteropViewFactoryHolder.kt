package androidx.compose.ui.viewinterop

import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.ui.InternalComposeUiApi

/**
 * Every lifecycle callback throws NotImplementedError, so reusing, deactivating or releasing the
 * node always fails.
 */
@InternalComposeUiApi
class InteropViewFactoryHolder : ComposeNodeLifecycleCallback {
    override fun onReuse() {
        TODO("Not yet implemented")
    }

    override fun onDeactivate() {
        TODO("Not yet implemented")
    }

    override fun onRelease() {
        TODO("Not yet implemented")
    }
}
