/*
 * Lets one Runnable class stand for eleven deferred two-argument static calls. The constructor
 * stores a type code and two untyped values, and run casts those values to the types the chosen
 * call expects before invoking it. Only the code that constructs an instance keeps the code and
 * argument types matched, so a mismatch surfaces as a ClassCastException when run executes, not at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import androidx.core.util.Consumer;

import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.persistence.FilePreferences;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.util.ActivityManager;
import com.vungle.ads.internal.util.ImageLoader;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.apache.commons.io.input.ReadAheadInputStream;

public final class StaticCallRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public StaticCallRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int i = this.type;
        // Casting null succeeds, so null values reach the chosen call unchanged.
        Object second = this.second;
        // For most codes, first is the receiver and second the payload. Codes 7 to 9 instead put a
        // Context or String first.
        Object first = this.first;
        // Codes 0 to 9 each name one call. Any other code, negative included, takes the default
        // and casts to a ReadAheadInputStream and a byte array.
        switch (i) {
            case 0:
                VungleInternal.a((BidTokenCallback) first, (Lazy) second);
                return;
            case 1:
                BaseAdLoader$assetDownloadListener$1.b((BaseAdLoader) first, (DownloadRequest) second);
                return;
            case 2:
                TpatSender.a((TpatSender) first, (String) second);
                return;
            case 3:
                FilePreferences.a((FilePreferences) first, (Serializable) second);
                return;
            case 4:
                AndroidPlatform.a((AndroidPlatform) first, (Consumer) second);
                return;
            case 5:
                UnclosedAdDetector.c((UnclosedAdDetector) first, (String) second);
                return;
            case 6:
                VungleWebClient.b((VungleWebClient) first, (WebView) second);
                return;
            case 7:
                ActivityManager.b((Context) first, (ActivityManager) second);
                return;
            case 8:
                // Codes 8 and 9 both use ImageLoader with a String first. They differ only in
                // whether the callback is a two-argument or one-argument Kotlin function.
                ImageLoader.b((String) first, (Function2) second);
                return;
            case 9:
                ImageLoader.a((String) first, (Function1) second);
                return;
            default:
                ReadAheadInputStream.a((ReadAheadInputStream) first, (byte[]) second);
                return;
        }
    }
}
