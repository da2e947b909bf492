/*
 * A LiveData Observer for CallerIdActivity that decides, on each list change, whether the activity
 * still needs an ad. If it does, it pulls a native ad from activity.r.t, passes it to bsp.h, and
 * hands the returned view to activity.l0.g inside a wrapper. Success records fill statistics, sets
 * k0, calls m0.b or sets q depending on R, sends the event chosen by postRendered and stamps o0.
 * The activity fields i0 and j0 are shared state read and written here. An unavailable ad sends a
 * not-available event instead.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.appvestor.adssdk.ads.model.ads.AdModel;
import com.appvestor.adssdk.ads.model.ads.NoAdAvailable;
import com.calldorado.ad.bsp;
import com.calldorado.log.RYC;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.util.IntentUtil;

import java.util.List;

/**
 * Observes an ad list. When the activity has no usable ad yet, it takes a native ad, renders it
 * and records fill statistics.
 */
public final class AftercallAdListObserver implements Observer {
    public final CallerIdActivity activity;
    public final boolean postRendered;

    public AftercallAdListObserver(CallerIdActivity callerIdActivity, boolean postRendered) {
        this.activity = callerIdActivity;
        this.postRendered = postRendered;
    }

    @Override
    public final void onChanged(Object obj) {
        // The raw Observer type makes this cast unchecked, so a non-List value throws
        // ClassCastException. The list elements are never read, only whether the list is empty.
        List adList = (List) obj;
        CallerIdActivity activity = this.activity;
        // i0 holds the ad last taken for this activity. It is read here to decide whether to load
        // and written below.
        AdModel currentAd = activity.i0;
        // && binds before ||. Loading is skipped when a real ad (not NoAdAvailable) is already
        // set, or when the list is empty, and both cases log the same message.
        if (currentAd != null && !(currentAd instanceof NoAdAvailable) || adList.isEmpty()) {
            RYC.h("AftercallActivity", "Ad list is empty");
        } else {
            AdModel nativeAd = activity.r.t.getNativeAd();
            // The result is stored even when it is NoAdAvailable. Because the check above only
            // skips real ads, a later list change tries again.
            activity.i0 = nativeAd;
            boolean noAdAvailable = nativeAd instanceof NoAdAvailable;
            IntentUtil.EXTERNAL_BROADCAST_TYPE firebase = IntentUtil.EXTERNAL_BROADCAST_TYPE.firebase;
            if (noAdAvailable) {
                RYC.h("AftercallActivity", "No ad set as we have NoAdAvailable from AvAds");
                IntentUtil.f(activity, "ac_ad_not_available", firebase, null, null);
            } else {
                // j0 is set before bsp.h runs and is then reused as the ad unit for every stats
                // call below, so all four counters share one unit.
                activity.j0 = nativeAd.getAdUnit();
                bsp.RYC adResult = bsp.h(activity, activity.r.t, activity.i0);
                // Nothing is shown or counted unless both the result and its view are non-null.
                if (adResult != null) {
                    View adView = adResult.a;
                    if (adView != null) {
                        String adUnit = activity.j0;
                        activity.l0.g(new com.calldorado.ui.aftercall.fragments.RYC.RYC_2.RYC_3(adView));
                        StatsReceiver.d(activity.getApplicationContext(), "ActivityFillOld", adUnit);
                        StatsReceiver.d(activity.getApplicationContext(), "ActivityFill", adUnit);
                        StatsReceiver.d(activity.getApplicationContext(), "ActivityFill_ac", adUnit);
                        StatsReceiver.a(activity.getApplicationContext(), adResult.b, adUnit);
                        // k0 is set only after a view was handed over and counted, so a null
                        // result or a null view leaves it unchanged.
                        activity.k0 = true;
                        // Only AftercallFragment calls m0.b with 1000L. Other screens set q
                        // instead.
                        if (activity.R.equals("AftercallFragment")) {
                            activity.m0.b(1000L);
                        } else {
                            activity.q = true;
                        }
                        // postRendered selects which render event goes to both the stats receiver
                        // and the Firebase broadcast.
                        if (postRendered) {
                            StatsReceiver.p(activity, "ac_ad_post_rendered", null);
                            IntentUtil.f(activity, "ac_ad_post_rendered", firebase, null, null);
                        } else {
                            StatsReceiver.p(activity, "ac_ad_in_time_rendered", null);
                            IntentUtil.f(activity, "ac_ad_in_time_rendered", firebase, null, null);
                        }
                        // The render time is stamped last, after all events are sent.
                        activity.o0 = System.currentTimeMillis();
                    }
                }
            }
        }
    }
}
