/*
 * Forwards a view click to one of two static handlers on the stored target, chosen by the int mode
 * fixed at construction. Mode 0 calls a and any other value calls b, each with the target and the
 * clicked view.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final com.applovin.impl.d0 target;

    public ActionClickListener(com.applovin.impl.d0 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        com.applovin.impl.d0 viewMgr = this.target;
        switch (mode) {
            case 0:
                com.applovin.impl.d0.a(viewMgr, view);
                return;
            default:
                com.applovin.impl.d0.b(viewMgr, view);
                return;
        }
    }
}
