/*
 * Chains two deferred handlers so that one registration notifies both once the provider becomes
 * available; handle passes the same provider to first, then to second.
 */
package unnamed;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CompositeDeferredHandler implements Deferred.DeferredHandler {
    public final Deferred.DeferredHandler first;
    public final Deferred.DeferredHandler second;

    public CompositeDeferredHandler(Deferred.DeferredHandler deferredHandler, Deferred.DeferredHandler deferredHandler2) {
        this.first = deferredHandler;
        this.second = deferredHandler2;
    }

    @Override
    public final void handle(Provider provider) {
        // No catch wraps this call, so if first throws, second is never reached.
        this.first.handle(provider);
        this.second.handle(provider);
    }
}
