/*
 * Stand-in for the FiveStarMe rate-me library: a small working replacement of the members the app
 * calls. It counts launches from a first-launch date and, once both thresholds are met, shows a
 * dialog that opens the app's store page.
 */
package five.star.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class FiveStarMe {
    private static final String PREFS = "five_star_me";
    private static final String KEY_INSTALL_DATE = "install_date";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_SHOW_AGAIN = "show_again";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** The shared instance. */
    public static FiveStarMe instance;

    /** Days since the first launch before the dialog may show. */
    public int installDays = 10;
    /** Launches before the dialog may show. */
    public int launchTimes = 10;
    /** Debug: show on every call. */
    public boolean debug;

    private final SharedPreferences prefs;

    public FiveStarMe(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Records the first-launch date once and counts this launch. */
    public void monitor() {
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getLong(KEY_INSTALL_DATE, 0) == 0) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
    }

    private boolean shouldShow() {
        if (debug) {
            return true;
        }
        if (!prefs.getBoolean(KEY_SHOW_AGAIN, true)) {
            return false;
        }
        long installDate = prefs.getLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        return prefs.getInt(KEY_LAUNCH_TIMES, 0) >= launchTimes
                && System.currentTimeMillis() - installDate >= installDays * DAY_MILLIS;
    }

    /** Shows the rate dialog when the thresholds are met. */
    public static void showRateDialogIfMeetsConditions(Activity activity) {
        FiveStarMe me = instance;
        if (me == null || activity.isFinishing() || !me.shouldShow()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, would you mind taking a moment to rate it?")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    me.prefs.edit().putBoolean(KEY_SHOW_AGAIN, false).apply();
                    openStorePage(activity);
                })
                .setNeutralButton("Later", (dialog, which) -> me.prefs.edit()
                        .putLong(KEY_INSTALL_DATE, System.currentTimeMillis())
                        .putInt(KEY_LAUNCH_TIMES, 0).apply())
                .setNegativeButton("No, thanks", (dialog, which) ->
                        me.prefs.edit().putBoolean(KEY_SHOW_AGAIN, false).apply())
                .show();
    }

    private static void openStorePage(Activity activity) {
        String pkg = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException notMarket) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
            } catch (ActivityNotFoundException ignored) {
                // No app can open the store page.
            }
        }
    }
}
