/*
 * Lifecycle Observer that compares each incoming ad list against the previous one kept in the
 * application's field y. When it finds a newly loaded ad, it sends one
 * "ad_man_loaded_successfully" stats event and one firebase-type broadcast, then stores the list
 * for the next comparison. This observer overwrites y on every non-empty update.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.appvestor.adssdk.ads.model.ads.AdModel;
import com.calldorado.CalldoradoApplication;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.util.IntentUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdListObserver implements Observer {
    public final CalldoradoApplication app;

    public AdListObserver(CalldoradoApplication calldoradoApplication) {
        this.app = calldoradoApplication;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List list = (List) obj;
        String tag = CalldoradoApplication.z;
        CalldoradoApplication calldoradoApplication = this.app;
        // An empty list leaves y untouched, so the next non-empty list is still compared against
        // the last non-empty one.
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            // Reports once when the first ad that was not loaded before is found.
            outer:
            while (it.hasNext()) {
                AdModel adModel = (AdModel) it.next();
                // An ad counts as already seen only when both its ad unit and its timestamp match
                // an entry of y; for example, the same unit with timestamp 200 against a stored
                // 100 counts as new.
                for (AdModel loadedModel : (ArrayList<AdModel>) calldoradoApplication.y) {
                    if (adModel.getAdUnit().equals(loadedModel.getAdUnit()) && adModel.getTimeStamp() == loadedModel.getTimeStamp()) {
                        continue outer;
                    }
                }
                StatsReceiver.p(calldoradoApplication.u, "ad_man_loaded_successfully", null);
                IntentUtil.f(calldoradoApplication.u, "ad_man_loaded_successfully", IntentUtil.EXTERNAL_BROADCAST_TYPE.firebase, null, null);
                break;
            }
            // y is replaced only after the scan, so the scan always compares against the previous
            // list rather than the current one.
            ArrayList arrayList = calldoradoApplication.y;
            arrayList.clear();
            arrayList.addAll(list);
        }
    }
}
