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
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        jb target = this.target;
        switch (i2) {
            case 0:
                jb.b(target, dialogInterface, i);
                return;
            default:
                jb.a(target, dialogInterface, i);
                return;
        }
    }
}
