package unnamed;

import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.brilevel.effects.SplashScreen;
import com.neonphotoeditor.neoneffects.spiral.R;

public final class SplashResultCallback implements ActivityResultCallback {
    public final int mode;
    public final SplashScreen screen;

    public SplashResultCallback(SplashScreen splashScreen, int mode) {
        this.mode = mode;
        this.screen = splashScreen;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.mode;
        SplashScreen splashScreen = this.screen;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                // Returning from the overlay permission screen.
                splashScreen.getClass();
                // If granted, the splash is shown, the first page is hidden and the SDKs are
                // initialized. Otherwise the overlay request dialog appears again.
                if (Settings.canDrawOverlays(splashScreen)) {
                    splashScreen.splashLayout.setVisibility(View.VISIBLE);
                    splashScreen.firstPageLayout.setVisibility(View.GONE);
                    splashScreen.initSdks();
                    return;
                }
                splashScreen.showPermissionDialog(splashScreen.getResources().getString(R.string.allow_overlays), splashScreen.getResources().getString(R.string.call_overlay_permission));
                return;
            default:
                // Returning from the phone state permission request.
                splashScreen.getClass();
                // If denied, the first page stays visible and the denied
                // dialog is shown.
                if (ContextCompat.checkSelfPermission(splashScreen, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                    splashScreen.proceedAfterPermissions();
                    splashScreen.firstPageLayout.setVisibility(View.GONE);
                    return;
                }
                splashScreen.showPermissionDeniedDialog();
                return;
        }
    }
}
