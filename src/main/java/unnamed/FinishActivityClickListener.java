/*
 * Click listener that closes the activity it holds. It treats the activity as a LicensesActivity
 * for actions 0 and 1, and as a StateLegislationActivity for any other action.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calldorado.ui.settings.LicensesActivity;
import com.calldorado.ui.settings.StateLegislationActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    @Override
    public final void onClick(View view) {
        // Actions 0 and 1 behave the same; if the stored activity is not a LicensesActivity, the
        // cast throws ClassCastException before finish runs.
        switch(this.action) {
            case 0: {
                Activity licensesActivity = (LicensesActivity)this.activity;
                int unused = LicensesActivity.h;
                licensesActivity.finish();
                return;
            }
            case 1: {
                Activity licensesActivity = (LicensesActivity)this.activity;
                int unused = LicensesActivity.h;
                licensesActivity.finish();
                return;
            }
        }
        // Reading the static field before finish makes sure the class has been initialized; the
        // value itself is discarded.
        Activity legislationActivity = (StateLegislationActivity)this.activity;
        int unused = StateLegislationActivity.j;
        legislationActivity.finish();
    }

    public FinishActivityClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
