/*
 * Builds a NewsCardLayout for a news item, attaches a NewsCardClickListener to it and appends it
 * to the presenter's cdoLivenewsItemMoreContainer. The two modes differ only in the offset added
 * to the presenter's f: mode 0 adds 2 and other modes add 1. Each mode also gives the listener its
 * own mode number. That listener later adds the same offset, so the value given to the card and
 * the value used on click agree.
 */
package unnamed;

import com.calldorado.ui.aftercall.weather.bsp;
import com.calldorado.ui.news.NewsCardLayout;
import com.calldorado.ui.news.data.Agi;

public final class LiveNewsCardRunnable implements Runnable {
    public final bsp presenter;
    public final Agi newsItem;
    public final int mode;

    public LiveNewsCardRunnable(bsp presenter, Agi newsItem, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.newsItem = newsItem;
    }

    @Override
    public final void run() {
        String noTopic = null;
        switch (this.mode) {
            case 0: {
                bsp target = this.presenter;
                Agi item = this.newsItem;
                int ignored = bsp.o;
                target.getClass();
                // A null news item still produces a card, with null as its first argument.
                NewsCardLayout layout = new NewsCardLayout(item != null ? item.a : noTopic, false, target.f + 2, target.b);
                layout.setOnCardClicked(new NewsCardClickListener(target, layout, 0));
                // addView changes the view hierarchy, so this runs on the main looper when
                // TopicCompleteListener posts it.
                target.c.cdoLivenewsItemMoreContainer.addView(layout);
                return;
            }
            default: {
                bsp target = this.presenter;
                Agi item = this.newsItem;
                int ignored = bsp.o;
                target.getClass();
                NewsCardLayout layout = new NewsCardLayout(item != null ? item.a : noTopic, false, target.f + 1, target.b);
                layout.setOnCardClicked(new NewsCardClickListener(target, layout, 1));
                target.c.cdoLivenewsItemMoreContainer.addView(layout);
                return;
            }
        }
    }
}
