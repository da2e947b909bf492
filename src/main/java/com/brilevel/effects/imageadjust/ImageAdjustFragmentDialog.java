/*
 * Shows four adjustment bars over the host's picture and, whenever any bar moves, rebuilds one
 * colour matrix from the current positions of all four bars. It then draws a new bitmap from the
 * untouched source. Each result starts from the same source, so moving a bar back returns exactly
 * to the earlier look and adjustments never pile up. The host must assign bitmap and listener
 * itself; until both are non-null, bar changes do nothing. applyAdjustment is static and needs no
 * fragment.
 */
package com.brilevel.effects.imageadjust;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.neonphotoeditor.neoneffects.spiral.R;

import unnamed.ClickDispatcher;

/**
 * Brightness, contrast, saturation and hue bars over the host's picture. Every change hands the
 * adjusted copy of bitmap to the listener, so the host shows it at once; Done (ClickDispatcher
 * type 12) closes the panel through the host's back handling.
 */
public class ImageAdjustFragmentDialog extends Fragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Only read, never drawn into, so every adjustment starts again from this picture.
     */
    public Bitmap bitmap;
    public OnAdjustActSavePhoto listener;

    public SeekBar brightnessBar;
    public SeekBar contrastBar;
    public SeekBar saturationBar;
    public SeekBar hueBar;

    public interface OnAdjustActSavePhoto {
        void onBitmapUpdated(Bitmap bitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.image_adjust_dialog, container, false);
        brightnessBar = view.findViewById(R.id.sb_adjust_brightness);
        contrastBar = view.findViewById(R.id.sb_adjust_contrast);
        saturationBar = view.findViewById(R.id.sb_adjust_saturation);
        hueBar = view.findViewById(R.id.sb_adjust_hue);
        // Each bar runs 0..200 with 100 in the middle meaning "unchanged".
        brightnessBar.setOnSeekBarChangeListener(this);
        contrastBar.setOnSeekBarChangeListener(this);
        saturationBar.setOnSeekBarChangeListener(this);
        hueBar.setOnSeekBarChangeListener(this);
        view.findViewById(R.id.iv_adjust_done).setOnClickListener(new ClickDispatcher(this, 12));
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so setting a bar's progress in code also sends a new bitmap.
        // The bar that moved is ignored; all four are read. Example: brightness at 150 and hue at
        // 0 give brightness 50 and hue (0 - 100) * 1.8 = -180 degrees.
        if (bitmap != null && listener != null) {
            listener.onBitmapUpdated(applyAdjustment(bitmap, brightnessBar.getProgress() - 100,
                    contrastBar.getProgress() - 100, saturationBar.getProgress() - 100,
                    (hueBar.getProgress() - 100) * 1.8f));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Brightness, contrast and saturation run -100..100 and hue -180..180 degrees; all zero gives
     * an unchanged copy. The same colour maths as the spiral screen's hue bar: hue turns about the
     * luminance axis (0.213/0.715/0.072), saturation mixes with grey (0.3086/0.6094/0.082).
     */
    public static Bitmap applyAdjustment(Bitmap source, float brightness, float contrast, float saturation, float hue) {
        ColorMatrix matrix = new ColorMatrix();
        // Degrees to radians, so -180 becomes -π. Even ±180 is non-zero and gets a matrix.
        float h = hue / 180f * (float) Math.PI;
        if (h != 0) {
            float cosVal = (float) Math.cos(h);
            float sinVal = (float) Math.sin(h);
            float lumR = 0.213f;
            float lumG = 0.715f;
            float lumB = 0.072f;
            // Rotation of the colour around the grey axis. The alpha row is left as is and the
            // last column is zero, so no channel gets an offset.
            matrix.postConcat(new ColorMatrix(new float[]{
                    lumR + cosVal * (1 - lumR) + sinVal * (-lumR), lumG + cosVal * (-lumG) + sinVal * (-lumG), lumB + cosVal * (-lumB) + sinVal * (1 - lumB), 0, 0,
                    lumR + cosVal * (-lumR) + sinVal * 0.143f, lumG + cosVal * (1 - lumG) + sinVal * 0.140f, lumB + cosVal * (-lumB) + sinVal * (-0.283f), 0, 0,
                    lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)), lumG + cosVal * (-lumG) + sinVal * lumG, lumB + cosVal * (1 - lumB) + sinVal * lumB, 0, 0,
                    0, 0, 0, 1, 0}));
        }
        // postConcat applies each new matrix after the ones already in place. The order is
        // therefore hue, then contrast, then brightness, then saturation.
        if (contrast != 0) {
            // 100 doubles the distance from mid grey, -100 flattens the picture to grey
            float scale = (contrast + 100f) / 100f;
            // The offset keeps 127.5 fixed. With contrast 50 the scale is 1.5 and the offset is
            // -63.75, so 127.5 stays at 127.5 and 200 becomes 236.25. ColorMatrixColorFilter
            // clamps results outside 0..255.
            float offset = 127.5f * (1f - scale);
            matrix.postConcat(new ColorMatrix(new float[]{
                    scale, 0, 0, 0, offset, 0, scale, 0, 0, offset, 0, 0, scale, 0, offset, 0, 0, 0, 1, 0}));
        }
        // Adds the value straight to each channel in 0..255 units, so 100 lifts a channel of 50 to
        // 150.
        if (brightness != 0) {
            matrix.postConcat(new ColorMatrix(new float[]{
                    1, 0, 0, 0, brightness, 0, 1, 0, 0, brightness, 0, 0, 1, 0, brightness, 0, 0, 0, 1, 0}));
        }
        if (saturation != 0) {
            // Positive values count triple: 100 gives scale 4 and 50 gives 2.5, while -100 gives
            // 0, which is pure grey.
            float scale = (saturation > 0f ? saturation * 3f : saturation) / 100f + 1f;
            float inverse = 1f - scale;
            // Each output channel is scale times its own input plus a grey made from all three
            // inputs, weighted by (1 - scale). At scale 1 the grey terms vanish.
            float lumR = 0.3086f * inverse;
            float lumG = 0.6094f * inverse;
            float lumB = 0.082f * inverse;
            matrix.postConcat(new ColorMatrix(new float[]{
                    lumR + scale, lumG, lumB, 0, 0, lumR, lumG + scale, lumB, 0, 0,
                    lumR, lumG, lumB + scale, 0, 0, 0, 0, 0, 1, 0}));
        }
        // A new full-size ARGB_8888 bitmap on every call, owned by the caller; source's size and
        // pixels are only read.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
