/*
 * A single Callable class whose mode selects one of several delegated calls, with two untyped
 * slots holding the arguments. Mode 0 runs a wrapped callable under a thread name taken from a
 * supplier. Modes 1 to 3 forward into Firebase Remote Config helpers, and any other mode forwards
 * into the thread pool executor companion.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.remoteconfig.CustomSignals;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class DelegatingCallable implements Callable {
    public final int mode;
    public final Object second;
    public final Object first;

    public DelegatingCallable(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * The slots are swapped here: the callable goes into second and the function into first. This
     * matches the argument order used by the default branch in call().
     */
    public DelegatingCallable(Callable callable, Function0 function0) {
        this.mode = 4;
        this.second = callable;
        this.first = function0;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        int i = this.mode;
        Object first = this.first;
        Object second = this.second;
        switch (i) {
            case 0:
                Supplier supplier = (Supplier) first;
                Callable callable = (Callable) second;
                // The old name is captured before renaming so it can be restored afterwards.
                Thread currentThread = Thread.currentThread();
                String name = currentThread.getName();
                // Callables.a reports whether the rename took effect, and the name is put back
                // only in that case. The finally block restores the name even when the callable
                // throws.
                boolean renamed = Callables.a(currentThread, (String) supplier.get());
                try {
                    return callable.call();
                } finally {
                    if (renamed) {
                        Callables.a(currentThread, name);
                    }
                }
            case 1:
                return FirebaseRemoteConfig.c((FirebaseRemoteConfig) first, (CustomSignals) second);
            case 2:
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) first, (FirebaseRemoteConfigSettings) second);
            case 3:
                return ConfigCacheClient.b((ConfigCacheClient) first, (ConfigContainer) second);
            // Reached by mode 4 from the two-argument constructor, and by any other unlisted mode.
            default:
                return VungleThreadPoolExecutor.Companion.a((Callable) second, (Function0) first);
        }
    }
}
