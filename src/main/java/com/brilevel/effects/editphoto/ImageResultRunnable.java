/*
 * A Runnable holding a kind code and two untyped arguments, run to deliver a loaded image to
 * ImageEditActivity. Kind 0 shows a bitmap as the image to edit; any other kind adds a drawable's
 * bitmap as a sticker. A failure while applying the result shows an "image not found" toast: a
 * long one for kind 0, a short one for stickers.
 */
package com.brilevel.effects.editphoto;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.neonphotoeditor.neoneffects.spiral.R;

public final class ImageResultRunnable implements Runnable {
    public final int kind;

    /**
     * Types depend on kind: a BitmapLoadCallback and a Bitmap for kind 0, or a StickerLoadCallback
     * and a Drawable otherwise. The casts sit outside the try blocks, so a mismatch is not caught.
     */
    public final Object first;
    public final Object second;


    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                ImageEditActivity.BitmapLoadCallback bitmapCallback = (ImageEditActivity.BitmapLoadCallback) first;
                Bitmap bitmap = (Bitmap) second;
                ImageEditActivity activity = bitmapCallback.activity;
                try {
                    activity.displayEditBitmap(bitmap);
                } catch (Exception exception) {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.image_not_found), Toast.LENGTH_LONG).show();
                }
                break;

            default:
                ImageEditActivity.StickerLoadCallback stickerCallback = (ImageEditActivity.StickerLoadCallback) first;
                Drawable drawable = (Drawable) second;
                ImageEditActivity stickerActivity = stickerCallback.activity;
                try {
                    // A drawable that is not a BitmapDrawable, or a null one, throws here and ends
                    // in the toast.
                    Bitmap stickerBitmap = ((BitmapDrawable) drawable).getBitmap();
                    // A null bitmap is skipped without a toast.
                    if (stickerBitmap != null) {
                        ImageEditActivity.addBitmapSticker(stickerActivity, stickerBitmap);
                    }
                } catch (Exception exception1) {
                    Toast.makeText(stickerActivity.getApplicationContext(), stickerActivity.getString(R.string.image_not_found), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    public ImageResultRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;

    }
}
