/*
 * Packs up to four untyped arguments and an int mode into one Runnable, so many different deferred
 * calls can share one class. run switches on mode, casts each argument to the type that branch
 * expects and forwards them. Modes 0 to 11 have their own branches, and any other value, negative
 * ones included, runs the last branch. The caller must pair each mode with arguments of the right
 * types and order, or run throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.fc;
import com.applovin.impl.ka;
import com.applovin.impl.la;
import com.applovin.impl.sb;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.downloader.Downloader;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.load.MraidJsLoader;
import com.vungle.ads.internal.util.PathProvider;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import kotlin.Lazy;

public final /* synthetic */ class DispatchRunnable implements Runnable {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object arg1;
    public final /* synthetic */ Object arg2;
    public final /* synthetic */ Object arg3;
    public final /* synthetic */ Object arg4;

    public /* synthetic */ DispatchRunnable(Object arg1, Object arg2, Object arg3, Object arg4, int mode) {
        this.mode = mode;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object a4 = this.arg4;
        Object a3 = this.arg3;
        Object a2 = this.arg2;
        Object a1 = this.arg1;
        switch (mode) {
            // Mode 0 expects a List of Scheduler in arg1, the generational id in arg2, the
            // Configuration in arg3 and the WorkDatabase in arg4.
            case 0:
                List list = (List) a1;
                WorkGenerationalId id = (WorkGenerationalId) a2;
                Configuration cfg = (Configuration) a3;
                WorkDatabase db = (WorkDatabase) a4;
                String tag = Schedulers.a;
                // Every scheduler gets a(id.a) before Schedulers.b runs with the same list, so the
                // per-scheduler calls finish before that step is reached.
                for (Scheduler s : (List<Scheduler>) list) {
                    s.a(id.a);
                }
                Schedulers.b(cfg, db, list);
                break;
            case 1:
                com.applovin.impl.c5.b((com.applovin.impl.c5) a1, (com.applovin.impl.adview.a_2) a2, (Activity) a3, (String) a4);
                break;
            case 2:
                fc.H((AppLovinAdViewEventListener) a1, (AppLovinAd) a2, (AppLovinAdView) a3, (AppLovinAdViewDisplayErrorCode) a4);
                break;
            case 3:
                // Here the list is read from arg1 but passed last.
                la.b((la) a2, (ka) a3, a4, (List) a1);
                break;
            case 4:
                ViewGroup group = (ViewGroup) a2;
                sb.a((sb) a1, (Context) a3, (AppLovinFullscreenAdViewObserver) a4, group);
                break;
            case 5:
                com.applovin.impl.sdk.c.b((com.applovin.impl.sdk.c) a1, (File) a2, (com.applovin.impl.sdk.c.c_2) a3, (com.applovin.impl.sdk.c.a_2) a4);
                break;
            case 6:
                ImageViewUtils.d((com.applovin.impl.sdk.j) a1, (String) a2, (ImageView) a3, (Uri) a4);
                break;
            case 7:
                com.applovin.impl.v.a((com.applovin.impl.v) a1, (com.applovin.impl.v.b) a2, (String) a3, (String) a4);
                break;
            case 8:
                // Mode 8 needs the scheduler, context, callback and event in arg1 to arg4, in that
                // order.
                DefaultScheduler sched = (DefaultScheduler) a1;
                TransportContext ctx = (TransportContext) a2;
                TransportScheduleCallback cb = (TransportScheduleCallback) a3;
                EventInternal event = (EventInternal) a4;
                Logger log = DefaultScheduler.f;
                sched.getClass();
                Logger logger = DefaultScheduler.f;
                try {
                    // The backend is looked up by the name from ctx.b(). A missing entry is
                    // reported to the callback as an IllegalArgumentException rather than thrown.
                    TransportBackend backend = sched.c.get(ctx.b());
                    if (backend == null) {
                        String msg = "Transport backend '" + ctx.b() + "' is not registered";
                        logger.warning(msg);
                        cb.a(new IllegalArgumentException(msg));
                    } else {
                        // backend.a(event) runs before anything is handed to sched.e, so an
                        // exception from it reaches the catch and the callback, and nothing is
                        // queued.
                        sched.e.a(new DispatchingCallback(sched, ctx, 4, backend.a(event)));
                        // The callback receives null on success, while the failure paths pass it
                        // the exception instead.
                        cb.a(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    cb.a(e);
                }
                break;
            case 9:
                UserMetadata.c((UserMetadata) a2, (String) a3, (Map) a4, (List) a1);
                break;
            case 10:
                VungleInitializer.c((Context) a1, (String) a2, (VungleInitializer) a3, (Lazy) a4);
                break;
            case 11:
                BaseAdLoader$assetDownloadListener$1.a((File) a1, (BaseAdLoader$assetDownloadListener$1) a2, (DownloadRequest) a3, (BaseAdLoader) a4);
                break;
            // Reached by mode 12 and by any value outside 0 to 11.
            default:
                MraidJsLoader.a((MraidJsLoader.DownloadResultListener) a1, (PathProvider) a2, (Downloader) a3, (VungleThreadPoolExecutor) a4);
                break;
        }
    }

    /**
     * Takes the List last but stores it in arg1, so it fills the same slots as the other
     * constructor with the list moved to the front. Cases 3 and 9 rely on this.
     */
    public /* synthetic */ DispatchRunnable(Object arg2, Object arg3, Object arg4, List arg1, int mode) {
        this.mode = mode;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg1 = arg1;
    }
}
