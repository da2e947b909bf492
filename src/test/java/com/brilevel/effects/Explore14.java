package com.brilevel.effects;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Explore14 {
    @Test
    public void walk() throws Exception {
        AppDriver d = new AppDriver();
        try {
            Activity a = d.launch(null);
            d.savePicture("/tmp/j14/1-agree.png");
            ((android.widget.CheckBox) d.find("check_agree_continue")).performClick();
            d.tap("i_agree_button");
            System.out.println("requested: " + java.util.Arrays.toString(shadowOf(a).getLastRequestedPermission().requestedPermissions));
            shadowOf(d.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE);
            a.onRequestPermissionsResult(1, new String[]{Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE},
                    new int[]{0, 0});
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            Intent overlay = null, tip = null, n;
            long end = System.currentTimeMillis() + 3000;
            while ((overlay == null || tip == null) && System.currentTimeMillis() < end) {
                while ((n = shadowOf(a).getNextStartedActivity()) != null) {
                    System.out.println("started: " + n);
                    if (n.getComponent() != null) tip = n; else overlay = n;
                }
                Thread.sleep(50);
            }
            d.open(tip);
            d.savePicture("/tmp/j14/1b-tooltip.png");
            d.activity = a;
            ShadowSettings.setCanDrawOverlays(true);
            shadowOf(a).receiveResult(overlay, Activity.RESULT_OK, null);
            a = d.follow();
            System.out.println("now " + a);
            d.savePicture("/tmp/j14/2-language.png");
            android.widget.ListView lv = (android.widget.ListView) d.find("language_list_view");
            System.out.println("rows " + lv.getAdapter().getCount() + " child " + lv.getChildCount());
            lv.getChildAt(3).performClick();
            d.savePicture("/tmp/j14/2b-language-picked.png");
            a = d.tap("done_icn");
            System.out.println("now " + a + " locale " + d.app.getSystemService(android.app.LocaleManager.class).getApplicationLocales());
            d.savePicture("/tmp/j14/3-intro.png");
            d.tap("intro_next"); d.tap("intro_next");
            d.savePicture("/tmp/j14/3b-intro-last.png");
            a = d.tap("intro_start");
            System.out.println("now " + a);
            d.savePicture("/tmp/j14/4-home.png");

            ((androidx.activity.ComponentActivity) a).getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            d.savePicture("/tmp/j14/4b-exit.png");
        } finally {
            d.stop();
        }
    }
}
