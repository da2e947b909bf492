/*
 * Static helpers for ad format map lookups, Optional unwrapping, spliterator creation and map
 * updates; each forwards to one standard collection call.
 */
package unnamed;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzen;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class AdMapUtils {
    /**
     * Returns the boxed Integer 0 when the format has no entry, so callers get 0 rather than null;
     * the two lookups below use the same default.
     */
    public static Object getEnumFormatValue(EnumMap map, AdFormat adFormat) {
        return map.getOrDefault(adFormat, 0);
    }
    public static Object getStringKeyValue(HashMap map, String string) {
        return map.getOrDefault(string, 0);
    }
    public static Object getFormatValue(Map map, AdFormat adFormat) {
        return map.getOrDefault(adFormat, 0);
    }
    public static Optional getPollAdOptional() {
        return Optional.of("poll_ad");
    }
    /**
     * Gives null for an empty Optional; the poll_ad Optional above is never empty, so unwrapping
     * it always yields that string.
     */
    public static Object orElseNull(Optional optional) {
        return optional.orElse(null);
    }
    public static Spliterator toSpliterator(Collection collection) {
        return Spliterators.spliterator(collection, 1296);
    }
    /**
     * The zzen object acts as the remapping function; if it returns null, the entry for that
     * format is removed from the map.
     */
    public static void computeFormatValue(HashMap map, AdFormat adFormat, zzen remappingFunction) {
        map.compute(adFormat, remappingFunction);
    }
}
