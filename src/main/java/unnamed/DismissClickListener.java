package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Click handler that closes the given dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches do the same thing, so the mode value never changes the result.
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
