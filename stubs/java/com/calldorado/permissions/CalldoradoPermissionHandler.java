/* Stand-in for the Calldorado caller-ID SDK: there are no SDK permission screens to track. */
package com.calldorado.permissions;

import android.app.Application;

public class CalldoradoPermissionHandler {
    private CalldoradoPermissionHandler() {}

    public static void a(Application application) {
    }
}
