/*
 * Checks the language screen in its two roles. On a first run, with an empty stored language, the
 * launch opens it; the pick is written to both preference files and applied as the app's locale,
 * and Done leads to the intro. Opened from Settings, it shows the saved language checked and Done
 * returns home. Row states are read through the adapter rather than from the drawn list.
 */
package com.brilevel.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.SharedPreferences;
import android.os.LocaleList;
import android.widget.ListView;
import android.widget.RadioButton;

import com.brilevel.effects.Intro.IntroActivity;
import com.neonphotoeditor.neoneffects.spiral.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Builds a new row view for position from the adapter, with no view to reuse, and reads its
     * radio button. The answer therefore follows the adapter's current selection whether or not
     * that row is on screen.
     */
    private static boolean rowChecked(ListView list, int position) {
        return ((RadioButton) list.getAdapter().getView(position, null, list).findViewById(R.id.lang_radio_button)).isChecked();
    }

    @Test
    public void aFirstRunChoiceIsSavedAppliedAndLeadsToTheIntro() throws Exception {
        StartTest.returningUser(driver, "", false);
        LanguageSelectionActivity screen = (LanguageSelectionActivity) driver.launch(null);
        ListView list = screen.findViewById(R.id.language_list_view);
        // The list, the icon list and the values array are checked together at 24, so that a row
        // index such as 7 names the same language in each.
        assertEquals(24, list.getAdapter().getCount());
        assertEquals(24, screen.languageIcons.size());
        assertEquals(24, screen.getResources().getStringArray(R.array.language_values).length);
        assertTrue(rowChecked(list, 0));

        // The click goes to a freshly built row view; its listener still moves the adapter's
        // selection, as the two checks after it show.
        list.getAdapter().getView(7, null, list).performClick(); // Français
        assertTrue(rowChecked(list, 7));
        assertFalse(rowChecked(list, 0));
        assertEquals(IntroActivity.class, driver.tap("done_icn").getClass());

        assertEquals("fr", driver.app.getSharedPreferences("appData", 0).getString("selected_local", ""));
        assertEquals("fr", driver.app.getSharedPreferences("app_preferences", 0).getString("selected_language", ""));
        assertEquals(LocaleList.forLanguageTags("fr"), driver.app.getSystemService(LocaleManager.class).getApplicationLocales());
        // The splash reads the saved choice: no language screen on the next start.
        assertEquals(IntroActivity.class, driver.launch(null).getClass());
    }

    @Test
    public void fromSettingsTheSavedLanguageIsPreselectedAndDoneGoesHome() throws Exception {
        StartTest.returningUser(driver, "ja", true);
        // Also stored under app_preferences, the file the first test shows the screen writing to,
        // so that row 12 can come out checked when the screen opens.
        driver.app.getSharedPreferences("app_preferences", 0).edit().putString("selected_language", "ja").commit();
        assertEquals(NeonStartActivity.class, driver.launch(null).getClass());
        assertEquals(SettingsActivity.class, driver.tap("img_setting").getClass());
        Activity screen = driver.tap("select_language");

        assertEquals(LanguageSelectionActivity.class, screen.getClass());
        assertTrue(rowChecked(screen.findViewById(R.id.language_list_view), 12)); // 日本語
        assertEquals(NeonStartActivity.class, driver.tap("done_icn").getClass());
    }
}
