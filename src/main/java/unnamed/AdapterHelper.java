/*
 * Static helpers that take an a7 owner. onClearHandlers and onReleaseResources have empty bodies,
 * so calling them changes no state.
 */
package unnamed;

import android.os.Looper;

import com.applovin.impl.e9;

public abstract class AdapterHelper {
    public static com.applovin.impl.a7.b onBindAdapter(com.applovin.impl.a7 owner, Looper internalThreadLooper, com.applovin.impl.z6.a_2 listener, e9 loggedIn) {
        return ((com.applovin.impl.a7.b) null).a;
    }

    public static void onClearHandlers(com.applovin.impl.a7 owner) {}

    public static void onReleaseResources(com.applovin.impl.a7 owner) {}
}
