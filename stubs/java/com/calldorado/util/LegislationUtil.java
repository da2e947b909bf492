/* Stand-in for the Calldorado caller-ID SDK: every user counts as outside any US state legislation. */
package com.calldorado.util;

import android.content.Context;

public class LegislationUtil {
    /**
     * The user's legislation group. The SDK's own sheet calls the no-legislation group
     * NON_LEGISLATION and the host app calls it OUTSIDE_USA: both names are the same constant.
     */
    public enum USALegislationUser {
        NON_LEGISLATION;

        public static final USALegislationUser OUTSIDE_USA = NON_LEGISLATION;
    }

    private LegislationUtil() {}

    public static USALegislationUser a(Context context) {
        return USALegislationUser.OUTSIDE_USA;
    }
}
