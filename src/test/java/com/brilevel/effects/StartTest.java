/*
 * Robolectric tests that drive the app's start flow through an AppDriver, from a first run's
 * agreement and permission requests up to the language, intro, home and gallery screens. They also
 * cover the privacy-policy page, the denied-permission dialog, the forced-update dialog and how
 * consent reaches the caller-ID SDK. Each test seeds state first: saved preferences, granted
 * permissions, overlay access or remote-config values. Only then does it launch, because the app
 * reads that state on start. The static helpers are package-visible so other tests can seed the
 * same state.
 */
package com.brilevel.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brilevel.effects.Intro.IntroActivity;
import com.brilevel.effects.calldorado.PermissionToolTipActivity;
import com.brilevel.effects.calldorado.PolicyInfoActivity;
import com.brilevel.effects.customgallery.MyGalleryActivity;
import com.calldorado.CalldoradoApplication;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.neonphotoeditor.neoneffects.spiral.R;

import five.star.me.FiveStarMe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The order matters: agreeAndContinue compares it element by element with the request the
     * splash made, and the grant-result arrays below follow it, so index 0 is notifications and
     * index 1 is phone state.
     */
    private static final String[] START_PERMISSIONS = {Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE};
    /**
     * JUnit makes a new StartTest for every test method, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        // Runs after every test, whether it passed or failed.
        driver.stop();
    }

    /** A user who agreed before: phone state and overlay granted, with the given saved values. */
    static void returningUser(AppDriver driver, String language, boolean introShown) {
        // Only phone state is granted, so notification permission stays as the fresh test app has
        // it.
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Makes Settings.canDrawOverlays report true under Robolectric.
        ShadowSettings.setCanDrawOverlays(true);
        // Mode 0 is MODE_PRIVATE, and commit writes synchronously, so the values are in place
        // before the next launch reads them; a second call, as in the intro test, overwrites both
        // keys.
        driver.app.getSharedPreferences("appData", 0).edit()
                .putString("selected_local", language).putBoolean("isIntroShown", introShown).commit();
        FiveStarMe.instance = null; // its launch count lives in the preferences, which are fresh per test
    }

    /** Sets a remote-config value, as a fetch from the server would. */
    @SuppressWarnings("unchecked")
    static void remoteValue(String key, String value) throws Exception {
        // Reads the private "defaults" map by reflection; getDeclaredField throws
        // NoSuchFieldException if the class has no such field, failing the test, and put replaces
        // any earlier value for the key.
        Field defaults = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        defaults.setAccessible(true);
        ((Map<String, String>) defaults.get(NeonApplication.remoteConfig)).put(key, value);
    }

    /**
     * Launches the splash, ticks the box, agrees and checks that both permissions were requested
     * in START_PERMISSIONS order; nothing is granted, so each caller decides the result it feeds
     * back.
     */
    private Activity agreeAndContinue() throws Exception {
        Activity splash = driver.launch(null);
        // The box must be ticked before agreeing, otherwise the splash only shows the please-check
        // toast, as the next test shows.
        driver.find("check_agree_continue").performClick();
        driver.tap("i_agree_button");
        assertEquals(Arrays.asList(START_PERMISSIONS),
                Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        return splash;
    }

    @Test
    public void firstRunShowsTheAgreementAndContinueWantsTheBoxTicked() throws Exception {
        Activity splash = driver.launch(null);
        assertEquals(SplashScreen.class, splash.getClass());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rl_first_page).getVisibility());

        // The box is left unticked, so agreeing must not leave the splash.
        driver.tap("i_agree_button");
        assertEquals(SplashScreen.class, driver.activity.getClass());
        assertEquals(splash.getString(R.string.please_check_privacy), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreedAndGrantedItAsksForTheOverlayThenOpensTheLanguageScreen() throws Exception {
        Activity splash = agreeAndContinue();
        // The shadow app is granted the permissions too, so later permission checks agree with the
        // results passed in; 0 in the results array is PERMISSION_GRANTED.
        shadowOf(driver.app).grantPermissions(START_PERMISSIONS);
        splash.onRequestPermissionsResult(1, START_PERMISSIONS, new int[]{0, 0});

        // The overlay settings screen, then (from a timer thread) the tip drawn over it.
        Intent overlay = null, tip = null;
        // Polls for up to 5 seconds in 20 ms steps, because the tip is started from another
        // thread; it stops as soon as the tip is seen.
        for (long end = System.currentTimeMillis() + 5000; tip == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Drains every intent started so far: an intent with no component is the implicit
            // settings action, any other is taken as the tip, and if the settings intent never
            // arrives the later getAction call throws and fails the test.
            for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
                if (next.getComponent() == null) overlay = next; else tip = next;
            }
        }
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // The settings screen is aimed at this app through a "package:" URI.
        assertEquals("package:" + splash.getPackageName(), overlay.getDataString());
        assertEquals(PermissionToolTipActivity.class.getName(), tip.getComponent().getClassName());

        // Overlay access is granted before the result is delivered, as if the user allowed it on
        // the settings screen.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(splash).receiveResult(overlay, Activity.RESULT_OK, null);
        assertEquals(LanguageSelectionActivity.class, driver.follow().getClass());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aReturningUserGoesToTheIntroThenHomeAndAnActionOpensTheGallery() throws Exception {
        returningUser(driver, "en", false);
        // isIntroShown false sends a returning user to the intro.
        assertEquals(IntroActivity.class, driver.launch(null).getClass());

        returningUser(driver, "en", true);
        assertEquals(NeonStartActivity.class, driver.launch(null).getClass());

        // An "ACTION" extra of "Edit" skips home and opens the gallery; getIntExtra defaults to 0,
        // so a missing extra fails the checks against 2.
        Activity gallery = driver.launch(new Intent().putExtra("ACTION", "Edit"));
        assertEquals(MyGalleryActivity.class, gallery.getClass());
        assertEquals(2, gallery.getIntent().getIntExtra("typeClick", 0));
        assertEquals(2, gallery.getIntent().getIntExtra("callclick", 0));
    }

    @Test
    public void thePrivacyLinkOpensThePolicyPageAndBackClosesIt() throws Exception {
        SplashScreen splash = (SplashScreen) driver.launch(null);
        TextView link = splash.findViewById(R.id.txt_privacy_policy);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        driver.follow();

        // The policy page is looked up as a fragment inside fl_fragment on the splash itself, not
        // as a separate activity.
        PolicyInfoActivity page = (PolicyInfoActivity) splash.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        assertEquals(splash.getString(R.string.privacy_policy),
                ((TextView) page.requireView().findViewById(R.id.txt_title)).getText().toString());
        // Only checks that the WebView was given some URL, not which one.
        assertNotNull(shadowOf((android.webkit.WebView) page.requireView().findViewById(R.id.webView)).getLastLoadedUrl());

        driver.tap("back_btn");
        // Back removes the fragment while the splash stays open.
        assertEquals(null, splash.getSupportFragmentManager().findFragmentById(R.id.fl_fragment));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void consentGivenInTheFormIsPassedToTheCallerIdSdk() throws Exception {
        returningUser(driver, "en", true);
        // Built directly rather than through the driver, so this test holds the splash it replaces
        // consentInformation on.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        CalldoradoApplication sdk = CalldoradoApplication.d(splash);
        // The stub keeps one static instance for the whole process, so the flag is reset to keep a
        // value from an earlier test from passing this one.
        sdk.s = false;
        // Fixed answers for a user who already agreed: the update request never calls either
        // listener, so loadAds has to act on the status it reads.
        splash.consentInformation = new ConsentInformation() { // what the consent SDK answers after the user agreed
            public void requestConsentInfoUpdate(Activity a, ConsentRequestParameters p, OnConsentInfoUpdateSuccessListener s, OnConsentInfoUpdateFailureListener f) {}
            public boolean canRequestAds() { return true; }
            public int getConsentStatus() { return ConsentStatus.OBTAINED; }
            public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() { return PrivacyOptionsRequirementStatus.REQUIRED; }
        };
        splash.loadAds();
        assertTrue(sdk.s);
        assertTrue(sdk.t.userConsented);
    }

    @Test
    public void aDeniedPermissionShowsTheDeniedDialogWhoseOkOpensTheAppSettings() throws Exception {
        Activity splash = agreeAndContinue();
        // -1 is PERMISSION_DENIED for notifications while phone state is granted; this one denial
        // is enough to bring up the dialog.
        splash.onRequestPermissionsResult(1, START_PERMISSIONS, new int[]{-1, 0});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        driver.find("i_ok_button").performClick();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Opening app settings leaves the splash as the current screen.
        assertEquals(SplashScreen.class, driver.activity.getClass());
    }

    @Test
    public void aForcedUpdateForAnotherVersionShowsTheUpdateDialogInsteadOfGoingOn() throws Exception {
        returningUser(driver, "en", true);
        // Both values are set before launch so the start-up check sees them; "2.0" is taken to
        // differ from the installed version.
        remoteValue("N_ForceFullyUpdate", "true");
        remoteValue("N_App_Version", "2.0");
        Activity splash = driver.launch(null);

        assertEquals(SplashScreen.class, splash.getClass());
        // The cast throws ClassCastException if the latest dialog is not an androidx AlertDialog.
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=" + splash.getPackageName(),
                shadowOf(splash).getNextStartedActivity().getDataString());
    }
}
