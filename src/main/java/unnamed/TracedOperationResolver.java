/*
 * Serves as either a future resolver or a task continuation, reusing the same five Object fields
 * under different types for each role. As a resolver the fields must be an Executor, Tracer,
 * String, Function0 and MutableLiveData; as a continuation they must be a ConfigFetchHandler, two
 * Tasks, a Date and a Map. Values of the wrong type throw ClassCastException only when the
 * matching method runs.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Tracer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TracedOperationResolver implements CallbackToFutureAdapter.Resolver, Continuation {
    public final Object executor;
    public final Object tracer;
    public final Object sectionName;
    public final Object action;
    public final Object liveData;

    public TracedOperationResolver(Object executor, Object tracer, Object sectionName, Object action, Object liveData) {
        this.executor = executor;
        this.tracer = tracer;
        this.sectionName = sectionName;
        this.action = action;
        this.liveData = liveData;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Executor executor = (Executor) this.executor;
        Tracer tracer = (Tracer) this.tracer;
        String str = (String) this.sectionName;
        Function0 action = (Function0) this.action;
        MutableLiveData liveData = (MutableLiveData) this.liveData;
        // Kind 0 of FiveArgumentRunnable runs the action on the executor. It completes the future
        // itself, whether the action succeeds or throws.
        executor.execute(new FiveArgumentRunnable(tracer, str, action, liveData, completer, 0));
        // This return value only labels the future; its real result arrives through completer.
        return Unit.INSTANCE;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The finished task is passed last, after the five stored values.
        return ConfigFetchHandler.a((ConfigFetchHandler) this.executor, (Task) this.tracer, (Task) this.sectionName, (Date) this.action, (Map) this.liveData, task);
    }
}
