// Stand-in for Huawei ML Kit (com.huawei.hms.mlsdk.imgseg): a segmentation result.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    private final Bitmap foreground;

    public MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }

    /** The person on a transparent background. */
    public Bitmap getForeground() {
        return foreground;
    }
}
