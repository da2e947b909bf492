/*
 * Static helpers over af.b entries: bind ignores both of its arguments, and getBytes and
 * getResponse return null for any input, so callers must handle null results.
 */
package unnamed;

import com.applovin.impl.af;
import com.applovin.impl.e9;
import com.applovin.impl.ud;

public abstract class AdUtils {
    public static void bind(af.b afEntry, ud.b udEntry) {
    }

    public static byte[] getBytes(af.b afEntry) {
        return null;
    }

    public static e9 getResponse(af.b afEntry) {
        return null;
    }
}
