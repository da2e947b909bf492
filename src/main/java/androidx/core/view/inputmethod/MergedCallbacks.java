/*
 * Routes many unrelated single-method callbacks through one class by casting the held target c to
 * the type each one needs and calling a static helper or a method on it. The methods that serve
 * one interface for several targets (apply, execute, h, handle, run and then(Task)) switch on b_3
 * and send every unlisted kind to their default branch. The other methods ignore b_3 entirely.
 * Both fields are fixed at construction, so the target and kind chosen by the creator decide every
 * later call. Most methods return the helper's result unchanged. d alone carries real logic: it
 * commits input-method content to the View held in c.
 */
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.FragmentResultListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.applovin.impl.sdk.ad.b;
import com.applovin.impl.sdk.c;
import com.applovin.impl.sdk.d;
import com.applovin.impl.tl;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appvestor.adssdk.ads.manager.AdManager;
import com.calldorado.log.RYC;
import com.calldorado.migration.cdo7.bsp;
import com.calldorado.receivers.chain.IPJ;
import com.calldorado.search.Search;
import com.calldorado.stats.PeriodicDauTutelaWorker;
import com.calldorado.stats.PeriodicDauUmlautWorker;
import com.calldorado.ui.aftercall.fragments.AftercallFragment;
import com.calldorado.ui.news.data.NewsItemKotlin;
import com.calldorado.ui.shared_wic_aftercall.viewpager.WicAftercallViewPager;
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page.ReminderViewPage;
import com.calldorado.ui.views.custom.DateTimePicker;
import com.calldorado.ui.wic.WICController;
import com.calldorado.util.workmanagers.CalldoradoCommunicationWorker;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.io.Serializable;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function1;

/**
 * One class implements many single-method callbacks. c is cast to whatever type each method
 * expects, and b_3 chooses the target in methods shared by several kinds. A kind paired with a
 * target of the wrong type fails with a ClassCastException only when the callback runs.
 */
public final class MergedCallbacks implements InputConnectionCompat.OnCommitContentListener, Function, c.b, AppLovinSdk.SdkInitializationListener, Search.RYC, WICController.WicVisibilityCallback, bsp, WicAftercallViewPager.OnScrollListener, FragmentResultListener, DateTimePicker.OnDateChangeListener, Response.ErrorListener, SynchronizationGuard.CriticalSection, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, SuccessContinuation, Transformer {
    // object the callback forwards to
    public final Object c;
    // selects which callback this instance stands for
    public final int b_3;

    /**
     * kind must match the type of target for the callbacks this instance is registered for.
     */
    public MergedCallbacks(Object target, int kind) {
        // Both fields are final and set only here, so an instance stands for one callback for its
        // whole life.
        this.b_3 = kind;
        this.c = target;
    }

    /**
     * Ignores b_3 and hands the value to the static d.d together with c cast to d.
     */
    @Override
    public final void a(c.a_2 value) {
        d.d((d) c, value);
    }

    @Override
    public final Object apply(Object obj) {
        int i = b_3;
        Object obj2 = c;
        switch (i) {
            case 1:
                // Kind 1 casts the input to tl and passes it to b.V along with c as a Function,
                // then returns whatever b.V returns.
                return b.V((Function) obj2, (tl) obj);
            // Every kind other than 1 forwards the session event to the EventGDTLogger.
            default:
                return EventGDTLogger.a((EventGDTLogger) obj2, (SessionEvent) obj);
        }
    }

    /**
     * Ignores b_3 and forwards the int to AftercallFragment.p with c as a Function1.
     */
    @Override
    public final void b(int i) {
        AftercallFragment.p((Function1) c, i);
    }

    /**
     * Ignores b_3 and passes the long j to ReminderViewPage.a with c as the ReminderViewPage.
     */
    @Override
    public final void c(long j) {
        ReminderViewPage.a((ReminderViewPage) c, j);
    }

    /**
     * Commits content sent by an input method to the View in c. When read permission is requested,
     * it first asks for the permission and adds the content info to a copy of the extras. It then
     * wraps the URI in a ClipData and hands it to ViewCompat.v. For example, flags 1 on API 25
     * requests permission and adds the extra. Flags 0, or any flags below API 25, skip both steps
     * and pass the caller's bundle on unchanged, possibly null.
     */
    @Override
    public final boolean d(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Bit 1 of the flags asks for read permission on the content URI, which is handled only on
        // API 25 and above. Below that, the content is passed on without a permission request.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                inputContentInfoCompat.a.c();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If the permission request throws, nothing is inserted and the commit reports
                // failure.
                return false;
            }
            // The object a.a() yields goes into the extras so the receiving view can reach the
            // original content info.
            Parcelable parcelable = (Parcelable) inputContentInfoCompat.a.a();
            // A null bundle is replaced with a new one so the extra has somewhere to go.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied, not changed, before the content info is added
                // under the extra key.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompat.InputContentInfoCompatImpl inputContentInfoCompatImpl = inputContentInfoCompat.a;
        // Builds a single-item clip from the content description and URI, tagged with source 2.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(new ClipData(inputContentInfoCompatImpl.getDescription(), new ClipData.Item(inputContentInfoCompatImpl.b())), 2);
        // The bundle given to builder.b is null only when the caller passed null and the
        // permission branch did not run.
        builder.d(inputContentInfoCompatImpl.d());
        builder.b(bundle);
        // A null result from ViewCompat.v counts as the content having been taken. Any non-null
        // result reports false.
        if (ViewCompat.v((View) c, builder.a()) == null) {
            return true;
        }
        return false;
    }

    /**
     * Fragment result handler: it reads a news item and its position from the result bundle and
     * passes them to q on the weather bsp held in c.
     */
    @Override
    public final void e(Bundle bundle, String str) {
        com.calldorado.ui.aftercall.weather.bsp owner = (com.calldorado.ui.aftercall.weather.bsp) c;
        int i = com.calldorado.ui.aftercall.weather.bsp.o;
        owner.getClass();
        // A missing or wrongly typed news item or position, or a failure in q, is logged. The
        // owner is then destroyed instead of the exception propagating.
        try {
            Serializable serializable = bundle.getSerializable("newsItemKey");
            // A missing key gives null, which reaches q as it is. A stored value of another type
            // throws ClassCastException here, and the catch below handles it.
            NewsItemKotlin newsItemKotlin = (NewsItemKotlin) serializable;
            // Bundle.getInt returns 0 when the key is absent.
            int position = bundle.getInt("newsPositionKey");
            owner.q(newsItemKotlin, position);
        } catch (Exception e) {
            e.printStackTrace();
            owner.onDestroy();
        }
    }

    /**
     * Critical-section body. Kinds 12 and 14 return the results of K() on the event store and h()
     * on the health-metrics store. Kind 13 calls g() on the uploader's field i and returns null.
     */
    @Override
    public final Object execute() {
        int i = b_3;
        Object obj = c;
        switch (i) {
            case 12:
                return ((EventStore) obj).K();
            case 13:
                ((Uploader) obj).i.g();
                return null;
            case 14:
                return ((ClientHealthMetricsStore) obj).h();
            // Every kind other than 12, 13 and 14 lands here. Each transport context from b.N() is
            // passed on with 1.
            default:
                WorkInitializer workInitializer = (WorkInitializer) obj;
                // When N() gives an empty result, c.a is never called, and the section still
                // returns null.
                for (TransportContext transportContext : (Iterable<TransportContext>) workInitializer.b.N()) {
                    workInitializer.c.a(transportContext, 1);
                }
                return null;
        }
    }

    /**
     * Kind 6 targets a PeriodicDauTutelaWorker, and every other kind a PeriodicDauUmlautWorker.
     * Both branches follow the same false-only rule.
     */
    @Override
    public final void h(boolean z) {
        int i = b_3;
        Object obj = c;
        switch (i) {
            case 6:
                PeriodicDauTutelaWorker periodicDauTutelaWorker = (PeriodicDauTutelaWorker) obj;
                PeriodicDauTutelaWorker.RYC tutelaCompanion = PeriodicDauTutelaWorker.j;
                // The worker's b() runs only when the flag is false. True does nothing.
                if (!z) {
                    periodicDauTutelaWorker.b();
                    return;
                }
                return;
            default:
                PeriodicDauUmlautWorker periodicDauUmlautWorker = (PeriodicDauUmlautWorker) obj;
                PeriodicDauUmlautWorker.RYC umlautCompanion = PeriodicDauUmlautWorker.j;
                if (!z) {
                    periodicDauUmlautWorker.b();
                    return;
                }
                return;
        }
    }

    /**
     * Hands the provider to a static helper chosen by kind, with c cast to that helper's owner
     * type.
     */
    @Override
    public final void handle(Provider provider) {
        int i = b_3;
        Object obj = c;
        switch (i) {
            case 19:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) obj, provider);
                return;
            case 20:
                // Kind 20 is the odd one out: the helper lives on RemoteConfigDeferredProxy, but c
                // must be a CrashlyticsRemoteConfigListener.
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) obj, provider);
                return;
            case 25:
                AndroidAppCheckTokenProvider.b((AndroidAppCheckTokenProvider) obj, provider);
                return;
            // Kinds other than 19, 20 and 25 are treated as the auth token provider.
            default:
                AndroidAuthTokenProvider.d((AndroidAuthTokenProvider) obj, provider);
                return;
        }
    }

    /**
     * Volley error callback for the worker held in c. It logs a fixed line and then the error text
     * under the same tag, and only after that records the failure.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        CalldoradoCommunicationWorker calldoradoCommunicationWorker = (CalldoradoCommunicationWorker) c;
        CalldoradoCommunicationWorker.Companion companion = CalldoradoCommunicationWorker.n;
        RYC.h("CalldoradoCommunication", "Volley Error");
        RYC.h("CalldoradoCommunication", volleyError.toString());
        // The flag is set before b() so that b() already sees that the request failed.
        calldoradoCommunicationWorker.j = true;
        calldoradoCommunicationWorker.b();
    }

    /**
     * Ignores b_3 and forwards the SDK configuration to AdManager.k with c as the AdManager.
     */
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        AdManager.k((AdManager) c, appLovinSdkConfiguration);
    }

    /**
     * Accessibility command: the boolean from BottomSheetDragHandleView.c is returned as whether
     * the action was performed.
     */
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) c, view, commandArguments);
    }

    /**
     * Canvas operation: kind 17 hands the canvas to MaskableFrameLayout.b with c as the layout.
     */
    @Override
    public final void run(Canvas canvas) {
        int i = b_3;
        Object obj = c;
        switch (i) {
            case 17:
                MaskableFrameLayout.b((MaskableFrameLayout) obj, canvas);
                return;
            // Every kind other than 17 draws through the NavigationView.
            default:
                NavigationView.a((NavigationView) obj, canvas);
                return;
        }
    }

    /**
     * Success step: it receives a ConfigContainer and returns the Task from ConfigFetchHandler.b,
     * with c as the FetchResponse, and b_3 is not consulted.
     */
    @Override
    public final Task then(Object obj) {
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) c, (ConfigContainer) obj);
    }

    /**
     * Overrides nothing. It requires c to be a Context, and any other target fails at the cast.
     */
    public final void a() {
        Context context = (Context) c;
        IPJ chain = IPJ.a;
        // Fires the ON_CALL_START step of the receiver chain with c as the Context.
        IPJ.d(context, IPJ.RYC.ON_CALL_START);
    }

    /**
     * Continuation step: kinds 21 to 24 each pass the finished task to a helper, with c cast to a
     * coordinator, a CountDownLatch, a Runnable or a SuccessContinuation in that order.
     */
    @Override
    public final Object then(Task task) {
        int i = b_3;
        Object obj = c;
        switch (i) {
            case 21:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) obj, task);
            case 22:
                return Utils.a((CountDownLatch) obj, task);
            case 23:
                return CrashlyticsWorker.d((Runnable) obj, task);
            case 24:
                return CrashlyticsWorker.e((SuccessContinuation) obj, task);
            // Kinds other than 21 to 24 chain through FirebaseRemoteConfig with c as a Task.
            default:
                return FirebaseRemoteConfig.e((Task) obj, task);
        }
    }
}
