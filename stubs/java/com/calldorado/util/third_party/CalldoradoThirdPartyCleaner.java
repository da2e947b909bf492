/* Stand-in for the Calldorado caller-ID SDK: base of a host's cleaner of third-party data. */
package com.calldorado.util.third_party;

import android.content.Context;

public abstract class CalldoradoThirdPartyCleaner {
    public abstract void doCleaningWork(Context context, ThirdPartyListener listener);
}
