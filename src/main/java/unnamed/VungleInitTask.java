/*
 * Defers one of two static VungleInitializer calls on a captured initializer: type 0 runs b, and
 * any other value runs d.
 */
package unnamed;

import com.vungle.ads.internal.VungleInitializer;

public final class VungleInitTask implements Runnable {
    public final int type;
    public final VungleInitializer initializer;

    public VungleInitTask(VungleInitializer vungleInitializer, int i) {
        this.type = i;
        this.initializer = vungleInitializer;
    }

    @Override
    public final void run() {
        if (this.type != 0) {
            VungleInitializer.d(this.initializer);
        } else {
            VungleInitializer.b(this.initializer);
        }
    }
}
