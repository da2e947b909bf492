/*
 * Dismisses the given dialog, then asks the shared RewardVideoUtils instance to show a reward
 * video for the activity, with a RewardCallback bound to that same activity.
 */
package com.brilevel.effects.editphoto;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brilevel.effects.RewardVideoUtils;

public final class RewardClickListener implements View.OnClickListener {

    public final ImageEditActivity activity;
    public final AlertDialog dialog;

    public RewardClickListener(ImageEditActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        RewardVideoUtils.getInstance().show(activity, new ImageEditActivity.RewardCallback(activity));
    }
}
