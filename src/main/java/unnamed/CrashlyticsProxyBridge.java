/*
 * Adapts one AnalyticsDeferredProxy to three callback interfaces at once. Each callback passes the
 * proxy and its own arguments to the matching static method of that class, so the state behind
 * these callbacks is held by the proxy and not here.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

// Forwards breadcrumb, analytics and deferred-provider callbacks to AnalyticsDeferredProxy
public final class CrashlyticsProxyBridge implements BreadcrumbSource, AnalyticsEventLogger, Deferred.DeferredHandler {
    /**
     * Set once in the constructor, so each bridge forwards to exactly one proxy.
     */
    public final AnalyticsDeferredProxy proxy;

    public CrashlyticsProxyBridge(AnalyticsDeferredProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void handle(Provider provider) { AnalyticsDeferredProxy.a(proxy, provider); }
    @Override
    public final void logEvent(String name, Bundle params) { AnalyticsDeferredProxy.b(proxy, name, params); }
    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler handler) { AnalyticsDeferredProxy.c(proxy, handler); }
}
