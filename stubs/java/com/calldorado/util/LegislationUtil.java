/* Stand-in for the Calldorado caller-ID SDK: every user counts as outside any US state legislation. */
package com.calldorado.util;

import android.content.Context;

public class LegislationUtil {
    /** The user's legislation group; here only the no-legislation group. */
    public enum USALegislationUser {
        NON_LEGISLATION
    }

    private LegislationUtil() {}

    public static USALegislationUser a(Context context) {
        return USALegislationUser.NON_LEGISLATION;
    }
}
