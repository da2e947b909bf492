/*
 * Robolectric tests of the after-call screen, CallerIdActivity, which is built directly and not
 * reached through a call. Each tapRow call makes a fresh screen and clicks one row. It checks that
 * the screen closes and starts SplashScreen with an ACTION extra and exactly the new-task and
 * clear-task flags. Then it hands that intent to AppDriver.open, which follows the app's chain of
 * activities to its end. The first test stores a returning user's preferences and grants
 * permissions before tapping, and assertColours checks the day and night colour schemes of the
 * rows.
 */
package com.brilevel.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.brilevel.effects.customgallery.MyGalleryActivity;
import com.calldorado.ui.aftercall.CallerIdActivity;
import com.neonphotoeditor.neoneffects.spiral.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

/**
 * Job 11: the after-call shortcuts. The app's start hands its custom view to the caller-ID SDK; when a
 * call ends the SDK (a stand-in) opens its after-call screen, CallerIdActivity, which shows that view.
 */
@RunWith(RobolectricTestRunner.class)
public class AftercallTest {
    private final AppDriver driver = new AppDriver();

    /**
     * setup() runs create, start and resume, so every call returns a new, visible screen; tapRow
     * relies on this because the tapped screen finishes.
     */
    private Activity afterCall() {
        return Robolectric.buildActivity(CallerIdActivity.class).setup().get();
    }

    /** Taps a row of the after-call screen and opens the app as Android would, for a returning user. */
    private Activity tapRow(int rowId, String action) throws Exception {
        Activity host = afterCall();
        host.findViewById(rowId).performClick();
        assertTrue(host.isFinishing());
        Intent start = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), start.getComponent().getClassName());
        assertEquals(action, start.getStringExtra("ACTION"));
        // The flags must match exactly, so adding any other flag to the row's intent fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, start.getFlags());
        // open keeps starting whatever in-package activity the current one starts, so the activity
        // returned is the last in that chain, not SplashScreen.
        return driver.open(start);
    }

    private void assertColours(Activity host, int background, int text) {
        // The cast assumes the background is a plain colour; any other drawable throws
        // ClassCastException.
        assertEquals(host.getColor(background), ((ColorDrawable) host.findViewById(R.id.rl_aftercall).getBackground()).getColor());
        assertEquals(host.getColor(text), ((TextView) host.findViewById(R.id.spiral_text)).getCurrentTextColor());
        assertEquals(host.getColor(text), ((TextView) host.findViewById(R.id.edit_text)).getCurrentTextColor());
    }

    @Test
    public void rowsOpenTheGalleryForTheirEditor() throws Exception {
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        // Mode 0 is MODE_PRIVATE. commit() writes synchronously, so SplashScreen reads the
        // language and the intro flag when tapRow opens it.
        driver.app.getSharedPreferences("appData", 0).edit()
                .putString("selected_local", "en").putBoolean(Constant.introShownKey, true).commit();
        assertColours(afterCall(), R.color.white, R.color.black);

        Activity gallery = tapRow(R.id.rl_send_sms, "Spiral");
        assertEquals(MyGalleryActivity.class, gallery.getClass());
        // The default 0 stands for a missing extra, so the Spiral row must send 1 and the Edit row
        // 2.
        assertEquals(1, gallery.getIntent().getIntExtra("typeClick", 0));
        gallery = tapRow(R.id.rl_schedule_msg, "Edit");
        assertEquals(MyGalleryActivity.class, gallery.getClass());
        assertEquals(2, gallery.getIntent().getIntExtra("typeClick", 0));
    }

    @Test
    @Config(qualifiers = "+night")
    public void nightModeShowsTheRowsLightOnDark() {
        assertColours(afterCall(), R.color.black, R.color.white);
    }
}
