package com.brilevel.effects.textstickerview;

import android.graphics.RectF;

/**
 * Geometry helpers that change a RectF in place.
 */
public class RectUtil {

    // Moves the rect so that its center is rotated by the given degrees around (centerX, centerY).
    public static void rotateRect(RectF rectF, float centerX, float centerY, float degrees) {
        float centerRX = rectF.centerX();
        float centerRY = rectF.centerY();
        float sin = (float) Math.sin(Math.toRadians((double) degrees));
        float cos = (float) Math.cos(Math.toRadians((double) degrees));
        // Width and height are kept and only the center moves. For example, center (10,0) turned
        // 90 degrees around (0,0) moves to (0,10).
        rectF.offset(((centerRX - centerX) * cos) + (centerX - ((centerRY - centerY) * sin)) - centerRX, ((centerRX - centerX) * sin) + (centerY + ((centerRY - centerY) * cos)) - centerRY);
    }
}
