/*
 * Builds Picasso transformations that scale a bitmap by one factor so that its longer side becomes
 * the given size. The input is recycled when a new bitmap is made, and the cache key contains the
 * size, so each size gets its own cache entries.
 */
package com.brilevel.effects.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.squareup.picasso.Transformation;

import java.util.NoSuchElementException;

public class ImageTransformation {

    public static Transformation createFitTransformation(final int size) {
        return new Transformation() {
            @Override
            public final Bitmap transform(Bitmap source) {
                int xres;
                try {
                    xres = source.getWidth();
                } catch (NullPointerException e) {
                    // A null source makes getWidth throw; it is rethrown as
                    // NoSuchElementException.
                    throw new NoSuchElementException("Can't find bitmap on given view/drawable");
                }
                int yres = source.getHeight();

                float xscale = (float) size / xres;
                float yscale = (float) size / yres;
                // For 800x400 and size 200, the factors are 0.25 and 0.5, so 0.25 gives 200x100.
                float scale = Math.min(xscale, yscale);

                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);

                Bitmap result = Bitmap.createBitmap(source, 0, 0, xres, yres, matrix, true);

                // createBitmap may return the source itself, for example at scale 1, and that
                // bitmap must not be recycled.
                if (result != source) {
                    source.recycle();
                }

                return result;
            }

            @Override
            public String key() {
                return "createFitTransformation(size=" + size + ")";
            }
        };
    }

}
