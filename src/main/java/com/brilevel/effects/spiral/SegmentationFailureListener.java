/*
 * Sends every failure of the segmentation task to the activity's showFailure.
 */
package com.brilevel.effects.spiral;

import com.huawei.hmf.tasks.OnFailureListener;

/**
 * Failure side of the segmentation task; it reports through showFailure.
 */
class SegmentationFailureListener implements OnFailureListener {
    public final SpiralActivity activity ;

    public SegmentationFailureListener(SpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        activity.showFailure();
    }
}
