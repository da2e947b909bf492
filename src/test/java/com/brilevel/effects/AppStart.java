/*
 * Runs the app once from the command line and saves a picture of where it ends. It starts the
 * content server and, if the grant property is true, grants every permission the manifest requests
 * plus the overlay permission. It then launches the app through AppDriver, taps the listed id
 * names in order, saves the screen and prints which activity it shows. The finally block stops the
 * server and the downloader even when a step fails.
 */
package com.brilevel.effects;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

/**
 * Starts the app as Android would, under Robolectric, and saves a picture of the screen. Not a test
 * (its name does not end in Test, so `mvn test` skips it); run it with
 *   mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dpng=screen.png -Dtaps=id1,id2
 * -Dtaps (optional) names, by their id names, views to tap one after another; -Dpng defaults to screen.png;
 * -Dgrant=true answers yes to the permissions the app asks for, the overlay permission included.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver().startContentServer();
        try {
            // Boolean.getBoolean is true only when the system property equals "true", ignoring
            // case; a missing property means false.
            if (Boolean.getBoolean("grant")) {
                PackageInfo info = driver.app.getPackageManager().getPackageInfo(driver.app.getPackageName(),
                        PackageManager.GET_PERMISSIONS);
                shadowOf(driver.app).grantPermissions(info.requestedPermissions);
                ShadowSettings.setCanDrawOverlays(true);
            }
            driver.launch(null);
            String taps = System.getProperty("taps", "");
            // An empty taps property splits into one empty string, which isBlank skips. Trimming
            // lets "a, b" tap "b".
            for (String id : taps.split(",")) {
                if (!id.isBlank()) {
                    driver.tap(id.trim());
                }
            }
            String png = System.getProperty("png", "screen.png");
            driver.savePicture(png);
            System.out.println("Screen of " + driver.activity.getClass().getName() + " saved to " + png);
        } finally {
            driver.stop();
        }
    }
}
