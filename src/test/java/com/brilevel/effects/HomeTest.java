/*
 * Robolectric tests of the home screen, NeonStartActivity, for a returning user. Before each test,
 * StartTest.returningUser prepares the app and AppDriver.launch follows the start-up chain, so
 * home is the activity where that chain ends; after each test the driver is stopped. click taps a
 * view, idles the main looper and takes the started intent without opening it, so the tests only
 * inspect where each button leads. The tests cover the media permission asked before the gallery,
 * the settings, share, rate and more-apps targets, the exit sheet and the notification prompt on
 * later launches.
 */
package com.brilevel.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.brilevel.effects.customgallery.MyGalleryActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.neonphotoeditor.neoneffects.spiral.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES};
    private final AppDriver driver = new AppDriver();
    private NeonStartActivity home;

    @Before
    public void openHome() throws Exception {
        StartTest.returningUser(driver, "en", true);
        home = (NeonStartActivity) driver.launch(null);
    }

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * The intent taken here is removed from the shadow's queue. The result is null when a tap only
     * asks for a permission, as with the first spiral tap.
     */
    private Intent click(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertGallery(int typeClick, Intent intent) {
        assertEquals(MyGalleryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(typeClick, intent.getIntExtra("typeClick", 0));
    }

    @Test
    public void spiralAndEditAskForTheMediaPermissionThenOpenTheGallery() {
        click(R.id.ll_spiral);
        assertEquals(MEDIA[0], shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // -1 is PERMISSION_DENIED; the gallery still opens with typeClick 1 after a refusal.
        home.onRequestPermissionsResult(1, MEDIA, new int[]{-1});
        assertGallery(1, shadowOf(home).getNextStartedActivity()); // refused: the gallery shows its samples

        click(R.id.ll_edit);
        // The grant comes before the result, so home finds the permission held when the result
        // arrives.
        shadowOf(driver.app).grantPermissions(MEDIA);
        home.onRequestPermissionsResult(1, MEDIA, new int[]{0});
        assertGallery(2, shadowOf(home).getNextStartedActivity());

        // With the permission held, the tap starts the gallery directly and asks nothing.
        assertGallery(1, click(R.id.ll_spiral)); // granted: no second question
    }

    @Test
    public void settingsShareRateAndMoreAppsOpenTheirTargets() {
        String store = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        assertEquals(SettingsActivity.class.getName(), click(R.id.img_setting).getComponent().getClassName());

        // The share tap starts a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent share = click(R.id.ll_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the message string followed directly by the store link, with no
        // separator.
        assertEquals(home.getString(R.string.share_messgae) + store, share.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = click(R.id.ll_rateus);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());

        assertEquals(AppAdsListActivity.class.getName(), click(R.id.img_moreapp).getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitSheetWhoseExitClosesTheApp() {
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // find searches the showing dialog first, which is how it reaches tvExit inside the exit
        // sheet.
        driver.find("tvExit").performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void laterRunsWithNotificationsOffShowTheSheetOrAsk() throws Exception {
        // The first run (in openHome) only remembers that it ran; notifications are still off.
        assertFalse(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertNull(shadowOf(home).getLastRequestedPermission());

        // With a rationale due, a later launch shows the bottom sheet, whose okay button opens the
        // notification settings. Without one, the launch asks for the permission directly.
        shadowOf(driver.app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        // Launching again creates a new home activity in the same application, so the first run's
        // stored state carries over.
        driver.launch(null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Activity second = driver.activity;
        driver.find("ll_okay").performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(second).getNextStartedActivity().getAction());

        shadowOf(driver.app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false);
        Activity third = driver.launch(null);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(third).getLastRequestedPermission().requestedPermissions[0]);
    }
}
