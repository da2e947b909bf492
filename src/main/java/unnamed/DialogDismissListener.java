package unnamed;

import android.content.DialogInterface;

import com.brilevel.effects.MyCreationViewActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogDismissListener(int i) {
        this.mode = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both modes dismiss the dialog, and the button index i is ignored.
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                // Only the default branch reads this field before dismissing.
                int defaultValue = MyCreationViewActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
        }
    }
}
