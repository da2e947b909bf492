package unnamed;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

// Executor: mode 0 runs the command on the UI thread, any other mode runs it immediately
public final class MainThreadExecutor implements Executor {
    public final int mode;

    public MainThreadExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        if (mode != 0) {
            // Runs synchronously on the calling thread, so execute() returns only after the
            // command finishes.
            command.run();
        } else {
            AppLovinSdkUtils.runOnUiThread(command);
        }
    }
}
