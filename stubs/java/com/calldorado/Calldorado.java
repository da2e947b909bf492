/* Stand-in for the Calldorado caller-ID SDK: no caller-ID service runs; calls are accepted and do nothing. */
package com.calldorado;

import android.content.Context;

import com.calldorado.ui.views.custom.CalldoradoCustomView;

import java.util.Map;

public class Calldorado {
    /** Log tag. */
    public static String a = "Calldorado";

    /** Conditions the host app accepts on the user's behalf. */
    public enum Condition { EULA, PRIVACY_POLICY }

    /** Told when the US-legislation sheet is closed. */
    public interface USALegislationDialogResult {
        void a();
    }

    /** The host's own content for the after-call screen (CallerIdActivity shows it). */
    public static CalldoradoCustomView aftercallCustomView;

    private Calldorado() {}

    /** Keeps the host's view; the after-call screen shows it when a call ends. */
    public static void setAftercallCustomView(Context context, CalldoradoCustomView view) {
        aftercallCustomView = view;
    }

    /** Starts the SDK with the accepted conditions: the stand-in has no service to start. */
    public static void a(Context context, Map<Condition, Boolean> conditions) {
    }
}
