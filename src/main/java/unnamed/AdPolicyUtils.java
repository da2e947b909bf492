/*
 * Static queries on an ae: findResponse returns null and isEnabled returns true, whatever the
 * argument.
 */
package unnamed;

import com.applovin.impl.ae;
import com.applovin.impl.fo;

public abstract class AdPolicyUtils {
    public static fo findResponse(ae ad) {
        return null;
    }

    public static boolean isEnabled(ae ad) {
        return true;
    }
}
