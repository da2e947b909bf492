/*
 * Receives the result of a topic lookup and posts a LiveNewsCardRunnable to the main looper,
 * because that runnable adds a view to the hierarchy. The modes are crossed: mode 0 posts card
 * mode 1 (offset 1) and other modes post card mode 0 (offset 2).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.calldorado.ui.aftercall.weather.bsp;
import com.calldorado.ui.news.data.Agi;
import com.calldorado.ui.news.db.NewsRepositoryKotlin;

public final class TopicCompleteListener implements NewsRepositoryKotlin.OnGetTopicComplete {
    public final int mode;
    public final bsp presenter;

    public TopicCompleteListener(bsp presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void a(Agi agi) {
        switch (this.mode) {
            case 0: {
                bsp target = this.presenter;
                int ignored = bsp.o;
                target.getClass();
                // A new main-looper Handler is created for each callback, so this method may be
                // called from any thread.
                new Handler(Looper.getMainLooper()).post(new LiveNewsCardRunnable(target, agi, 1));
                return;
            }
            default: {
                bsp target = this.presenter;
                int ignored = bsp.o;
                target.getClass();
                new Handler(Looper.getMainLooper()).post(new LiveNewsCardRunnable(target, agi, 0));
                return;
            }
        }
    }
}
