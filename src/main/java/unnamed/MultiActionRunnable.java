/*
 * Runnable that runs one deferred callback, chosen by an action code, with up to two stored
 * arguments and a flag. Codes 0 to 5 go to static fc helpers for ad listener events, 6 goes to
 * EventServiceImpl, 7 goes to SessionReportingCoordinator, and anything else goes to
 * MRAIDPresenter.c. Arguments are stored as Object and cast only in run, so a wrong type surfaces
 * there as ClassCastException rather than at construction.
 */
package unnamed;

import com.applovin.impl.fc;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

import java.util.Map;

public final class MultiActionRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final boolean flag;
    public final Object arg1;
    public final Object arg2;

    /**
     * Fixes action 8, which has no case of its own and so reaches the default MRAIDPresenter
     * branch.
     */
    public MultiActionRunnable(MRAIDPresenter presenter, boolean flag, String arg1, String arg2) {
        this.action = 8;
        this.target = presenter;
        this.flag = flag;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // The fc cases pass flag as the first argument, while cases 6 and 7 pass it last and the
        // default branch passes it second.
        switch(this.action) {
            case 0:
                fc.b(this.flag, (MaxAdExpirationListener)this.target, (MaxAd)this.arg1, (MaxAd)this.arg2);
                return;
            case 1:
                fc.o(this.flag, (MaxAdListener)this.target, (String)this.arg1, (MaxError)this.arg2);
                return;
            case 2:
                fc.B(this.flag, (MaxAdListener)this.target, (MaxAd)this.arg1, (MaxReward)this.arg2);
                return;
            case 3:
                // Case 3 passes arg2 before arg1, matching the native ad constructor, which stores
                // the view in arg2 and the ad in arg1.
                fc.y(this.flag, (MaxNativeAdListener)this.target, (MaxNativeAdView)this.arg2, (MaxAd)this.arg1);
                return;
            case 4:
                fc.s(this.flag, (MaxNativeAdListener)this.target, (String)this.arg1, (MaxError)this.arg2);
                return;
            case 5:
                fc.w(this.flag, (MaxAdListener)this.target, (MaxAd)this.arg1, (MaxError)this.arg2);
                return;
            case 6:
                EventServiceImpl.a((EventServiceImpl)this.target, (com.applovin.impl.u7)this.arg1, (Map)this.arg2, this.flag);
                return;
            case 7:
                SessionReportingCoordinator.a((SessionReportingCoordinator)this.target, (CrashlyticsReport.Session.Event)this.arg1, (EventMetadata)this.arg2, this.flag);
                return;
            default:
                MRAIDPresenter.c((MRAIDPresenter)this.target, this.flag, (String)this.arg1, (String)this.arg2);
        }
    }

    /**
     * Differs from the flag-first constructor below only in parameter order; both accept any
     * action value.
     */
    public MultiActionRunnable(Object target, Object arg1, Object arg2, boolean flag, int action) {
        this.action = action;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag = flag;
    }

    /**
     * Fixes action 3; the view goes to arg2 and the ad to arg1, the reverse of the parameter
     * order.
     */
    public MultiActionRunnable(boolean flag, MaxNativeAdListener listener, MaxNativeAdView adView, MaxAd ad) {
        this.action = 3;
        this.flag = flag;
        this.target = listener;
        this.arg2 = adView;
        this.arg1 = ad;
    }

    public MultiActionRunnable(boolean flag, Object target, Object arg1, Object arg2, int action) {
        this.action = action;
        this.flag = flag;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
