/*
 * Compares by calling list.equals(other), so a null list throws NullPointerException.
 */
package unnamed;

import android.os.LocaleList;

public abstract class LocaleListMatcher {
    public static boolean localeListEquals(Object other, LocaleList list) {
        return list.equals(other);
    }
}
