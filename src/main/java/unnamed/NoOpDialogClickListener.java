package unnamed;

import android.content.DialogInterface;

import com.brilevel.effects.spiral.SpiralActivity;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Ignores the dialog and the button index; only SpiralActivity.defaultIndex is read.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = SpiralActivity.defaultIndex;
    }
}
