/*
 * Runs inside the synchronization guard and passes the stored transport context, with the stored
 * count plus one, to uploader.d.a. It returns null because the section yields no value.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final /* synthetic */ class UploaderCriticalSection implements SynchronizationGuard.CriticalSection {
    public final /* synthetic */ Uploader uploader;
    public final /* synthetic */ TransportContext context;
    public final /* synthetic */ int eventCount;

    public /* synthetic */ UploaderCriticalSection(Uploader uploader, TransportContext context, int eventCount) {
        this.uploader = uploader;
        this.context = context;
        this.eventCount = eventCount;
    }

    @Override
    public final Object execute() {
        Uploader uploader = this.uploader;
        TransportContext context = this.context;
        int eventCount = this.eventCount;
        // For example, a count of 2 reaches d.a as 3; the increment happens here, not at
        // construction.
        uploader.d.a(context, eventCount + 1);
        return null;
    }
}
