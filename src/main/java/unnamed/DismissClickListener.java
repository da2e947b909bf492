package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.brilevel.effects.spiral.SpiralActivity;

/**
 * Click handler that closes the given dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog alertDialog, int i) {
        this.mode = i;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        AppCompatDialog appCompatDialog = this.dialog;
        // Both branches do the same thing, so the mode value never changes the result. Each one
        // dismisses the dialog after reading SpiralActivity.defaultIndex.
        switch (i) {
            case 0:
                int i2 = SpiralActivity.defaultIndex;
                appCompatDialog.dismiss();
                return;
            default:
                int i3 = SpiralActivity.defaultIndex;
                appCompatDialog.dismiss();
                return;
        }
    }
}
