package unnamed;

import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {
    public static void setSystemBarsBehavior(WindowInsetsController windowInsetsController) {
        // 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE: hidden system bars reappear briefly after a
        // swipe.
        windowInsetsController.setSystemBarsBehavior(2);
    }
}
