/*
 * A Kotlin no-argument callback whose index chooses one of four actions on a CallerIdActivity.
 * Index 0 passes the WeatherFragment class to the activity's o, and index 1 passes the
 * AftercallFragment class. Index 2 records the "adshown_1sec_ac" stats event. Any other index logs
 * that the device is interactable and calls r(true).
 */
package unnamed;

import com.calldorado.log.RYC;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.ui.aftercall.fragments.AftercallFragment;
import com.calldorado.ui.aftercall.weather.WeatherFragment;

import kotlin.jvm.functions.Function0;

public final class CallerIdFunction implements Function0 {
    public final int index;
    public final CallerIdActivity activity;

    public CallerIdFunction(CallerIdActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        CallerIdActivity activity = this.activity;
        // Only 0, 1 and 2 have cases, so any other index, negative ones included, falls through to
        // the logging branch below. Every path returns null.
        switch (index) {
            case 0: {
                activity.o(WeatherFragment.class);
                return null;
            }
            case 1: {
                activity.o(AftercallFragment.class);
                return null;
            }
            case 2: {
                StatsReceiver.p(activity, "adshown_1sec_ac", null);
                return null;
            }
        }
        RYC.h("AftercallActivity", "Device is now interactable!");
        activity.r(true);
        return null;
    }
}
