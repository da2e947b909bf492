/*
 * Wraps one SeekBarCompat.a call, with the bar and flag fixed at construction, as a Callable whose
 * call() always returns null afterwards.
 */
package unnamed;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import java.util.concurrent.Callable;

public final class SeekBarCompatCallable implements Callable {
    public final SeekBarCompat seekBar;
    public final boolean enabled;

    public SeekBarCompatCallable(SeekBarCompat seekBarCompat, boolean enabled) {
        this.seekBar = seekBarCompat;
        this.enabled = enabled;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SeekBarCompat.a(this.seekBar, this.enabled);
        return null;
    }
}
