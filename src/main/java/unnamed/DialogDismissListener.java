/*
 * Dialog button listener whose only effect is to close the dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    /**
     * Any int is accepted as mode. It selects a switch branch, but no branch behaves differently
     * from another.
     */
    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Both modes dismiss the dialog, and the button index is ignored.
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
