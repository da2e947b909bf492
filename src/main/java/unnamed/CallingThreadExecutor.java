/*
 * An Executor that runs each command directly on the thread that calls execute, so any exception
 * from the command reaches that caller.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CallingThreadExecutor implements Executor {
    public final int priority;

    public CallingThreadExecutor(int priority) {
        this.priority = priority;
    }

    @Override
    public final void execute(Runnable command) {
        // Runs the command on the calling thread before execute returns; priority does not change
        // this.
        command.run();
    }
}
