package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.brilevel.effects.customgallery.MyGalleryActivity;

/**
 * which decides the action: 0 opens the app's settings page, 1 shows a toast. target must be a
 * MyGalleryActivity.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int which;
    public final Object target;

    public PermissionDialogListener(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        int which = this.which;
        Object target = this.target;
        switch (which) {
            case 0: {
                // Open the app's system settings page so the permission can be granted there
                Context context = (MyGalleryActivity) target;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package-scheme URI names this app, so settings opens this app's own details
                // page.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                return;
            }
            case 1: {
                MyGalleryActivity activity = (MyGalleryActivity) target;
                Toast.makeText(activity, "Permission Denied", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
