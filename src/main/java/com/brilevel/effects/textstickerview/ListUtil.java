/*
 * Declares an empty public class with no fields or methods.
 */
package com.brilevel.effects.textstickerview;

public class ListUtil {
}
