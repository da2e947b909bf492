/*
 * Stand-in for the Calldorado caller-ID SDK: its click listener for a notification-permission
 * sheet. Kind 8 is the sheet's OK: it closes the sheet and opens the app's notification settings.
 */
package com.calldorado.ui.aftercall.weather;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

public class NotificationPermissionListener implements View.OnClickListener {
    private final int kind;
    private final Activity activity;
    private final Dialog sheet;

    public NotificationPermissionListener(int kind, Activity activity, Dialog sheet) {
        this.kind = kind;
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
        if (kind == 8) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
