/*
 * Turns a jb into a dialog click listener: each click forwards the target, the dialog and the
 * clicked index to jb.b when mode is 0, and to jb.a otherwise.
 */
package unnamed;

import android.content.DialogInterface;

import com.applovin.impl.jb;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final jb target;

    public DialogActionListener(jb target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which value passes through unchanged, so it holds a button constant or a list item
        // position, depending on how the dialog was built.
        int mode = this.mode;
        jb target = this.target;
        switch (mode) {
            case 0:
                jb.b(target, dialogInterface, which);
                return;
            default:
                jb.a(target, dialogInterface, which);
                return;
        }
    }
}
