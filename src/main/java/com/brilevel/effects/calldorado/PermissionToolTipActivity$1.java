package com.brilevel.effects.calldorado;

import android.view.View;

/**
 * Click handler that holds the activity only so it can finish it.
 */
class PermissionToolTipActivity$1 implements View.OnClickListener {
    public final PermissionToolTipActivity activity;

    public PermissionToolTipActivity$1(PermissionToolTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
