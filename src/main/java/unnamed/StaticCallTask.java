/*
 * Runnable that calls one of a fixed set of parameterless static operations in several SDK and
 * library classes, chosen only by its kind. It holds no other state, so instances with the same
 * kind behave the same way.
 */
package unnamed;

import com.applovin.impl.yp;
import com.calldorado.log.RYC;
import com.calldorado.ui.aftercall.weather.Aar;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public final class StaticCallTask implements Runnable {
    public final int kind;

    public StaticCallTask(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        // Kinds 0 to 6 each have their own branch; 7 and any other value run
        // VungleThreadPoolExecutor.a.
        switch (this.kind) {
            case 0:
                yp.c();
                return;
            case 1:
                int i = Aar.y;
                // Kind 1 only writes a fixed debug line through RYC.h.
                RYC.h("BottomSheetFragment", "onComplete: 2");
                return;
            case 2:
                int i2 = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 3:
                CrashlyticsWorker.c();
                return;
            case 4:
                AnalyticsClient.d();
                return;
            case 5:
                VungleThreadPoolExecutor.c();
                return;
            case 6:
                VungleThreadPoolExecutor.b();
                return;
            default:
                VungleThreadPoolExecutor.a();
                return;
        }
    }
}
