/*
 * A click listener for two dialog buttons on SplashScreen. It always dismisses the dialog first
 * and always finishes the splash. Mode 0 first tries to open the app's store page.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.brilevel.effects.SplashScreen;
import com.neonphotoeditor.neoneffects.spiral.R;

/**
 * Buttons of the forced-update dialog: mode 0 opens the app's store page, any other mode declines.
 * Either way the splash closes, since the update is required to go on.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final SplashScreen screen;
    /**
     * Only 0 opens the store page, and any other value behaves like decline.
     */
    public final int mode;

    public DialogButtonListener(SplashScreen screen, int mode) {
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SplashScreen splashScreen = this.screen;
        dialogInterface.dismiss();
        switch (this.mode) {
            case 0:
                try {
                    // The page address is built from getPackageName, so it follows the running
                    // package's id.
                    splashScreen.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + splashScreen.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // When no app can handle the view intent a toast reports it, and the splash
                    // still finishes below.
                    Toast.makeText(splashScreen, R.string.actvity_not_found, Toast.LENGTH_SHORT).show();
                }
                // finish runs as soon as startActivity returns, so the splash closes while the
                // store page opens.
                splashScreen.finish();
                return;
            default:
                splashScreen.finish();
                return;
        }
    }
}
