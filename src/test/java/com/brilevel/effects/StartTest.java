package com.brilevel.effects;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.neonphotoeditor.neoneffects.spiral.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = new AppDriver().startContentServer();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void firstRunShowsTheAgreementAndContinueWantsTheBoxTicked() throws Exception {
        Activity splash = driver.launch(null);
        assertEquals(SplashScreen.class, splash.getClass());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rl_first_page).getVisibility());

        driver.tap("i_agree_button");
        assertEquals(SplashScreen.class, driver.activity.getClass());
        assertEquals(splash.getString(R.string.please_check_privacy), ShadowToast.getTextOfLatestToast());
    }
}
