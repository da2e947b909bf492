/*
 * Click handler for IntroActivity, with the action chosen by mode. Mode 0 advances the ViewPager2
 * by one page. Any other mode saves that the intro was shown, starts NeonStartActivity and
 * finishes the intro.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.brilevel.effects.Constant;
import com.brilevel.effects.Intro.IntroActivity;
import com.brilevel.effects.NeonStartActivity;
import com.brilevel.effects.SecurePreferences;

public final class IntroClickListener implements View.OnClickListener {
    public final IntroActivity introActivity;
    public final int mode;

    public IntroClickListener(IntroActivity introActivity, int mode) {
        this.mode = mode;
        this.introActivity = introActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                IntroActivity activity = this.introActivity;
                // Advancing stops once the current item reaches 2, so this button never moves the
                // pager past index 2.
                if (activity.viewPager.getCurrentItem() < 2) {
                    ViewPager2 viewPager2 = activity.viewPager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                    return;
                }
                return;
            default:
                IntroActivity finishingActivity = this.introActivity;
                int addWhatsNewPosition = IntroActivity.addWhatsNewPosition;
                // The flag is stored under Constant.introShownKey before the next screen starts.
                // finish() then closes the intro activity.
                SecurePreferences.putBoolean(finishingActivity.getApplicationContext(), Constant.introShownKey, true);
                finishingActivity.startActivity(new Intent(finishingActivity, NeonStartActivity.class));
                finishingActivity.finish();
                return;
        }
    }
}
