package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brilevel.effects.spiral.SpiralActivity;

/**
 * Click handler that dismisses the held dialog. Both branches do the same thing, so kind has no
 * effect on behaviour.
 */
public final class BottomSheetDismissListener implements View.OnClickListener {
    public final int kind;

    public final BottomSheetDialog dialog;

    public BottomSheetDismissListener(BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        AppCompatDialog appCompatDialog = this.dialog;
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
