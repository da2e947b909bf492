/*
 * Runnable bundling an SDK handle, a bitmap and an image view so one of two ImageViewUtils static
 * calls can run later as a task.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class BitmapDisplayTask implements Runnable {
    public final int mode;
    public final Bitmap bitmap;
    public final com.applovin.impl.sdk.j sdk;
    public final ImageView imageView;

    public BitmapDisplayTask(com.applovin.impl.sdk.j sdk, Bitmap bitmap, ImageView imageView, int i) {
        this.mode = i;
        this.sdk = sdk;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        com.applovin.impl.sdk.j sdk = this.sdk;
        ImageView imageView = this.imageView;
        Bitmap bitmap = this.bitmap;
        // Mode 0 calls ImageViewUtils.h and any other mode calls ImageViewUtils.f. Both receive
        // sdk, bitmap, imageView in that order, which differs from the constructor order, where
        // bitmap and imageView follow sdk but mode is last.
        switch (i) {
            case 0:
                ImageViewUtils.h(sdk, bitmap, imageView);
                return;
            default:
                ImageViewUtils.f(sdk, bitmap, imageView);
                return;
        }
    }
}
