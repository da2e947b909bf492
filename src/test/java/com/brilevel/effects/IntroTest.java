/*
 * Takes the intro from launch to its end under Robolectric. With a language already stored, the
 * launch shows the three-page intro and Next moves through it. Start then opens the home screen,
 * finishes the intro and records that it was shown, so the next launch skips it.
 */
package com.brilevel.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brilevel.effects.Intro.IntroActivity;
import com.neonphotoeditor.neoneffects.spiral.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void nextLeadsToTheLastPageWhoseStartMarksTheIntroShownAndOpensHome() throws Exception {
        StartTest.returningUser(driver, "en", false);
        IntroActivity intro = (IntroActivity) driver.launch(null);
        assertEquals(3, intro.viewPager.getAdapter().getItemCount());

        // Two taps move the pager from page 0 to page 2, the last of three, where the Start button
        // is visible.
        driver.tap("intro_next");
        driver.tap("intro_next");
        assertEquals(2, intro.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.intro_start).getVisibility());

        assertEquals(NeonStartActivity.class, driver.tap("intro_start").getClass());
        assertTrue(intro.isFinishing());
        assertTrue(driver.app.getSharedPreferences("appData", 0).getBoolean("isIntroShown", false));
        // With isIntroShown now true in appData, a fresh launch goes straight to home.
        assertEquals(NeonStartActivity.class, driver.launch(null).getClass());
    }
}
