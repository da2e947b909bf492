/*
 * Walks the settings screen reached from the start screen, beginning each test as a returning user
 * with permissions, language, intro and spiral help already stored. Helpers open settings through
 * the start screen and read a switch's state from the drawable resource its ImageView was set
 * from. Another helper taps rows that leave the app and returns the intent they started, or null.
 * Tests cover the three switches and their stored values, including after the preferences handle
 * is cleared, and rows that open in-app screens, a fragment or other apps. They also cover the
 * mail, share, store and version rows, and the offline, no-app and privacy-option paths.
 */
package com.brilevel.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevel.effects.calldorado.PolicyInfoActivity;
import com.brilevel.effects.spiral.NeonSecurePref;
import com.google.firebase.messaging.FirebaseMessaging;
import com.neonphotoeditor.neoneffects.spiral.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Job 10: Settings, opened from home. The content server is not needed on these screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AppDriver driver;
    private Activity settings;

    @Before
    public void start() throws Exception {
        driver = new AppDriver();
        // A returning user: permissions given, language chosen, intro seen, the spiral help seen once.
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
        // Drawing over other apps is a special permission that grantPermissions does not cover, so
        // it is allowed through the settings shadow instead.
        ShadowSettings.setCanDrawOverlays(true);
        // commit writes synchronously, so the values are on disk before the app first reads them.
        driver.app.getSharedPreferences("appData", 0).edit()
                .putString("selected_local", "en").putBoolean(Constant.introShownKey, true).commit();
        // The spiral help flag lives in its own preferences file, not in appData.
        driver.app.getSharedPreferences("appDataSpiral", 0).edit().putBoolean("HelpZoomNeon", true).commit();
    }

    private void openSettings() throws Exception {
        // launch(null) must land on the start screen; tapping img_setting there returns the new
        // activity, which the helpers below use.
        assertEquals(NeonStartActivity.class, driver.launch(null).getClass());
        settings = driver.tap("img_setting");
        assertEquals(SettingsActivity.class, settings.getClass());
    }

    private int picture(String switchId) {
        // getCreatedFromResId gives the resource the ImageView's drawable came from, so switchon
        // or switchoff reveals the switch state without looking at pixels.
        return shadowOf(((ImageView) driver.find(switchId)).getDrawable()).getCreatedFromResId();
    }

    /** Taps a row whose target is another app's screen, and returns what was started. */
    private Intent handOff(String rowId) {
        // Idling lets click handlers that post work finish. getNextStartedActivity then returns
        // and removes the recorded intent, or null if the row started nothing, which the version
        // checks rely on.
        driver.find(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void homeToSettingsSwitchesChangeTheirPicturesAndStoredValues() throws Exception {
        openSettings();
        SharedPreferences appData = driver.app.getSharedPreferences("appData", 0);
        assertEquals(R.drawable.switchon, picture("switchnotificationimg"));
        assertEquals(R.drawable.switchon, picture("switchinformation"));
        assertEquals(R.drawable.switchoff, picture("switchresolution"));

        // Turning notifications off must also disable messaging auto-init; the stored flag is
        // checked under the key name the code writes.
        driver.tap("rwnotification");
        assertEquals(R.drawable.switchoff, picture("switchnotificationimg"));
        assertTrue(appData.getBoolean("notificatoin_enabled", false));
        assertFalse(FirebaseMessaging.getInstance().isAutoInitEnabled());

        // The info switch toggles on each tap. After the second tap, the spiral help flag that
        // start() set to true reads false in NeonSecurePref.
        driver.tap("ll_infocheck");
        assertEquals(R.drawable.switchoff, picture("switchinformation"));
        assertTrue(appData.getBoolean("IsBubbleOnce", false));
        driver.tap("ll_infocheck");
        assertEquals(R.drawable.switchon, picture("switchinformation"));
        assertFalse(appData.getBoolean("IsBubbleOnce", true));
        // The spiral editor reads its help flag through NeonSecurePref: it must show the help again.
        NeonSecurePref.init(driver.app);
        assertFalse(NeonSecurePref.prefs.getBoolean("HelpZoomNeon", true));

        // Turning high resolution on changes both the switch picture and the label next to it.
        driver.tap("ll_resolution");
        assertEquals(R.drawable.switchon, picture("switchresolution"));
        assertEquals(settings.getString(R.string.high_resolution), ((TextView) driver.find("txtresolution")).getText());
        assertTrue(appData.getBoolean("IsResolution", false));

        // Opened again, first thing in a new process (as Android restores it), the screen shows what was stored.
        SecurePreferences.preferences = null;
        // With the static preferences handle cleared, the reopened screen has to read everything
        // back from storage, so the three pictures show the values were persisted.
        driver.open(new Intent(driver.app, SettingsActivity.class));
        assertEquals(R.drawable.switchoff, picture("switchnotificationimg"));
        assertEquals(R.drawable.switchon, picture("switchinformation"));
        assertEquals(R.drawable.switchon, picture("switchresolution"));
    }

    @Test
    public void rowsOpenTheirScreensAndTheirStandIns() throws Exception {
        openSettings();
        // About shows the app name and the installed version; ivback finishes it.
        Activity about = driver.tap("ll_aboutus");
        assertEquals(AboutUsActivity.class, about.getClass());
        assertEquals(about.getString(R.string.app_name), ((TextView) driver.find("about_app_name")).getText().toString());
        assertEquals("Version 1.0", ((TextView) driver.find("about_version")).getText().toString());
        driver.tap("ivback");
        assertTrue(about.isFinishing());

        // tap moves driver.activity to whatever screen it opened, so it is pointed back at
        // settings before each next row.
        driver.activity = settings;
        assertEquals(MyCreationActivity.class, driver.tap("ll_mycreation").getClass());
        driver.activity = settings;
        assertEquals(LanguageSelectionActivity.class, driver.tap("select_language").getClass());

        driver.activity = settings;
        // The policy page is a fragment placed in fl_fragment inside settings, not a new activity.
        // Robolectric's WebView loads nothing, so the URL is read from its shadow.
        driver.tap("privacy_policy");
        PolicyInfoActivity page = (PolicyInfoActivity) ((SettingsActivity) settings)
                .getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        assertEquals(settings.getString(R.string.privacy_policy), ((TextView) page.requireView().findViewById(R.id.txt_title)).getText());
        assertEquals("https://app-site.example/home", shadowOf((WebView) page.requireView().findViewById(R.id.webView)).getLastLoadedUrl());
        // back_btn removes the fragment and leaves settings running.
        driver.tap("back_btn");
        assertEquals(null, ((SettingsActivity) settings).getSupportFragmentManager().findFragmentById(R.id.fl_fragment));
        assertFalse(settings.isFinishing());

        // The caller row must pass reactivation as false; the default of true used in the read
        // would fail the check if the extra were missing. The about row opens an ACTION_VIEW
        // intent.
        Intent caller = handOff("choose_setting_rel_caller");
        assertEquals(com.calldorado.ui.settings.SettingsActivity.class.getName(), caller.getComponent().getClassName());
        assertFalse(caller.getBooleanExtra("reactivation", true));
        assertEquals(Intent.ACTION_VIEW, handOff("choose_rel_caller_about").getAction());

        driver.tap("close_icon");
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rowsHandOffToMailShareAndStore() throws Exception {
        openSettings();
        // Feedback targets one mail package directly, with the rfc822 type and a single recipient.
        Intent mail = handOff("ll_feedback");
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("support@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Share goes through a chooser whose inner text starts with the share message.
        Intent share = handOff("ll_shareapp");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).startsWith(settings.getString(R.string.share_messgae)));

        // Rate opens the store details page for this package.
        String store = "https://play.google.com/store/apps/details?id=" + settings.getPackageName();
        assertEquals(store, handOff("ll_rateapp").getDataString());
        // The installed version (1.0) is the newest one remote config names.
        assertEquals(null, handOff("ll_version"));
        // When the installed version is current, the version row starts nothing and only shows a
        // toast.
        assertEquals(settings.getString(R.string.thisislatestversion), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineOlderVersionNoAppsAndPrivacyOptions() throws Exception {
        // Lowering versionName to 0.9 in the package manager's stored PackageInfo makes the
        // installed version older than the remote one, so ll_version then opens a view intent.
        shadowOf(driver.app.getPackageManager()).getInternalMutablePackageInfo(driver.app.getPackageName()).versionName = "0.9";
        // ConsentRevoke is stored true before the launch only to show that the start replaces it.
        driver.app.getSharedPreferences("appData", 0).edit().putBoolean("ConsentRevoke", true).commit();
        openSettings();
        // The start wrote the consent answer under the name Settings reads: no privacy options here.
        assertEquals(View.GONE, driver.find("choose_cmp").getVisibility());
        assertEquals(Intent.ACTION_VIEW, handOff("ll_version").getAction());

        ConnectivityManager network = (ConnectivityManager) driver.app.getSystemService(ConnectivityManager.class);
        // A null active network takes the app offline. The notification switch then shows a toast
        // and keeps its picture, and the version row starts nothing.
        shadowOf(network).setActiveNetworkInfo(null);
        driver.tap("rwnotification");
        assertEquals(settings.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.switchon, picture("switchnotificationimg"));
        assertEquals(null, handOff("ll_version"));

        // checkActivities makes startActivity throw when no activity resolves the intent, which
        // sends the feedback and rate rows to their fallback toasts.
        shadowOf(driver.app).checkActivities(true);
        handOff("ll_feedback");
        assertEquals(settings.getString(R.string.no_email_app), ShadowToast.getTextOfLatestToast());
        handOff("ll_rateapp");
        assertEquals(settings.getString(R.string.actvity_not_found), ShadowToast.getTextOfLatestToast());

        // Had the consent SDK asked for privacy options, the row shows and opens its form (the stand-in has none).
        driver.app.getSharedPreferences("appData", 0).edit().putBoolean("ConsentRevoke", true).commit();
        // Opening settings directly skips the start screen, so the stored true survives and the
        // row shows; tapping it keeps settings open and unfinished.
        driver.open(new Intent(driver.app, SettingsActivity.class));
        assertEquals(View.VISIBLE, driver.find("choose_cmp").getVisibility());
        assertEquals(SettingsActivity.class, driver.tap("choose_cmp").getClass());
        assertFalse(driver.activity.isFinishing());
    }
}
