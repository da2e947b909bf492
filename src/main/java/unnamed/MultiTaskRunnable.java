/*
 * Runnable that carries up to three untyped arguments and, on run, casts them to the types the
 * operation selected by its kind needs. The operations cover Room query interception, WorkManager
 * completion and launch, AppLovin, Crashlytics, Remote Config, ad asset downloads and news card
 * display. Whoever constructs it must pass objects in the exact order and types each kind expects,
 * because a mismatch only shows up as a ClassCastException when the task runs. Most kinds forward
 * to a single static method, while kinds 2 and 6 carry their logic inline.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.room.QueryInterceptorDatabase;
import androidx.work.Logger;
import androidx.work.WorkerParameters;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpecKt;

import com.applovin.sdk.AppLovinPostbackListener;
import com.calldorado.ui.news.NewsCardLayout;
import com.calldorado.ui.news.d57;
import com.calldorado.ui.news.data.NewsItemKotlin;
import com.google.android.gms.common.util.BiConsumer;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.neonphotoeditor.neoneffects.spiral.R;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.network.TpatSender;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Fixed at construction; 0 to 13 have their own case, and any other value runs the TpatSender
     * branch.
     */
    public final int kind;

    /**
     * first, second and third are stored untyped, and their meaning depends entirely on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Shortcut for kind 6. The label goes into second and the news item into third, matching the
     * casts in that branch.
     */
    public MultiTaskRunnable(NewsCardLayout newsCardLayout, NewsItemKotlin newsItem, String label) {
        this.kind = 6;
        this.first = newsCardLayout;
        this.third = newsItem;
        this.second = label;
    }

    /**
     * General form. The argument order is (first, second, kind, third), with kind in the third
     * position.
     */
    public MultiTaskRunnable(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.h((QueryInterceptorDatabase) first, (String) second, (Object[]) third);
                return;
            case 1:
                QueryInterceptorDatabase.e((QueryInterceptorDatabase) first, (String) second, (List) third);
                return;
            case 2:
                // Kind 2 handles a finished WorkerWrapper: first is the Processor, second is the
                // future that says whether to reschedule, and third is the wrapper.
                Processor processor = (Processor) first;
                Future future = (ListenableFuture) second;
                WorkerWrapper workerWrapper = (WorkerWrapper) third;
                String tag = Processor.l;
                // future.get blocks until the result is ready; when it completes normally, its
                // Boolean replaces this true.
                boolean reschedule = true;
                try {
                    reschedule = ((Boolean) future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                    // keep the default and reschedule
                }
                // Removal, logging and the listener callbacks all happen while holding the lock on
                // processor.k.
                synchronized (processor.k) {
                    WorkGenerationalId id = WorkSpecKt.a(workerWrapper.a);
                    String workId = id.a;
                    // The entry is removed only if the processor still maps this work id to this
                    // exact wrapper, so a different wrapper stored under the same id is left in
                    // place.
                    if (processor.e(workId) == workerWrapper) {
                        processor.c(workId);
                    }
                    Logger.e().a(Processor.l, processor.getClass().getSimpleName() + " " + workId + " executed; reschedule = " + reschedule);
                    // Every ExecutionListener in processor.j receives the generational id and the
                    // reschedule flag.
                    Iterator it = processor.j.iterator();
                    while (it.hasNext()) {
                        ((ExecutionListener) it.next()).c(id, reschedule);
                    }
                }
                return;
            case 3:
                ((WorkLauncherImpl) first).a.i((StartStopToken) second, (WorkerParameters.RuntimeExtras) third);
                return;
            case 4:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) first, (String) second, (String) third);
                return;
            case 5:
                com.applovin.impl.sdk.network.b.f((com.applovin.impl.sdk.network.b) first, (com.applovin.impl.sdk.network.d) second, (AppLovinPostbackListener) third);
                return;
            case 6:
                // Kind 6 fills a news card. A null item hides the card and reports a failure;
                // otherwise the placeholder is hidden and the item's fields are bound to the
                // views.
                NewsCardLayout newsCardLayout = (NewsCardLayout) first;
                NewsItemKotlin newsItem = (NewsItemKotlin) third;
                String label = (String) second;
                if (newsItem != null) {
                    // 8 is View.GONE, so the placeholder disappears once real content is
                    // available.
                    newsCardLayout.c.findViewById(R.id.cdo_livenews_placeholder).setVisibility(8);
                    newsCardLayout.p = newsItem;
                    // When m is set, d shows the supplied label and f shows the item's c;
                    // otherwise d shows c and f shows the item's d.
                    if (newsCardLayout.m) {
                        newsCardLayout.d.setText(label);
                        newsCardLayout.f.setText(newsItem.c);
                    } else {
                        newsCardLayout.d.setText(newsItem.c);
                        newsCardLayout.f.setText(newsItem.d);
                    }
                    TextView textView = newsCardLayout.h;
                    Context context = newsCardLayout.l;
                    String dateText = newsItem.i;
                    try {
                        // The raw string is parsed with d57.a and then formatted with d57.b for
                        // this context.
                        dateText = d57.b(d57.a(dateText), context);
                    } catch (Exception e) {
                        // fall back to the unformatted value
                    }
                    textView.setText(dateText);
                    newsCardLayout.i.setText(newsItem.m.b);
                    newsCardLayout.i.setOnClickListener(new com.calldorado.ui.aftercall.weather.b(3, newsCardLayout, newsItem));
                    d57.d(context, newsItem.h, newsCardLayout.g, newsCardLayout.q, newsItem.n);
                    // 0 is View.VISIBLE, so r is shown only after all fields are set.
                    newsCardLayout.r.setVisibility(0);
                    return;
                }
                int i2 = NewsCardLayout.u;
                // Without an item, the whole card is set to GONE (8), and if a failure listener is
                // registered, it is called with field b.
                newsCardLayout.setVisibility(8);
                NewsCardLayout.OnCardFailedToLoadListener onCardFailedToLoadListener = newsCardLayout.o;
                if (onCardFailedToLoadListener != null) {
                    onCardFailedToLoadListener.b(newsCardLayout.b);
                    return;
                }
                return;
            case 7:
                CrashlyticsCore.i((CrashlyticsCore) first, (Throwable) second, (Map) third);
                return;
            case 8:
                ConfigGetParameterHandler.a((BiConsumer) first, (String) second, (ConfigContainer) third);
                return;
            case 9:
                AssetDownloader.a((AssetDownloader) first, (DownloadRequest) second, (AssetDownloadListener) third);
                return;
            case 10:
                DefaultAdLoader$fetchAdMetadata$1.a((DefaultAdLoader) first, (Throwable) second, (Placement) third);
                return;
            case 11:
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader) first, (Placement) second, (Response) third);
                return;
            case 12:
                MraidJsLoader$downloadJs$1$2.b((File) first, (File) second, (File) third);
                return;
            case 13:
                MraidJsLoader$downloadJs$1$2.a((AssetDownloadListener.DownloadError) first, (DownloadRequest) second, (File) third);
                return;
            // Kind 14 and any value outside 0 to 13 end here.
            default:
                TpatSender.b((TpatSender) first, (String) second, (String) third);
                return;
        }
    }
}
