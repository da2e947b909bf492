/*
 * Stand-in for the GPU filter library (org.wysaid gpuimage-plus, CGENativeLibrary), which no package
 * registry serves. Called members only. A filter config is applied as one ColorMatrix: the
 * "@adjust brightness|contrast|saturation <value>" steps of the config are turned into colour
 * maths; every other step (curves, LUT textures, blends...) leaves the picture unchanged. No native
 * code is loaded and the load-image callback is only held, never asked for textures.
 */
package org.wysaid.nativePort;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class CGENativeLibrary {

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    static LoadImageCallback loadImageCallback;
    static Object callbackArg;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        callbackArg = arg;
    }

    /**
     * Returns a new bitmap with the config applied at the given intensity (0 = unchanged, 1 = full),
     * or the source itself when the config holds no step this stand-in knows.
     */
    public static Bitmap filterImage_MultipleEffects(Bitmap bmp, String config, float intensity) {
        if (bmp == null || config == null) {
            return bmp;
        }
        ColorMatrix matrix = new ColorMatrix();
        boolean known = false;
        for (String step : config.split("@")) {
            String[] parts = step.trim().split("\\s+");
            if (parts.length < 3 || !parts[0].equals("adjust")) {
                continue;
            }
            float value;
            try {
                value = Float.parseFloat(parts[2]);
            } catch (NumberFormatException e) {
                continue;
            }
            ColorMatrix stepMatrix = new ColorMatrix();
            if (parts[1].equals("brightness")) {
                // -1..1 of full scale added to each channel
                float offset = value * 255f;
                stepMatrix.set(new float[]{1, 0, 0, 0, offset, 0, 1, 0, 0, offset, 0, 0, 1, 0, offset, 0, 0, 0, 1, 0});
            } else if (parts[1].equals("contrast")) {
                // scale about mid grey: 1 keeps the picture
                float offset = 128f * (1f - value);
                stepMatrix.set(new float[]{value, 0, 0, 0, offset, 0, value, 0, 0, offset, 0, 0, value, 0, offset, 0, 0, 0, 1, 0});
            } else if (parts[1].equals("saturation")) {
                // 0 gives grey, 1 keeps the picture
                stepMatrix.setSaturation(value);
            } else {
                continue;
            }
            matrix.postConcat(stepMatrix);
            known = true;
        }
        if (!known) {
            return bmp;
        }
        float mix = Math.max(0f, Math.min(1f, intensity));
        float[] m = matrix.getArray();
        float[] identity = new ColorMatrix().getArray();
        for (int i = 0; i < m.length; i++) {
            m[i] = identity[i] + (m[i] - identity[i]) * mix;
        }
        Bitmap result = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(m)));
        new Canvas(result).drawBitmap(bmp, 0, 0, paint);
        return result;
    }
}
