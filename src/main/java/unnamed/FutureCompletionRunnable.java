/*
 * The AtomicBoolean is shared with whatever cancels the future. It is read once, before the
 * computation starts, and both mode values follow the same steps.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

// Runs a Function0 and completes the future with its result or failure, unless already cancelled
public final class FutureCompletionRunnable implements Runnable {
    public final AtomicBoolean cancelled;
    public final CallbackToFutureAdapter.Completer completer;
    public final Function0 computation;
    public final int mode;

    public FutureCompletionRunnable(AtomicBoolean cancelled, CallbackToFutureAdapter.Completer completer, Function0 computation, int mode) {
        this.mode = mode;
        this.cancelled = cancelled;
        this.completer = completer;
        this.computation = computation;
    }

    @Override
    public final void run() {
        if (mode != 0) {
            // The flag is checked only before invoke, so a cancel that happens during the
            // computation still lets the computation finish. The completer then ignores the late
            // set, as it does for any future that has already completed.
            if (!cancelled.get()) {
                try {
                    completer.set(computation.invoke());
                } catch (Throwable throwable) {
                    completer.setException(throwable);
                }
            }
        } else if (!cancelled.get()) {
            try {
                completer.set(computation.invoke());
            } catch (Throwable throwable) {
                completer.setException(throwable);
            }
        }
    }
}
