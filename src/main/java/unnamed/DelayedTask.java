/*
 * A Runnable posted for SplashScreen whose mode is fixed at construction. Mode 0 either shows the
 * start-up ad or marks the start as pending. Every other mode loads ads once, guarded by the
 * initialized flag.
 */
package unnamed;

import com.brilevel.effects.SplashScreen;

/**
 * Splash timeouts posted with a delay: mode 0 goes on to the start-up ad once the ads had their
 * time to load, mode 1 stands in for a MobileAds initialization that did not report back in time.
 */
public final class DelayedTask implements Runnable {
    public final SplashScreen screen;
    /**
     * Only 0 is matched, so every other value, not just 1, takes the default branch.
     */
    public final int mode;

    public DelayedTask(SplashScreen screen, int mode) {
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public final void run() {
        SplashScreen splashScreen = this.screen;
        switch (this.mode) {
            case 0:
                // While the splash is paused the start is kept for onResume.
                if (splashScreen.getPaused()) {
                    splashScreen.setStartPending(true);
                    return;
                }
                splashScreen.showStartupAd();
                return;
            default:
                // Same step as the completion listener, taken at most once.
                if (!splashScreen.isInitialized()) {
                    // The flag is set before loadAds, so a later caller that checks isInitialized
                    // skips a second load.
                    splashScreen.setInitialized(true);
                    splashScreen.loadAds();
                }
                return;
        }
    }
}
