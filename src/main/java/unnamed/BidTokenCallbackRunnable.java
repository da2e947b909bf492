package unnamed;

import com.applovin.impl.fc;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;

// Passes the bid token and listener to one of two handlers, chosen by mode
public final class BidTokenCallbackRunnable implements Runnable {
    public final AppLovinBidTokenCollectionListener listener;
    public final String token;
    public final int mode;

    public BidTokenCallbackRunnable(AppLovinBidTokenCollectionListener listener, String token, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.token = token;
    }

    @Override
    public final void run() {
        // Only mode 0 calls fc.N. Every other value calls fc.J with the same listener and token.
        if (mode != 0) {
            fc.J(listener, token);
        } else {
            fc.N(listener, token);
        }
    }
}
