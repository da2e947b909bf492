/*
 * Runnable that performs one Toolbar call when run. Mode 0 collapses any expanded action view. Any
 * other mode invalidates the menu so it is prepared again.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarAction implements Runnable {
    public final int mode;
    public final Toolbar toolbar;

    public ToolbarAction(Toolbar toolbar, int mode) {
        this.mode = mode;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.toolbar.collapseActionView();
                return;
            default:
                this.toolbar.invalidateMenu();
                return;
        }
    }
}
