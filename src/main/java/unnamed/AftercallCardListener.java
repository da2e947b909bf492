/*
 * Lets one object answer both weather-card and news-card callbacks for a single fragment. Each
 * callback forwards straight to a static method of AftercallFragment, passing the stored fragment
 * first and, for the news card, the string it received.
 */
package unnamed;

import com.calldorado.ui.aftercall.fragments.AftercallFragment;
import com.calldorado.ui.news.NewsCardLayout;
import com.calldorado.ui.views.WeatherCardLayout;

public final class AftercallCardListener implements WeatherCardLayout.WeatherCardListener, NewsCardLayout.OnCardClickedListener {
    public final AftercallFragment fragment;

    public AftercallCardListener(AftercallFragment aftercallFragment) {
        this.fragment = aftercallFragment;
    }

    @Override // com.calldorado.ui.views.WeatherCardLayout.WeatherCardListener
    public final void a() {
        AftercallFragment.q(this.fragment);
    }

    @Override // com.calldorado.ui.news.NewsCardLayout.OnCardClickedListener
    public final void b(String str) {
        AftercallFragment.s(this.fragment, str);
    }
}
