/*
 * Stand-in for the Calldorado caller-ID SDK: the US state-legislation bottom sheet. It shows no
 * state list (no user is under a US state legislation here); closing it reports to the result
 * callback the host registered on CalldoradoApplication.
 */
package com.calldorado.ui.settings.fragments;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.calldorado.CalldoradoApplication;
import com.calldorado.util.LegislationUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RYC extends BottomSheetDialogFragment {
    private final LegislationUtil.USALegislationUser user;

    public RYC() {
        this(LegislationUtil.USALegislationUser.NON_LEGISLATION);
    }

    public RYC(LegislationUtil.USALegislationUser user) {
        this.user = user;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getContext() != null && CalldoradoApplication.d(getContext()).r != null) {
            CalldoradoApplication.d(getContext()).r.a();
        }
    }
}
