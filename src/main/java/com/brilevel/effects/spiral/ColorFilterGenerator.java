/*
 * Fills the 101-entry table once, when the class loads, and never changes it afterwards.
 */
package com.brilevel.effects.spiral;

/**
 * Contrast curve for the colour adjustment: contrastTable[c] (c = 0..100) is the contrast factor
 * for a slider value c, rising from 0 to 10, slowly at first.
 */
public class ColorFilterGenerator {
    public static final double[] contrastTable = new double[101];

    static {
        for (int c = 0; c <= 100; c++) {
            // 11^(c/100) - 1 gives 0 at c = 0, about 2.32 at c = 50 and 10 at c = 100.
            contrastTable[c] = (Math.pow(11, c / 100.0) - 1);
        }
    }
}
