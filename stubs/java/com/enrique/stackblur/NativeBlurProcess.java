// Stand-in for StackBlur (com.enrique.stackblur): a box blur in Java, one horizontal and one vertical
// pass of the given radius over every channel, alpha included.
package com.enrique.stackblur;

import android.graphics.Bitmap;

/**
 * The weighting differs from the library: this box blur gives every pixel in the 2r+1 window the
 * same weight, while stack blur weights pixels more the nearer they are to the centre, so output
 * does not match the library's for the same radius.
 */
public class NativeBlurProcess {
    /** Returns a blurred copy of original; radius below 1 gives an unblurred copy. */
    public static Bitmap blur(Bitmap original, int radius) {
        Bitmap out = original.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return out;
        }
        int w = out.getWidth(), h = out.getHeight();
        int[] pix = new int[w * h];
        out.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        pass(pix, tmp, w, h, 1, w, radius);
        pass(tmp, pix, h, w, w, 1, radius);
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }

    // Blurs `lines` lines of `len` pixels each; step is the distance between neighbours in a line,
    // lineStep the distance between line starts. The window is clamped at the edges.
    private static void pass(int[] src, int[] dst, int len, int lines, int step, int lineStep, int r) {
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long a = 0, red = 0, g = 0, bl = 0;
            for (int i = -r; i <= r; i++) {
                int c = src[base + Math.min(len - 1, Math.max(0, i)) * step];
                a += c >>> 24; red += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; bl += c & 0xFF;
            }
            for (int x = 0; x < len; x++) {
                dst[base + x * step] = (int) (a / div) << 24 | (int) (red / div) << 16 | (int) (g / div) << 8 | (int) (bl / div);
                int cOut = src[base + Math.max(0, x - r) * step];
                int cIn = src[base + Math.min(len - 1, x + r + 1) * step];
                a += (cIn >>> 24) - (cOut >>> 24);
                red += ((cIn >> 16) & 0xFF) - ((cOut >> 16) & 0xFF);
                g += ((cIn >> 8) & 0xFF) - ((cOut >> 8) & 0xFF);
                bl += (cIn & 0xFF) - (cOut & 0xFF);
            }
        }
    }
}
