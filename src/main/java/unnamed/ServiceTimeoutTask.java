/*
 * Timed task that acts on one target chosen by kind and passes it a stored millisecond value. Kind
 * 0 goes to q1.a_2.d and unknown kinds go to MRAIDPresenter.b. Kinds 1 and 2 check a foreground
 * service: if the service is not flagged, they shut it down when a counter from the app's state is
 * zero, and otherwise hand the value back to the service.
 */
package unnamed;

import com.calldorado.CalldoradoApplication;
import com.calldorado.log.RYC;
import com.calldorado.receivers.LegacyForegroundService;
import com.calldorado.receivers.WicForegroundService;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class ServiceTimeoutTask implements Runnable {
    public final int kind;
    public final Object target;
    public final long timeoutMs;

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                com.applovin.impl.q1.a_2.d((com.applovin.impl.q1.a_2)this.target, this.timeoutMs);
                return;
            case 1:
                LegacyForegroundService legacyForegroundService = (LegacyForegroundService)this.target;
                // While field m is true, the task does nothing. For example, m false and counter c
                // equal to 2 lead to g(timeoutMs) with no shutdown; only c equal to 0 stops the
                // service.
                if (!legacyForegroundService.m) {
                    if (CalldoradoApplication.d(legacyForegroundService).r().c == 0) {
                        legacyForegroundService.m();
                        RYC.h("ForegroundService", "Shutting down service from timeout");
                        return;
                    }
                    legacyForegroundService.g(this.timeoutMs);
                    return;
                }
                return;
            case 2:
                WicForegroundService wicForegroundService = (WicForegroundService)this.target;
                // Follows the same rule as the legacy service, using field l, shutdown method o,
                // and h for the non-zero case.
                if (!wicForegroundService.l) {
                    if (CalldoradoApplication.d(wicForegroundService).r().c == 0) {
                        wicForegroundService.o();
                        RYC.h("WicForegroundService", "Shutting down service from timeout");
                        return;
                    }
                    wicForegroundService.h(this.timeoutMs);
                    return;
                }
                return;
            // Any kind other than 0, 1 or 2, for example 3, goes to MRAIDPresenter.b.
            default:
                MRAIDPresenter.b((MRAIDPresenter)this.target, this.timeoutMs);
        }
    }

    public ServiceTimeoutTask(Object target, long timeoutMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.timeoutMs = timeoutMs;
    }
}
