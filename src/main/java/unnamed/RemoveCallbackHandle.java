/*
 * Disposing this handle passes the stored Runnable to removeCallbacks on the HandlerContext's d
 * field, which drops any pending run of it. Removal matches by instance, so this must be the same
 * Runnable that was posted.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class RemoveCallbackHandle implements DisposableHandle {
    public final Runnable callback;
    public final HandlerContext handlerContext;

    public RemoveCallbackHandle(HandlerContext handlerContext, Runnable runnable) {
        this.handlerContext = handlerContext;
        this.callback = runnable;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void a() {
        this.handlerContext.d.removeCallbacks(this.callback);
    }
}
