/*
 * Executor that posts each command to the Handler's message queue, so the command runs later on
 * that Handler's looper thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        this.handler.post(command);
    }
}
