package unnamed;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Ignores the dialog and the button index.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
