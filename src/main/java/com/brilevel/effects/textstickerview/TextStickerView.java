/*
 * Draws a multi-line text sticker on a rounded background and lets the user drag, scale, rotate,
 * delete or edit it by touch. onDraw splits text into lines and measures them into textRect at
 * (offsetX, offsetY). It pads and scales that into frameRect, draws background and text rotated
 * about the frame center, and places the delete, scale and edit handles on the rotated corners.
 * onTouch hit-tests against the frameRect and handle rects left by the last draw, so drawing must
 * happen before touches work. Delete and edit work through the static
 * ImageEditActivity.activeTextSticker. The setters change the paints and call invalidate to
 * redraw.
 */
package com.brilevel.effects.textstickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.brilevel.effects.editphoto.ImageEditActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class TextStickerView extends View implements View.OnTouchListener {

    /**
     * Corner radius in pixels, used for both the background and the selection border; static, so
     * shared by all stickers.
     */
    public static int cornerRadius = 10;
    /** Space between the text and its frame; static, so every sticker shares it. */
    public static int padding = 27;
    /**
     * Rebuilt from text on every draw; nothing else needs to fill it.
     */
    public ArrayList<String> lines;
    /**
     * Each handle bitmap is drawn from its src rect into its RectF. All three handles are centered
     * using half of deleteRect's width.
     */
    public Bitmap deleteIcon;
    public Rect deleteIconSrc;
    public RectF deleteRect;
    public Bitmap editIcon;
    public Rect editIconSrc;
    public RectF editRect;
    /**
     * Previous touch position, used to turn each move into a delta.
     */
    public float lastX;
    public float lastY;
    /**
     * When true, the next measure puts the sticker a quarter of the way into the view, resets
     * rotation and scale, and clears the lines, then clears the flag so this happens once.
     */
    public boolean needsInit;
    /**
     * Top-left of the unscaled text bounds in view pixels; dragging adds to it.
     */
    public int offsetX;
    public int offsetY;
    /**
     * Degrees, applied about the frame center; only the scale handle changes it.
     */
    public float rotation;
    /**
     * Size multiplier applied about the frame center; 1 means unscaled.
     */
    public float scale;
    public Bitmap scaleIcon;
    public Rect scaleIconSrc;
    public RectF scaleRect;
    public boolean selected;
    public String text;
    public Paint borderPaint;
    /**
     * Text bounds plus padding, grown by scale but not rotated. It is recomputed on each draw and
     * reused as the hit area in onTouch.
     */
    public RectF frameRect;
    public Paint backPaint;
    /**
     * Scratch point holding the touch after it is rotated back into the frame; coordinates are
     * truncated to int.
     */
    public Point touchPoint;
    public Context context;

    public TextPaint textPaint;
    /**
     * Union of all line bounds, grown line by line in onDraw.
     */
    public Rect textRect;
    // 2: idle, 3: drag, 4: scale/rotate, 5: delete, 6: edit
    public int touchMode;

    public TextStickerView(Context context) {
        super(context);
    }

    /**
     * Returns 0 (fully transparent) when there is no background paint.
     */
    public int getBackTextColor() {
        if (backPaint != null)
            return backPaint.getColor();
        else return 0;

    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        if (textPaint != null) {
            return textPaint.getColor();
        } else return Color.WHITE;
    }

    /**
     * Unlike the color getters, this has no fallback when textPaint is null.
     */
    public android.graphics.Typeface getTypeFace() {
        return textPaint.getTypeface();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no text, neither the background nor the handles are drawn.
        if (TextUtils.isEmpty(this.text))
            return;

        if (!TextUtils.isEmpty(text)) {
            this.lines.clear();
            // String.split drops trailing empty pieces, so "a\n\n" gives one line, while "a\n\nb"
            // keeps a blank middle line.
            Collections.addAll(this.lines, text.split("\n"));
        }
        int offsetX = this.offsetX;
        int offsetY = this.offsetY;
        float scale = this.scale;
        float rotation = this.rotation;
        ArrayList<String> list = this.lines;
        if (list != null) {
            // A text made only of newlines splits into no lines. In that case frameRect keeps its
            // value from the previous draw, and the handles are placed from it.
            if (list.size() != 0) {
                this.textRect.set(0, 0, 0, 0);
                Rect rect = new Rect();
                TextPaint textPaint = this.textPaint;
                Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
                // Font top is negative and bottom positive; for top -40 and bottom 10 each line
                // takes 50 px.
                int lineHeight = Math.abs(fontMetricsInt.top) + Math.abs(fontMetricsInt.bottom);
                for (int i = 0; i < this.lines.size(); i++) {
                    String line = this.lines.get(i);
                    Rect bounds = this.textRect;
                    textPaint.getTextBounds(line, 0, line.length(), rect);
                    // Blank lines measure as zero height, so they are given lineHeight to keep
                    // their space.
                    if (rect.height() <= 0) {
                        rect.set(0, 0, 0, lineHeight);
                    }
                    int left = bounds.left;
                    int top = bounds.top;
                    int right = bounds.right;
                    int bottom = bounds.bottom;
                    int newRight = this.textRect.width() > rect.width() ? right : left + rect.width();
                    int max = Math.max(rect.height(), lineHeight);
                    bounds.set(left, top, newRight, bottom + max);
                }
                this.textRect.offset(offsetX, offsetY);
                // The frame is padded by padding (27px unless set) around the text.
                this.frameRect.set((float) (this.textRect.left - padding), (float) (this.textRect.top - padding), (float) (this.textRect.right + padding), (float) (this.textRect.bottom + padding));
                float width = this.frameRect.width();
                float height = this.frameRect.height();
                // Half the size gained, taken off each side so the center stays put. For example,
                // width 200 at scale 1.5 gives 50 per side, so the frame becomes 300 wide.
                float growX = ((width * scale) - width) / 2.0f;
                float growY = ((height * scale) - height) / 2.0f;
                RectF rectF = this.frameRect;
                rectF.left -= growX;
                rectF.top -= growY;
                rectF.right += growX;
                rectF.bottom += growY;
                // The background is only rotated, because frameRect is already scaled and scaling
                // the canvas too would enlarge it twice.
                canvas.save();
                // The background fills the frame just computed, under the text.
                canvas.rotate(this.rotation, this.frameRect.centerX(), this.frameRect.centerY());
                float radius = cornerRadius;
                canvas.drawRoundRect(this.frameRect, radius, radius, this.backPaint);
                canvas.restore();
                canvas.save();
                // The text is laid out in unscaled textRect coordinates, so the canvas is scaled
                // about the frame center to match the grown frame, then rotated like the
                // background.
                canvas.scale(scale, scale, this.frameRect.centerX(), this.frameRect.centerY());
                canvas.rotate(rotation, this.frameRect.centerX(), this.frameRect.centerY());
                // The first baseline sits padding plus half a line below offsetY, which is
                // textRect.top. Each later line is one lineHeight lower.
                int baseline = padding + offsetY + (lineHeight >> 1);
                for (int i = 0; i < this.lines.size(); i++) {
                    String line = this.lines.get(i);
                    // The x coordinate follows the paint's alignment: the center, right edge or
                    // left edge of textRect.
                    Paint.Align textAlign = textPaint.getTextAlign();
                    Objects.requireNonNull(textAlign);
                    canvas.drawText(line, (float) (textAlign == Paint.Align.CENTER ? this.textRect.centerX() : textAlign == Paint.Align.RIGHT ? this.textRect.right : this.textRect.left), (float) baseline, textPaint);
                    baseline += lineHeight;
                }
                canvas.restore();
            }
        }
        // Centers the handles on the frame corners: delete at top-left, scale at bottom-right,
        // edit at bottom-left. With a 60 px icon, delete's top-left sits 30 px up and left of the
        // frame corner.
        int halfIconSize = ((int) this.deleteRect.width()) >> 1;
        this.deleteRect.offsetTo(this.frameRect.left - ((float) halfIconSize), this.frameRect.top - ((float) halfIconSize));
        this.scaleRect.offsetTo(this.frameRect.right - ((float) halfIconSize), this.frameRect.bottom - ((float) halfIconSize));
        this.editRect.offsetTo(this.frameRect.left - ((float) halfIconSize), this.frameRect.bottom - ((float) halfIconSize));
        // Only the handle positions follow the rotation; the icons themselves are drawn unrotated.
        RectUtil.rotateRect(this.deleteRect, this.frameRect.centerX(), this.frameRect.centerY(), this.rotation);
        RectUtil.rotateRect(this.scaleRect, this.frameRect.centerX(), this.frameRect.centerY(), this.rotation);
        RectUtil.rotateRect(this.editRect, this.frameRect.centerX(), this.frameRect.centerY(), this.rotation);
        if (this.selected) {
            canvas.save();
            canvas.rotate(this.rotation, this.frameRect.centerX(), this.frameRect.centerY());
            float borderRadius = (float) cornerRadius;
            canvas.drawRoundRect(this.frameRect, borderRadius, borderRadius, this.borderPaint);
            canvas.restore();
            canvas.drawBitmap(this.deleteIcon, this.deleteIconSrc, this.deleteRect, null);
            canvas.drawBitmap(this.scaleIcon, this.scaleIconSrc, this.scaleRect, null);
            canvas.drawBitmap(this.editIcon, this.editIconSrc, this.editRect, null);

            // Every draw of a selected sticker calls clearStickerEdit on the activity.
            if (this.context != null && context instanceof ImageEditActivity) {
                ((ImageEditActivity) this.context).clearStickerEdit();
            }

        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.needsInit) {
            this.needsInit = false;
            this.offsetX = this.getMeasuredWidth() / 4;
            this.offsetY = this.getMeasuredHeight() / 4;
            this.rotation = 0.0f;
            this.scale = 1.0f;
            this.lines.clear();
        }
    }

    /**
     * getAction is not masked, so pointer actions fall through and return the super result.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        // Uses selected from earlier events, so a first touch on an unselected sticker does not
        // yet bring it to front or make it active.
        if (this.selected) {
            view.bringToFront();
            ImageEditActivity.activeTextSticker = (TextStickerView) view;
        }

        // The default return value for actions this method does not handle itself.
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        int action = motionEvent.getAction();
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        RectF rectF = this.frameRect;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    int mode = this.touchMode;
                    // Modes other than drag (3) and scale (4) fall through to return true without
                    // changing anything.
                    if (mode != 3) {
                        if (mode == 4) {
                            float dx = x - this.lastX;
                            float dy = y - this.lastY;
                            float centerX = rectF.centerX();
                            float centerY = rectF.centerY();
                            float handleX = this.scaleRect.centerX();
                            float handleY = this.scaleRect.centerY();
                            float fromX = handleX - centerX;
                            float fromY = handleY - centerY;
                            float movedX = dx + handleX;
                            float movedY = dy + handleY;
                            float fromLength = (float) Math.sqrt((double) ((fromX * fromX) + (fromY * fromY)));
                            float toLength = (float) Math.sqrt((double) ((((movedX - centerX) * (movedX - centerX)) + ((movedY - centerY) * (movedY - centerY)))));
                            // Ratio of the center-to-handle distances after and before the move.
                            // For a handle at (100, 0) from the center moved by dx 50, the ratio
                            // is 150 / 100 = 1.5.
                            float ratio = toLength / fromLength;
                            this.scale *= ratio;
                            // A move that would bring the frame's width (already grown by the old
                            // scale) times ratio below 70 is undone, and no rotation is applied.
                            if (rectF.width() * ratio < 70.0f) {
                                this.scale /= ratio;
                            } else {
                                // Cosine of the angle between the old and new handle vectors. The
                                // check below skips values that rounding pushes outside [-1, 1],
                                // where acos would give NaN.
                                double cosine = (double) (((fromX * (movedX - centerX)) + (fromY * (movedY - centerY))) / (fromLength * toLength));
                                if (!(cosine > 1.0d) && !(cosine < -1.0d)) {
                                    boolean clockwise = true;
                                    // Sign of the cross product: positive means clockwise on
                                    // screen, where y points down. Moving (100, 0) to (100, 10)
                                    // gives 1000 > 0, adding about 5.7 degrees.
                                    if (((fromX * (movedY - centerY)) - ((movedX - centerX) * fromY)) <= 0.0f) {
                                        clockwise = false;
                                    }
                                    this.rotation += (clockwise ? 1.0f : -1.0f) * ((float) Math.toDegrees(Math.acos(cosine)));
                                }
                            }
                            invalidate();
                            this.lastY = y;
                            this.lastX = x;
                            return true;

                        }

                    } else {
                        float dx = x - this.lastX;
                        float dy = y - this.lastY;
                        // Truncation to int drops fractions, and lastX and lastY still advance. So
                        // an offset of 10 plus dx 0.6 stays 10, and that 0.6 is lost.
                        this.offsetX = (int) (((float) this.offsetX) + dx);
                        this.offsetY = (int) (((float) this.offsetY) + dy);
                        invalidate();
                        this.lastY = y;
                        this.lastX = x;
                        return true;

                    }
                    return true;
                } else if (action != MotionEvent.ACTION_CANCEL) {
                    return onTouchEvent;
                } else {
                    // Cancel ends the gesture by deselecting.
                    this.selected = false;
                    invalidate();
                }
            } else {
                // Any up that reaches here ends the gesture and leaves the sticker selected.
                this.touchMode = 2;
                this.selected = true;
                invalidate();
            }
            // Up and cancel return false.
            onTouchEvent = false;
        } else {
            // Handles are tested before the body, in the order delete, edit, scale, so where they
            // overlap the first one wins. Delete and edit are only there while the sticker is
            // selected (drawn), so they act on this sticker, which is activeTextSticker by then.
            if (this.selected && this.deleteRect.contains(x, y)) {
                this.selected = true;
                this.touchMode = 5;
            } else if (this.selected && this.editRect.contains(x, y)) {
                this.selected = true;
                this.touchMode = 6;
            } else if (this.scaleRect.contains(x, y)) {
                this.selected = true;
                this.touchMode = 4;
                onTouchEvent = true;
                // The reference point is the handle center, not the finger, so the first move
                // delta is measured from the handle.
                this.lastY = this.scaleRect.centerY();
                this.lastX = this.scaleRect.centerX();
            } else {
                // Rotate the touch point back into the unrotated frame before hit-testing.
                this.touchPoint.set((int) x, (int) y);
                float centerX = rectF.centerX();
                float centerY = rectF.centerY();
                double angle = (double) -this.rotation;
                float sin = (float) Math.sin(Math.toRadians(angle));
                float cos = (float) Math.cos(Math.toRadians(angle));
                float pointX = (float) this.touchPoint.x;
                float pointY = (float) this.touchPoint.y;
                // Rotates the point by -rotation about the center. At rotation 90, a point 10 px
                // right of the center maps to 10 px above it.
                this.touchPoint.set((int) (((cos * (pointX - centerX)) + centerX) - (sin * (pointY - centerY))), (int) ((sin * (pointX - centerX)) + centerY + (cos * (pointY - centerY))));
                if (rectF.contains((float) this.touchPoint.x, (float) this.touchPoint.y)) {
                    this.selected = true;
                    this.touchMode = 3;
                    this.lastY = y;
                    this.lastX = x;
                    onTouchEvent = true;
                } else {
                    // A touch outside the frame deselects.
                    this.selected = false;
                    invalidate();
                }
            }
            // Delete and edit act right on the down event instead of waiting for up.
            int mode = this.touchMode;
            if (mode == 5) {
                this.touchMode = 2;
                // This cast has no instanceof check, so delete requires context to be an
                // ImageEditActivity.
                ImageEditActivity activity = (ImageEditActivity) this.context;
                TextStickerView activeSticker = ImageEditActivity.activeTextSticker;
                if (activeSticker != null) {
                    activity.stickerLayout.removeView(activeSticker);
                    ImageEditActivity.activeTextSticker = null;
                }
                invalidate();
            } else if (mode == 6) {
                Context context = this.context;
                if (context != null && (context instanceof ImageEditActivity)) {
                    ImageEditActivity activity = (ImageEditActivity) context;
                    TextStickerView activeSticker = ImageEditActivity.activeTextSticker;
                    if (activeSticker != null) {
                        // Copies the sticker's current color, background, typeface and text into
                        // the activity before opening its editor.
                        int textColor = activeSticker.getTextColor();
                        int backTextColor = ImageEditActivity.activeTextSticker.getBackTextColor();
                        Typeface typeFace = ImageEditActivity.activeTextSticker.getTypeFace();
                        String stickerText = ImageEditActivity.activeTextSticker.getText();
                        activity.editTextColor = textColor;
                        activity.editText = stickerText;
                        activity.editTypeface = typeFace;
                        activity.editBackTextColor = backTextColor;
                        activity.showTextEditor(true);
                    }
                }
                // After edit, the sticker stays selected in idle mode.
                this.touchMode = 2;
                this.selected = true;
            }
        }
        // True only when a drag or scale started on this down; otherwise the super result.
        return onTouchEvent;
    }

    public void setBackTextColor(int color) {
        this.backPaint.setColor(color);
        invalidate();
    }

    /**
     * Typeface.create asks for ITALIC or NORMAL as the whole style, so either choice also drops
     * bold from the current typeface.
     */
    public void setItalicValue(boolean italic) {
        if (italic) {
            TextPaint textPaint = this.textPaint;
            textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), Typeface.ITALIC));
            invalidate();
            return;
        }
        TextPaint textPaint = this.textPaint;
        textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), Typeface.NORMAL));
        invalidate();
    }

    /**
     * The line list is rebuilt from this text on the next draw.
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        this.textPaint.setColor(color);
        invalidate();
    }

    public void setTypefaceN(Typeface typeface) {
        this.textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setUnderline(boolean underline) {
        this.textPaint.setUnderlineText(underline);
        invalidate();
    }

    /**
     * Turning the outline off restores FILL but leaves the stroke width at 2, which FILL does not
     * use.
     */
    public void setoutline(boolean outline) {
        if (outline) {
            this.textPaint.setStyle(Paint.Style.STROKE);
            this.textPaint.setStrokeWidth(2.0f);
            invalidate();
            return;
        }
        this.textPaint.setColor(this.textPaint.getColor());
        this.textPaint.setStyle(Paint.Style.FILL);
        invalidate();
    }
}
