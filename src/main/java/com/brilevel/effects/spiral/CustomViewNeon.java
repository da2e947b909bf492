/*
 * Draws a stack of photo layers and moves parts of it with one- and two-finger gestures. The
 * current bitmap is drawn fixed at a centring offset. The lower overlay, the middle background
 * bitmap and the upper overlay are drawn over it. Both overlays share imageMatrix and the paint's
 * colour filter, while the middle bitmap follows displayMatrix. Each first or second finger down
 * snapshots the matrices, and every move rebuilds the live matrices from that snapshot, so
 * translation, scale and rotation are measured from that point. The listener is shown on each
 * first finger down and hidden when the last finger lifts.
 */
package com.brilevel.effects.spiral;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class CustomViewNeon extends View implements View.OnTouchListener {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    public final ShowHideViewInterface listener;
    /**
     * Shared placement of bitmapBelow and bitmapAbove; gestures edit it in place.
     */
    public final Matrix imageMatrix = new Matrix();
    /**
     * Copy of imageMatrix taken when a finger goes down; each move restarts from it.
     */
    public final Matrix savedMatrix = new Matrix();
    /**
     * Copy of displayMatrix taken together with savedMatrix, but only when mode is neither 0 nor
     * 1.
     */
    public final Matrix savedUserMatrix = new Matrix();
    public final Matrix committedMatrix = new Matrix();
    /**
     * Placement of backgroundBitmap; it starts as a translation by the centring offset of the
     * first bitmap.
     */
    public final Matrix displayMatrix = new Matrix();
    public final int viewHeight;
    // 0 ignores touches; 1 moves only the overlay layers; any other value also moves the middle bitmap
    public int mode = 1;
    /**
     * Holds NONE, DRAG or ZOOM; a move event changes something only in DRAG or ZOOM.
     */
    public int touchState = 0;
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();
    /**
     * Finger distance at the second finger down, used as the divisor of the zoom ratio. ZOOM is
     * entered only when it exceeds 10 px, so the ratio never divides by a near-zero value.
     */
    public float oldSpacing = 1.0f;
    /**
     * Angle in degrees of the line between pointers 0 and 1, taken at the second finger down.
     */
    public float oldRotation = 0.0f;
    /**
     * Works only as a flag. It is non-null from a second finger down until the next pointer up or
     * first finger down, and rotation runs only while it is set.
     */
    public float[] touchCoords = null;
    public final int viewWidth;
    public Bitmap currentBitmap;
    public Bitmap bitmapAbove;
    public final Paint paint;
    public Bitmap bitmapBelow;
    public Bitmap backgroundBitmap;
    /**
     * Top-left position of currentBitmap, set by centerBitmap.
     */
    public int offsetX = 0;
    public int offsetY = 0;

    /**
     * currentBitmap must be non-null because centerBitmap reads its size. The view size is stored
     * first because centerBitmap uses it. A 1080x1920 view and a 1000x1000 bitmap give an offset
     * of (40, 460), which also becomes the starting translation of displayMatrix.
     */
    public CustomViewNeon(Context context, Bitmap currentBitmap, Bitmap backgroundBitmap, int viewWidth, int viewHeight, SpiralActivity listener) {
        super(context);
        this.paint = new Paint();
        this.listener = listener;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        centerBitmap(currentBitmap);
        displayMatrix.postTranslate(offsetX, offsetY);
        this.currentBitmap = currentBitmap;
        this.backgroundBitmap = backgroundBitmap;
        this.setOnTouchListener(this);
    }

    /**
     * Straight-line distance between pointers 0 and 1, so the event must carry at least two
     * pointers; fingers at (0, 0) and (30, 40) give 50.
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        return (float) Math.sqrt(x * x + (event.getY(0) - event.getY(1)) * (event.getY(0) - event.getY(1)));
    }

    /**
     * A null bitmap keeps the previous offsets. The given matrix is itself shifted by the offset
     * before it is copied, so the caller's matrix changes too. A null matrix leaves displayMatrix
     * as it was.
     */
    public final void setBitmap(Bitmap bitmap, Matrix matrix) {
        this.currentBitmap = bitmap;
        if (bitmap != null) {
            centerBitmap(bitmap);
        }
        if (matrix != null) {
            matrix.postTranslate(offsetX, offsetY);
            displayMatrix.set(matrix);
        }
        this.invalidate();
    }

    /**
     * Integer division centres the bitmap. A bitmap wider than the view has its horizontal offset
     * clamped to 0, but a taller one keeps a negative vertical offset. A 1200x800 bitmap in a
     * 1080x1920 view gives offsetX -60, clamped to 0, and offsetY 560.
     */
    public final void centerBitmap(Bitmap bitmap) {
        offsetX = (viewWidth - bitmap.getWidth()) / 2;
        if (offsetX <= 0) {
            offsetX = 0;
        }
        offsetY = (viewHeight - bitmap.getHeight()) / 2;
    }

    /**
     * The painting order sets the stacking: the fixed bitmap at the bottom, then the lower
     * overlay, the middle bitmap and the upper overlay on top. Only the overlays are drawn with
     * paint, so setColorFilter tints them and not the other two.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        if (currentBitmap != null) {
            canvas.drawBitmap(currentBitmap, offsetX, offsetY, null);
        }
        canvas.save();
        if (bitmapBelow != null) {
            canvas.drawBitmap(bitmapBelow, imageMatrix, paint);
        }
        canvas.drawBitmap(backgroundBitmap, displayMatrix, null);
        if (bitmapAbove != null) {
            canvas.drawBitmap(bitmapAbove, imageMatrix, paint);
        }

        super.onDraw(canvas);
    }


    /**
     * Always returns true, so the view keeps receiving the rest of each gesture; touches are
     * consumed even when mode is 0.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (mode != 0) {
            // ACTION_MASK drops the pointer index bits, so a finger arriving or leaving matches
            // the pointer cases whatever its index.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    if (mode == 1) {
                        savedMatrix.set(imageMatrix);
                    } else {
                        savedMatrix.set(imageMatrix);
                        savedUserMatrix.set(displayMatrix);
                    }
                    startPoint.set(event.getX(), event.getY());
                    this.touchState = DRAG;
                    touchCoords = null;
                    listener.show();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (this.touchState == DRAG) {

                        // Each move restores the snapshot and applies the whole offset from the
                        // start point instead of adding step by step. A start at (100, 200) with
                        // the finger now at (130, 180) translates the snapshot by (30, -20).
                        if (mode == 1) {
                            imageMatrix.set(savedMatrix);
                        } else {
                            imageMatrix.set(savedMatrix);
                            displayMatrix.set(savedUserMatrix);
                        }
                        float dx = event.getX() - startPoint.x;
                        float dy = event.getY() - startPoint.y;
                        if (mode == 1) {
                            imageMatrix.postTranslate(dx, dy);
                        } else {
                            imageMatrix.postTranslate(dx, dy);
                            displayMatrix.postTranslate(dx, dy);
                        }
                    } else if (this.touchState == ZOOM) {
                        float newSpacing = spacing(event);
                        if (newSpacing > 10f) {
                            if (mode == 1) {
                                imageMatrix.set(savedMatrix);
                            } else {
                                imageMatrix.set(savedMatrix);
                                displayMatrix.set(savedUserMatrix);
                            }
                            // With oldSpacing 100 and newSpacing 150, the snapshot is scaled by
                            // 1.5 about the midpoint saved at the second finger down.
                            float scale = newSpacing / oldSpacing;
                            if (mode == 1) {
                                imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            } else {
                                imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                                displayMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            }
                        }
                        // The rotation is applied only to a matrix restored above, so it does not
                        // pile up while the fingers are within 10 px of each other.
                        if (touchCoords != null) {
                            // Rotation is the change in angle since the second finger down.
                            // Fingers first level (0 degrees) and now with pointer 0 straight
                            // below pointer 1 give 90.
                            if (event.getPointerCount() == 2 && newSpacing > 10f) {
                                double lastAngle = Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1));
                                float newRotation = (float) Math.toDegrees(lastAngle);
                                float rotation = newRotation - this.oldRotation;
                                float[] matrixValues = new float[9];
                                // When both matrices move, the second getValues overwrites the
                                // first, so the pivot comes from displayMatrix.
                                if (mode == 1) {
                                    imageMatrix.getValues(matrixValues);
                                } else {
                                    imageMatrix.getValues(matrixValues);
                                    displayMatrix.getValues(matrixValues);
                                }
                                // Indices 2 and 5 are the translation terms and index 0 is the
                                // horizontal scale term. The pivot is the translation plus half
                                // the view size times that scale term, with the half size found by
                                // integer division.
                                float e1 = matrixValues[2];
                                float f1 = matrixValues[5];
                                float scaleX = view.getWidth() / 2 * matrixValues[0];
                                float scaleY = view.getHeight() / 2 * matrixValues[0];
                                if (mode == 1) {
                                    imageMatrix.postRotate(rotation, e1 + scaleX, f1 + scaleY);
                                } else {
                                    imageMatrix.postRotate(rotation, e1 + scaleX, f1 + scaleY);
                                    displayMatrix.postRotate(rotation, e1 + scaleX, f1 + scaleY);
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // The distance is stored first. Only a spread above 10 px snapshots the
                    // matrices, records the midpoint and switches to ZOOM; otherwise the state
                    // from the first finger stays in force.
                    this.oldSpacing = spacing(event);
                    if (oldSpacing > 10.0f) {
                        if (mode == 1) {
                            savedMatrix.set(imageMatrix);
                        } else {
                            savedMatrix.set(imageMatrix);
                            savedUserMatrix.set(displayMatrix);
                        }
                        midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        this.touchState = ZOOM;
                    }
                    // touchCoords and the start angle are set even when the fingers are too close
                    // to zoom.
                    this.touchCoords = new float[4];
                    this.touchCoords[0] = event.getX(0);
                    this.touchCoords[1] = event.getX(1);
                    this.touchCoords[2] = event.getY(0);
                    this.touchCoords[3] = event.getY(1);
                    double lastAngle = Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1));
                    this.oldRotation = (float) Math.toDegrees(lastAngle);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting either of two fingers ends the gesture; moves of the remaining
                    // finger do nothing until a new first finger down.
                    this.touchState = NONE;
                    touchCoords = null;
                    break;
                case MotionEvent.ACTION_UP:
                    listener.hide();
                    break;
            }
            // In mode 1, committedMatrix follows imageMatrix after every event, including down and
            // up.
            if (mode == 1) {
                this.committedMatrix.set(imageMatrix);
            }
            this.invalidate();
        }
        return true;
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        this.invalidate();
    }

    /**
     * Takes effect from the next touch event, since mode is read on every event.
     */
    public void setIsForUserImageSelected(int isForUserImageSelect) {
        this.mode = isForUserImageSelect;
        this.invalidate();
    }


}
