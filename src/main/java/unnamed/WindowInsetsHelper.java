package unnamed;

import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {
    public static void setSystemBarsBehavior(WindowInsetsController windowInsetsController) {
        // Hidden system bars reappear briefly after a swipe.
        windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
