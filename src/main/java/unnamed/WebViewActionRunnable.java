/*
 * Posts a WebView action to whichever thread runs it; WebView methods belong on the thread that
 * created the view. Type 0 destroys the view, 1 runs tr.g, and anything else runs tr.e.
 */
package unnamed;

import android.webkit.WebView;

import com.applovin.impl.tr;

public final class WebViewActionRunnable implements Runnable {
    public final int type;
    public final WebView webView;

    public WebViewActionRunnable(WebView webView, int i) {
        this.type = i;
        this.webView = webView;
    }

    @Override
    public final void run() {
        int i = this.type;
        WebView webView = this.webView;
        switch (i) {
            case 0:
                // After destroy, the WebView must not be used again.
                webView.destroy();
                return;
            case 1:
                tr.g(webView);
                return;
            default:
                tr.e(webView);
                return;
        }
    }
}
