/*
 * Draws a base bitmap with up to two overlay bitmaps, each with its own matrix, opacity percentage
 * and Porter-Duff blend mode. Touch gestures change the matrix of the layer named by
 * selectedIndex: one finger drags, and two fingers scale about their midpoint and rotate. Matrices
 * are keyed by layer number, 0 from the constructor and 1 and 2 from setLayer1 and setLayer2. A
 * paired saved matrix is snapshotted at the start of each gesture, and each move rebuilds the
 * transform from that snapshot. Touch down also clears sticker editing in an ImageEditActivity
 * host and calls show on the listener; lifting the finger calls hide.
 */
package com.brilevel.effects.editphoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import com.brilevel.effects.NeonApplication;
import com.brilevel.effects.spiral.ShowHideViewInterface;

import java.util.HashMap;

public class EditCustomView extends View implements View.OnTouchListener {

    /**
     * Gesture states: MODE_DOWN drags with one finger, and MODE_MOVING does two-finger scale and
     * rotate.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DOWN = 1;
    private static final int MODE_MOVING = 2;

    /**
     * Current transform per layer key; onDraw reads keys 1 and 2.
     */
    public final HashMap<Integer, Matrix> transformMatrices = new HashMap<>();
    /**
     * Snapshot of each transform taken when a gesture starts, so moves apply the total change
     * since then and do not pile up per event.
     */
    public final HashMap<Integer, Matrix> savedMatrices = new HashMap<>();

    public int touchMode = MODE_NONE;

    public final PointF lastTouch = new PointF();
    /**
     * Midpoint of the two fingers when the second went down; the scale pivot.
     */
    public final PointF pivot = new PointF();

    /**
     * Finger spacing when the second finger went down. It is only divided by in MODE_MOVING, which
     * is entered only when this exceeded 10 px.
     */
    public float baseDistance = 1f;

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0 at second-finger down; rotation is
     * measured from it.
     */
    public float startAngle = 0f;




    /**
     * Must be a key present in both matrix maps, or the gets in onTouch return null.
     */
    public int selectedIndex = 0;

    /**
     * Set at second-finger down and cleared on any up or new down; only its null-ness is read, and
     * it gates rotation.
     */
    public float[] initialPoints = null;



    public Bitmap baseBitmap;

    /**
     * Blank ARGB_8888 bitmap the size of the base bitmap; computeMatrix fits overlays to its size,
     * and it is drawn first.
     */
    public final Bitmap offscreenBuffer;


    public final Context context;
    public final Paint layer1Paint;
    public final Paint layer2Paint;

    public final ShowHideViewInterface showHideListener;

    public EditCustomView(Context context, Bitmap bitmap, ShowHideViewInterface listener) {
        super(context);

        // Software layer type so the paints' transfer modes blend with what this view has already
        // drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.baseBitmap = bitmap;
        this.context = context;
        this.showHideListener = listener;

        // Layer 0 starts with identity matrices, so gestures work before any overlay is set.
        transformMatrices.put(0, new Matrix());
        savedMatrices.put(0, new Matrix());

        layer2Paint = new Paint();
        layer1Paint = new Paint();

        // The bitmap passed to the constructor must be non-null, since its size is read here.
        offscreenBuffer = Bitmap.createBitmap(
                bitmap.getWidth(),
                bitmap.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        setOnTouchListener(this);
    }


    /**
     * Distance between pointers 0 and 1, so it needs two pointers; fingers at (0,0) and (30,40)
     * give 50.
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(y * y + x * x);
    }
    public Bitmap layer2Bitmap;
    public int layer2Opacity;
    public PorterDuffXfermode layer2Mode;
    /**
     * Replaces overlay 2 with a fitted matrix; the saved matrix is overwritten at the next touch
     * down. Opacity is a percentage.
     */
    public final void setLayer2(Bitmap bitmap, int opacity, PorterDuffXfermode blend) {
        transformMatrices.put(2, computeMatrix(bitmap));
        savedMatrices.put(2, new Matrix());
        layer2Bitmap = bitmap;
        layer2Opacity = opacity;
        layer2Mode = blend;
        invalidate();
    }

    public Bitmap layer1Bitmap;
    public int layer1Opacity;
    public PorterDuffXfermode layer1Mode;

    public final void setLayer1(Bitmap bitmap, int opacity, PorterDuffXfermode blend) {
        transformMatrices.put(1, computeMatrix(bitmap));
        savedMatrices.put(1, new Matrix());
        layer1Bitmap = bitmap;
        layer1Opacity = opacity;
        layer1Mode = blend;
        invalidate();
    }


    /**
     * Returns identity when either bitmap is null. Otherwise, when the buffer exceeds the image in
     * a dimension, the image is scaled to cover the buffer and centred.
     */
    public final Matrix computeMatrix(Bitmap srcBmp) {
        Matrix mtx = new Matrix();
        if (srcBmp != null) {
            if (offscreenBuffer != null) {

                float iWidth = srcBmp.getWidth();
                float iHeight = srcBmp.getHeight();
                int xOff;
                int yOff;

                float vWidth = offscreenBuffer.getWidth();
                float vHeight = offscreenBuffer.getHeight();
                float scale = Math.max(vWidth / iWidth, vHeight / iHeight);
                // Image larger in both dimensions: no scaling, just centring. A 2000x1600 image in
                // a 1000x800 buffer gets offsets -500 and -400, so the edges are cropped.
                if (iWidth > vWidth && iHeight > vHeight) {
                    xOff = (int) ((vWidth - iWidth) / 2);
                    yOff = (int) ((vHeight - iHeight) / 2);

                } else if (vHeight > iHeight) {
                    // Worked example: a 1000x800 buffer and a 500x500 image give scale 2, xOff 0
                    // and yOff -100, so the scaled image is centred. The offset is applied after the scale.
                    xOff = (int) ((vWidth - iWidth * scale) / 2);
                    mtx.postScale(scale, scale);
                    yOff = (int) ((vHeight - iHeight * scale) / 2);
                } else if (vWidth > iWidth) {
                    yOff = (int) ((vHeight - iHeight * scale) / 2);
                    mtx.postScale(scale, scale);
                    xOff = (int) ((vWidth - iWidth * scale) / 2);
                } else {
                    // Remaining case: the image is at least buffer size in both dimensions and
                    // equal in one, such as 1000x900 into 1000x800, so it is drawn unscaled at the
                    // origin.
                    xOff = 0;
                    yOff = 0;
                }

                // Applied after the scale, so the offsets are in buffer pixels.
                mtx.postTranslate(xOff,yOff);
            }
        }
        return mtx;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // Draw order from bottom to top: buffer, base bitmap unscaled at the origin, layer 1, then
        // layer 2.
        canvas.drawBitmap(offscreenBuffer, 0f, 0f, null);

        canvas.drawBitmap(baseBitmap, 0, 0, null);

        if (layer1Bitmap != null) {
            layer1Paint.setXfermode(layer1Mode);
            // Turns a percentage into 0–255 alpha; 50 gives round(127.5) = 128.
            layer1Paint.setAlpha(Math.round(layer1Opacity / 100f * 255));
            canvas.drawBitmap(layer1Bitmap, transformMatrices.get(1), layer1Paint);
        }
        if (layer2Bitmap != null) {
            layer2Paint.setXfermode(layer2Mode);
            layer2Paint.setAlpha(Math.round(layer2Opacity / 100f * 255));
            canvas.drawBitmap(layer2Bitmap, transformMatrices.get(2), layer2Paint);
        }



        super.onDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Masking strips the pointer index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Snapshot at gesture start, which every later move rebuilds from.
                savedMatrices.get(selectedIndex).set(transformMatrices.get(selectedIndex));
                lastTouch.set(event.getX(), event.getY());
                touchMode = MODE_DOWN;
                initialPoints = null;
                if (context != null && context instanceof ImageEditActivity) {
                    ((ImageEditActivity) context).clearStickerEdit();
                }
                showHideListener.show();
                break;

            case MotionEvent.ACTION_MOVE:
                // Drag: reset to the snapshot and translate by the total finger movement; moving
                // from (100,100) to (130,90) translates by (30,-10).
                if (touchMode == MODE_DOWN) {
                    transformMatrices.get(selectedIndex).set(savedMatrices.get(selectedIndex));
                    transformMatrices.get(selectedIndex).postTranslate(
                            event.getX() - lastTouch.x,
                            event.getY() - lastTouch.y);
                } else if (touchMode == MODE_MOVING) {
                    float newDist = spacing(event);
                    // Below 10 px spacing the scale step is skipped, but rotation below still
                    // runs.
                    if (newDist > 10f) {
                        transformMatrices.get(selectedIndex).set(savedMatrices.get(selectedIndex));
                        // Spacing grown from 200 to 300 scales by 1.5 about the pivot.
                        float scale = newDist / baseDistance;
                        transformMatrices.get(selectedIndex).postScale(scale, scale, pivot.x, pivot.y);
                    }
                    // Rotates by the angle change since second-finger down.
                    if (initialPoints != null && event.getPointerCount() == 2) {
                        double dx = event.getX(0) - event.getX(1);
                        double dy = event.getY(0) - event.getY(1);
                        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
                        float rotationDelta = angle - startAngle;

                        float[] matrixValues = new float[9];
                        transformMatrices.get(selectedIndex).getValues(matrixValues);

                        float translateX = matrixValues[Matrix.MTRANS_X];
                        float translateY = matrixValues[Matrix.MTRANS_Y];
                        float scaleX = matrixValues[Matrix.MSCALE_X];
                        float scaleY = scaleX;
                        // The rotation pivot is the current translation plus half the view size
                        // times the x scale. With translation (10,20), scale 2 and a 400x600 view,
                        // the pivot is (410,620).
                        float offsetX = (v.getWidth() / 2) * scaleX;
                        float offsetY = (v.getHeight() / 2) * scaleY;

                        transformMatrices.get(selectedIndex).postRotate(rotationDelta, translateX + offsetX, translateY + offsetY);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // Lifting the last finger hides the listener's views and ends the gesture.
                showHideListener.hide();
                touchMode = MODE_NONE;
                initialPoints = null;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A pinch starts only if the fingers are over 10 px apart; otherwise touchMode
                // stays as it was, so a one-finger drag continues.
                baseDistance = spacing(event);
                if (baseDistance > 10f) {
                    // Re-snapshot so the pinch starts from the transform as it stands after any
                    // drag.
                    savedMatrices.get(selectedIndex).set(transformMatrices.get(selectedIndex));
                    pivot.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    touchMode = MODE_MOVING;
                }

                // Set whatever the spacing is, but rotation only runs in MODE_MOVING.
                initialPoints = new float[4];
                initialPoints[0] = event.getX(0);
                initialPoints[1] = event.getX(1);
                initialPoints[2] = event.getY(0);
                initialPoints[3] = event.getY(1);
                double dx = event.getX(0) - event.getX(1);
                double dy = event.getY(0) - event.getY(1);
                startAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either of two fingers ends the gesture; the remaining finger does
                // nothing until a new down.
                touchMode = MODE_NONE;
                initialPoints = null;
                break;

        }
        // Redraws after every event; returning true takes the whole gesture stream for this view.
        invalidate();
        return true;
    }

    /**
     * Makes a layer the gesture target, first creating identity matrices for a new key so onTouch
     * never gets null from the maps.
     */
    public void setIsForUserImageSelected(int selectedLayer) {
        if (!transformMatrices.containsKey(selectedLayer)) {
            transformMatrices.put(selectedLayer, new Matrix());
            savedMatrices.put(selectedLayer, new Matrix());
        }
        selectedIndex = selectedLayer;
        invalidate();

    }



}
