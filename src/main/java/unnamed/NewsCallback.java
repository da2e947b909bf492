/*
 * Receives the topic list from a news repository query and forwards the news of its first topic to
 * a listener. Only element 0 is read. A null list or a null first entry sends nothing, while any
 * exception, such as IndexOutOfBoundsException on an empty list, sends the listener an empty
 * ArrayList instead.
 */
package unnamed;

import com.calldorado.ui.aftercall.weather.Aar;
import com.calldorado.ui.news.RYC;
import com.calldorado.ui.news.data.III;
import com.calldorado.ui.news.db.NewsRepositoryKotlin;

import java.util.ArrayList;
import java.util.List;

public final class NewsCallback implements NewsRepositoryKotlin.OnGetTopicWithNewsComplete {
    public final RYC.Aar listener;

    public NewsCallback(Aar aar) {
        this.listener = aar;
    }

    @Override // com.calldorado.ui.news.db.NewsRepositoryKotlin.OnGetTopicWithNewsComplete
    public final void a(List list) {
        RYC ryc = RYC.b;
        RYC.Aar aar = this.listener;
        try {
            III topicWithNews = null;
            if (list != null) {
                topicWithNews = (III) list.get(0);
            }
            if (topicWithNews != null) {
                aar.h(topicWithNews.b);
            }
        } catch (Exception unused) {
            // A null listener makes aar.h throw above, and this check keeps the handler from
            // throwing a second time, so the call then ends silently.
            if (aar != null) {
                aar.h(new ArrayList());
            }
        }
    }
}
