/*
 * Handles a click on a news item, given the NewsItemKotlin and its Integer position. It calls the
 * activity's m0.a and, when the current screen tag R is "AftercallFragment", also calls l0.g. It
 * then puts the item and position in a Bundle passed to the fragment manager's e0 and commits a
 * transaction that calls m with bsp.class. Finally it sets R to "bsp".
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.ui.aftercall.fragments.RYC;
import com.calldorado.ui.aftercall.weather.bsp;
import com.calldorado.ui.news.data.NewsItemKotlin;

import kotlin.jvm.functions.Function2;

public final class NewsItemHandler implements Function2 {
    public final CallerIdActivity activity;

    public NewsItemHandler(CallerIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        NewsItemKotlin item = (NewsItemKotlin) object;
        Integer position = (Integer) object2;
        CallerIdActivity activity = this.activity;
        activity.m0.a();
        // R must be non-null here, or equals throws.
        if (activity.R.equals("AftercallFragment")) {
            activity.l0.g(RYC.RYC_2.d57.a);
        }
        // Pass the clicked news item to the news fragment and show it
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsItemKey", item);
        bundle.putSerializable("newsPositionKey", position);
        activity.getSupportFragmentManager().e0(bundle);
        FragmentTransaction transaction = activity.getSupportFragmentManager().d();
        transaction.m(bsp.class);
        transaction.r = true;
        transaction.d();
        // Setting R to "bsp" means a later click skips the l0.g step until R is set back to
        // "AftercallFragment".
        activity.R = "bsp";
        return null;
    }
}
