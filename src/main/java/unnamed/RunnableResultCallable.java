/*
 * Adapts a Runnable to a Callable that yields a fixed value: call() runs the runnable, then
 * returns the result given at construction. If run() throws, call() throws too and no result is
 * returned; both kind branches behave alike.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableResultCallable implements Callable {
    public final int kind;
    public final Runnable runnable;
    public final Object result;

    public RunnableResultCallable(Runnable runnable, Object result, int kind) {
        this.kind = kind;
        this.runnable = runnable;
        this.result = result;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        Object result = this.result;
        Runnable runnable = this.runnable;
        switch (kind) {
            case 0:
                runnable.run();
                return result;
            default:
                runnable.run();
                return result;
        }
    }
}
