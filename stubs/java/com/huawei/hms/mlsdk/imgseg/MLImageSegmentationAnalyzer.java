// Stand-in for Huawei ML Kit (com.huawei.hms.mlsdk.imgseg): no segmentation model here, so the guess is
// plain: the colour of the picture's top-left corner is taken as the background, and every pixel close
// to it becomes transparent; the rest is answered as the person. A frame without a picture fails.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

public class MLImageSegmentationAnalyzer {
    public final MLImageSegmentationSetting setting;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        Bitmap bitmap = frame.readBitmap();
        if (bitmap == null) {
            return new Task<>(null, false);
        }
        Bitmap person = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[person.getWidth() * person.getHeight()];
        person.getPixels(pixels, 0, person.getWidth(), 0, 0, person.getWidth(), person.getHeight());
        int border = pixels[0];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // A fixed colour cutoff stands in for a trained model: a pixel that differs from the
            // corner colour by 10, 20 and 17 (sum 47) turns transparent, while a sum of 48 stays.
            if (Math.abs(Color.red(p) - Color.red(border)) + Math.abs(Color.green(p) - Color.green(border))
                    + Math.abs(Color.blue(p) - Color.blue(border)) < 48) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        person.setPixels(pixels, 0, person.getWidth(), 0, 0, person.getWidth(), person.getHeight());
        return new Task<>(new MLImageSegmentation(person), true);
    }
}
