/*
 * Adapts a Callable into a Tasks Continuation: when the preceding Task completes, then hands the
 * callable and that task to one of four static CrashlyticsWorker methods and returns whatever that
 * method produces.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.concurrent.Callable;

public final class TaskContinuation implements Continuation {
    public final Callable callable;
    public final int mode;

    public TaskContinuation(Callable callable, int i) {
        this.mode = i;
        this.callable = callable;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        int i = this.mode;
        Callable callable = this.callable;
        // Modes 0, 1 and 2 select b, g and a, and any other mode selects f.
        switch (i) {
            case 0:
                return CrashlyticsWorker.b(callable, task);
            case 1:
                return CrashlyticsWorker.g(callable, task);
            case 2:
                return CrashlyticsWorker.a(callable, task);
            default:
                return CrashlyticsWorker.f(callable, task);
        }
    }
}
