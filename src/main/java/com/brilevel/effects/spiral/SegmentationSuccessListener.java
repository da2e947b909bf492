/*
 * Handles a finished segmentation. It puts a new CustomViewNeon, built from the original bitmap
 * and the cut-out foreground, into saveFrame. It then sizes the canvas, switches to the spiral tab
 * and marks segmentation done. Every missing result goes to showFailure, which is left to end the
 * progress dialog on those paths.
 */
package com.brilevel.effects.spiral;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.brilevel.effects.Constant;

/**
 * Success side of segmentation. A null result and a null foreground both end in showFailure.
 */
class SegmentationSuccessListener implements OnSuccessListener<MLImageSegmentation> {
    public final SpiralActivity activity;

    public SegmentationSuccessListener(SpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(MLImageSegmentation segmentation) {
        SpiralActivity activity = this.activity;
        if (segmentation != null) {
            Bitmap foreground = segmentation.getForeground();
            if (foreground != null) {
                // The cut-out foreground replaces whatever saveFrame held and is drawn with
                // defaultBitmap at the current canvas size.
                activity.currentBitmap = foreground;
                // Built with the canvas size from before the resize just below. The application
                // context is passed, not the activity.
                activity.customView = new CustomViewNeon(activity.getApplicationContext(), activity.defaultBitmap, activity.currentBitmap, activity.canvasWidth, activity.canvasHeight, activity);
                // Cleared first so saveFrame holds only the new view.
                activity.saveFrame.removeAllViews();
                activity.saveFrame.addView(activity.customView);
                // The canvas is resized to the original bitmap. Then the spiral tab is clicked
                // and segmentationDone is set before the dialog closes.
                activity.setCanvasSize(activity.defaultBitmap.getWidth(), activity.defaultBitmap.getHeight());
                activity.llSpiralTab.performClick();
                activity.segmentationDone = true;
                // On success the progress dialog is closed here, not in showFailure.
                Constant.dismissProgressDialog();
                return;
            }
            activity.showFailure();
            return;
        }
        activity.showFailure();
    }
}
