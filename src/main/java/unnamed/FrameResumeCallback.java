/*
 * Resumes a suspended coroutine on a display frame. Choreographer calls doFrame once for each
 * posting of this callback, and the stored continuation is resumed with that frame's time in
 * nanoseconds, boxed as a Long, together with the main coroutine dispatcher.
 */
package unnamed;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class FrameResumeCallback implements Choreographer.FrameCallback {
    public final CancellableContinuation continuation;

    public FrameResumeCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        int i = HandlerDispatcherKt.a;
        DefaultScheduler defaultScheduler = Dispatchers.a;
        MainCoroutineDispatcher mainCoroutineDispatcher = MainDispatcherLoader.a;
        // A continuation may be resumed only once, so this callback must be posted at most once
        // per continuation.
        this.continuation.J(mainCoroutineDispatcher, Long.valueOf(frameTimeNanos));
    }
}
