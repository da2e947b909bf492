/*
 * Card-click callback for live news cards. It passes the card's news item and the presenter's f
 * plus an offset to q, then records a "live_news_more_clicked" stat carrying the clicked string.
 * Mode 0 adds 2 and any other mode adds 1, the same offsets LiveNewsCardRunnable used for the
 * card.
 */
package unnamed;

import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.aftercall.weather.bsp;
import com.calldorado.ui.news.NewsCardLayout;

public final class NewsCardClickListener implements NewsCardLayout.OnCardClickedListener {
    public final bsp presenter;
    public final NewsCardLayout cardLayout;
    public final int mode;

    public NewsCardClickListener(bsp presenter, NewsCardLayout newsCardLayout, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.cardLayout = newsCardLayout;
    }

    @Override
    public final void b(String str) {
        switch (this.mode) {
            case 0: {
                bsp target = this.presenter;
                int ignored = bsp.o;
                target.getClass();
                // f is read at click time, so if f changes after the card was built, the value
                // passed here changes with it.
                target.q(this.cardLayout.getNewsItem(), target.f + 2);
                StatsReceiver.m(target.b, "live_news_more_clicked", str);
                return;
            }
            default: {
                bsp target = this.presenter;
                int ignored = bsp.o;
                target.getClass();
                target.q(this.cardLayout.getNewsItem(), target.f + 1);
                StatsReceiver.m(target.b, "live_news_more_clicked", str);
                return;
            }
        }
    }
}
