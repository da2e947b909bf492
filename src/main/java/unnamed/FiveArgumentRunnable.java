/*
 * A Runnable that stores five untyped arguments and a kind selector, then on run casts them to the
 * parameter types of one target chosen by kind. Kind 0 runs a traced Function0 and reports its
 * outcome to both a MutableLiveData and a CallbackToFutureAdapter completer. Kinds 1 to 3 pass the
 * fields to la.a, MediationServiceImpl.h and x4.i. Any other kind goes to AnalyticsClient.a. Each
 * run depends only on the fields set at construction, since nothing is written back.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;
import androidx.work.Tracer;

import com.applovin.impl.he;
import com.applovin.impl.ka;
import com.applovin.impl.la;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * kind selects how the five Object fields are read. Only kind 0 uses them as tracer, section name,
 * action, LiveData and completer. Kinds 1 to 4 cast them to unrelated types, so the constructor
 * arguments must match the kind.
 */
public final class FiveArgumentRunnable implements Runnable {
    public final int kind;
    public final Object tracer;
    public final Object tag;
    public final Object function;
    public final Object liveData;
    public final Object completer;

    public FiveArgumentRunnable(Object tracer, Object tag, Object function, Object liveData, Object completer, int kind) {
        this.kind = kind;
        this.tracer = tracer;
        this.tag = tag;
        this.function = function;
        this.liveData = liveData;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // All five casts happen before the try, so a mismatched field throws
                // ClassCastException before the tracer, LiveData or completer is touched.
                Tracer tracer = (Tracer) this.tracer;
                String str = (String) this.tag;
                Function0 action = (Function0) this.function;
                MutableLiveData mutableLiveData = (MutableLiveData) this.liveData;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.completer;
                // The flag is read once, so endSection runs only when beginSection did, even if
                // tracing is toggled meanwhile.
                boolean enabled = tracer.isEnabled();
                try {
                    if (enabled) {
                        tracer.beginSection(str);
                    }
                    try {
                        // Any Throwable from invoke, errors included, goes to the catch below.
                        // Nothing there rethrows it.
                        action.invoke();
                        Operation.State.SUCCESS success = Operation.SUCCESS;
                        // postValue delivers on the main thread later. Observers may see the state
                        // after the future has already completed.
                        mutableLiveData.postValue(success);
                        completer.set(success);
                        return;
                    } catch (Throwable error) {
                        // The same Throwable becomes both the FAILURE state and the future's
                        // exception, so LiveData observers and future listeners see one cause.
                        mutableLiveData.postValue(new Operation.State.FAILURE(error));
                        completer.setException(error);
                        return;
                    }
                } finally {
                    // The finally block closes the section on both the success path and the
                    // failure path.
                    if (enabled) {
                        tracer.endSection();
                    }
                }
            case 1:
                // Kinds 1 to 3 pass the fields on in constructor order, and only the declared cast
                // types differ.
                la.a((la) this.tracer, (String) this.tag, (ka) this.function, this.liveData, (JSONObject) this.completer);
                return;
            case 2:
                MediationServiceImpl.h((MediationServiceImpl) this.tracer, (he) this.tag, (com.applovin.impl.mediation.g) this.function, (Activity) this.liveData, (com.applovin.impl.mediation.ads.a_2.a_3) this.completer);
                return;
            case 3:
                com.applovin.impl.x4.i((com.applovin.impl.x4) this.tracer, (View) this.tag, (FrameLayout) this.function, (ViewTreeObserver) this.liveData, (ViewTreeObserver.OnGlobalLayoutListener) this.completer);
                return;
            // Every kind above 3, and every negative kind, takes this path with five reinterpreted
            // fields.
            default:
                // Here the first field must be an Sdk.SDKError.Reason and the other four must be
                // Strings. A null in any of them passes the cast and is handed on as null.
                AnalyticsClient.a((Sdk.SDKError.Reason) this.tracer, (String) this.tag, (String) this.function, (String) this.liveData, (String) this.completer);
                return;
        }
    }
}
