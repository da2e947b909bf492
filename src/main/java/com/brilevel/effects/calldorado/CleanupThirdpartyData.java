/*
 * Hooks into Calldorado's third-party cleanup with an empty cleaning step that clears nothing and
 * never calls the listener.
 */
package com.brilevel.effects.calldorado;

import android.content.Context;

import com.calldorado.util.third_party.CalldoradoThirdPartyCleaner;
import com.calldorado.util.third_party.ThirdPartyListener;

public class CleanupThirdpartyData extends CalldoradoThirdPartyCleaner {
    @Override
    public final void doCleaningWork(Context context, ThirdPartyListener listener) {
    }
}
