/*
 * Runs one read on the uploader's c field inside the synchronization guard. Mode 0 returns
 * u.c.V(ctx) and any other mode returns u.c.a0(ctx), both for the stored transport context.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final /* synthetic */ class UploadResultSection implements SynchronizationGuard.CriticalSection {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Uploader uploader;
    public final /* synthetic */ TransportContext context;

    public /* synthetic */ UploadResultSection(Uploader uploader, TransportContext ctx, int mode) {
        this.mode = mode;
        this.uploader = uploader;
        this.context = ctx;
    }

    /**
     * The result is returned as-is through the guard to the code that ran this section.
     */
    @Override
    public final Object execute() {
        int op = this.mode;
        TransportContext ctx = this.context;
        Uploader u = this.uploader;
        switch (op) {
            case 0:
                return u.c.V(ctx);
            default:
                return u.c.a0(ctx);
        }
    }
}
