/*
 * Runnable that pairs a Uri with an ImageView and later runs one of three ImageViewUtils calls
 * chosen by mode.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class ImageLoadTask implements Runnable {
    public final int mode;
    public final Uri uri;
    public final ImageView imageView;

    /**
     * The two-argument form fixes mode 0, so run() always calls ImageViewUtils.g.
     */
    public ImageLoadTask(Uri uri, ImageView imageView) {
        this.mode = 0;
        this.uri = uri;
        this.imageView = imageView;
    }

    public ImageLoadTask(ImageView imageView, Uri uri, int i) {
        this.mode = i;
        this.imageView = imageView;
        this.uri = uri;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Uri uri = this.uri;
        ImageView imageView = this.imageView;
        // Mode 0 runs g, mode 1 runs c, and every other mode runs e. All three receive uri first,
        // then imageView.
        switch (i) {
            case 0:
                ImageViewUtils.g(uri, imageView);
                return;
            case 1:
                ImageViewUtils.c(uri, imageView);
                return;
            default:
                ImageViewUtils.e(uri, imageView);
                return;
        }
    }
}
