/*
 * Click handler for the CallerIdActivity app icon. It records an "aftercall_app_icon_click" stat
 * and logs the activity's L flag. It then leaves by back navigation, or opens the package's launch
 * intent with an "onAppIconClick" extra and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.aftercall.CallerIdActivity;

public final class AppIconClickListener implements View.OnClickListener {
    public final CallerIdActivity activity;

    public AppIconClickListener(CallerIdActivity callerIdActivity) {
        this.activity = callerIdActivity;
    }

    @Override
    public final void onClick(View view) {
        CallerIdActivity instance = CallerIdActivity.z0;
        CallerIdActivity activity = this.activity;
        activity.getClass();
        StatsReceiver.p(activity, "aftercall_app_icon_click", null);
        LogHelper.appendAndLog(new StringBuilder("isTriggeredFromHost "), activity.L, "AftercallActivity");
        try {
            // When L is set, onBackPressed handles the exit and no new launch intent is started.
            if (activity.L) {
                activity.onBackPressed();
            } else {
                // Open the host app's launcher activity and close the aftercall screen
                Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                launchIntentForPackage.putExtra("onAppIconClick", true);
                activity.startActivity(launchIntentForPackage);
                activity.finish();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
