/*
 * Static ad event hook whose body is empty, so calling it has no effect.
 */
package unnamed;

import com.applovin.impl.ae;

public abstract class AdCallbackStubs {
    public static void handleAdEvent(com.applovin.impl.z6 container, int eventType, ae.a_2 listener) { }
}
