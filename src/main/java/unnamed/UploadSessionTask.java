/*
 * Implements two unrelated callbacks, with each constructor filling the same three Object fields
 * and the long for one of them. The first constructor sets up execute, which works inside the
 * synchronization guard on the uploader, an event Iterable and a transport context. The second
 * sets up handle, which forwards two strings, the long and the static session data to the
 * native-component proxy.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final /* synthetic */ class UploadSessionTask implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {
    public final /* synthetic */ Object uploader;
    public final /* synthetic */ Object events;
    public final /* synthetic */ Object sessionData;
    public final /* synthetic */ long windowMillis;

    public /* synthetic */ UploadSessionTask(Uploader uploader, Iterable events, TransportContext ctx, long millis) {
        this.uploader = uploader;
        this.events = events;
        this.sessionData = ctx;
        this.windowMillis = millis;
    }

    public /* synthetic */ UploadSessionTask(String sessionId, String appId, long windowMillis, StaticSessionData data) {
        this.uploader = sessionId;
        this.events = appId;
        this.windowMillis = windowMillis;
        this.sessionData = data;
    }

    /**
     * Only an instance from the first constructor works here, and only one from the second works
     * in handle; the other pairing throws ClassCastException on the first cast.
     */
    @Override
    public final Object execute() {
        Uploader u = (Uploader) this.uploader;
        Iterable evts = (Iterable) this.events;
        TransportContext ctx = (TransportContext) this.sessionData;
        u.c.W(evts);
        // The events go to W first, then j0 gets u.g.a() plus windowMillis along with the context;
        // for example, 1000 + 500 gives 1500.
        u.c.j0(u.g.a() + this.windowMillis, ctx);
        return null;
    }

    @Override
    public final void handle(Provider provider) {
        String sessionId = (String) this.uploader;
        String appId = (String) this.events;
        StaticSessionData data = (StaticSessionData) this.sessionData;
        CrashlyticsNativeComponentDeferredProxy.a(sessionId, appId, this.windowMillis, data, provider);
    }
}
