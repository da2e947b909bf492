/*
 * A Glide bitmap transformation that scales an image by one factor so it fits inside the width and
 * height given at construction, keeping its aspect ratio. The outWidth and outHeight that Glide
 * passes in are not used. The disk cache key, equals and hashCode all depend on width and height
 * only, so two instances with the same bounds count as the same transformation for caching.
 */
package com.brilevel.effects.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class GlideImageTransformationFull extends BitmapTransformation {
    /**
     * Identifier bytes that begin every disk cache key, before the size bytes.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.transformations.GlideImageTransformation".getBytes(StandardCharsets.UTF_8);
    public final int width;
    public final int height;
    public GlideImageTransformationFull(int width,int height) {
        this.width = width;
        this.height=height;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes hold the two 4-byte ints, width first, then height.
        messageDigest.update(ByteBuffer.allocate(8).putInt(width).putInt(height).array());
    }

    @Override
    public final Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        float widthScale=width/(float)bitmap.getWidth();
        float heightScale=height/(float)bitmap.getHeight();
        // The smaller factor makes both sides fit. For example, 1000x500 into 300x300 gives 0.3
        // and 0.6, so 0.3 and a 300x150 result; smaller images are enlarged the same way.
        float objectsScale=Math.min(widthScale,heightScale);
        // A very thin picture keeps at least one pixel on its short side.
        int targetWidth= Math.max(1, Math.round(bitmap.getWidth() * objectsScale));
        int targetHeight=Math.max(1, Math.round(bitmap.getHeight() * objectsScale));
        // The result is a new bitmap and is not taken from bitmapPool.
        Bitmap dstBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(dstBitmap);

        Matrix matrix = new Matrix();
        matrix.postScale(objectsScale, objectsScale);

        Paint paint = new Paint();
        paint.setFilterBitmap(true);

        canvas.drawBitmap(bitmap, matrix, paint);

        return dstBitmap;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GlideImageTransformationFull) && ((GlideImageTransformationFull) obj).width == width
                && ((GlideImageTransformationFull) obj).height == height;
    }

    @Override
    public final int hashCode() {
        // Mixes a fixed seed with both dimensions, matching equals, so equal bounds give equal
        // hashes.
        return Util.hashCode(-1586319231, Util.hashCode(width, height));
    }
}
