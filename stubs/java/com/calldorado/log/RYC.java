/* Stand-in for the Calldorado caller-ID SDK: its logger, writing to the Android log. */
package com.calldorado.log;

import android.util.Log;

public class RYC {
    private RYC() {}

    public static void l(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
