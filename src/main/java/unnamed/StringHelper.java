/*
 * Static helpers that concatenate strings and primitives into new or given StringBuilders, plus a
 * preference write and small integer arithmetic. Methods that take a builder change it in place,
 * so the caller's builder keeps the appended text afterwards.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;

public abstract class StringHelper {
    public static void appendFour(StringBuilder builder, String s, String s1, String s2, String s3) {
        builder.append(s);
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
    }

    public static String concatThree(String s, String s1, String s2) {
        return new StringBuilder(s).append(s1).append(s2).toString();
    }

    public static void throwForNull(Object obj) {
        throw null;
    }

    /**
     * The math is integer only: the multiply happens before the divide and may overflow, and
     * division truncates toward zero. For example, (7, 3, 2, 1) gives 21 / 2 + 1 = 11.
     */
    public static int scaleAndOffset(int value, int scale, int divisor, int extra) {
        return value * scale / divisor + extra;
    }

    /**
     * index counts back from the size, so 1 gives the last element. A value of 0, or one above the
     * size, throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList list, int index) {
        return list.get(list.size() - index);
    }

    public static String concatTwo(String s, String s1) {
        return new StringBuilder(s).append(s1).toString();
    }

    public static String concatThreeStrings(String s, String s1, String s2) {
        return s + s1 + s2;
    }

    public static String concatFour(String s, String s1, String s2, String s3) {
        return new StringBuilder(s).append(s1).append(s2).append(s3).toString();
    }

    /**
     * Appending the builder as an Object calls its toString(), copying its current content.
     */
    public static String concatWithBuilder(String s, StringBuilder builder) {
        return new StringBuilder(s).append((Object) builder).toString();
    }

    /**
     * The returned string is a snapshot, and the builder keeps the appended text. For example, a
     * builder holding "x=" with 1.5f and ';' returns "x=1.5;".
     */
    public static String appendFloatAndChar(StringBuilder builder, float value, char delimiter) {
        builder.append(value);
        builder.append(delimiter);
        return builder.toString();
    }

    public static String appendIntAndChar(StringBuilder builder, int value, char delimiter) {
        builder.append(value);
        builder.append(delimiter);
        return builder.toString();
    }

    public static String appendFourAndGet(StringBuilder builder, String s, String s1, String s2, String s3) {
        builder.append(s);
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        return builder.toString();
    }

    public static String appendBoolAndChar(StringBuilder builder, boolean flag, char delimiter) {
        builder.append(flag);
        builder.append(delimiter);
        return builder.toString();
    }

    public static StringBuilder newBuilderOf(String s, String s1, String s2) {
        return new StringBuilder(s).append(s1).append(s2);
    }

    /**
     * Appends value to src, then copies all of src plus sep into dest. It returns a fresh builder
     * started with initial, so callers can build output field by field; src keeps its content.
     */
    public static StringBuilder transferAppend(StringBuilder src, String value, StringBuilder dest, String sep, String initial) {
        src.append(value);
        dest.append(src.toString());
        dest.append(sep);
        return new StringBuilder(initial);
    }

    /**
     * Same flow as transferAppend, with the boolean rendered as true or false.
     */
    public static StringBuilder transferBoolAppend(StringBuilder src, boolean value, StringBuilder dest, String sep, String initial) {
        src.append(value);
        dest.append(src.toString());
        dest.append(sep);
        return new StringBuilder(initial);
    }

    // Always throws a NullPointerException.
    public static void throwNull() {
        throw null;
    }

    public static void throwForIndex(int index) {
        throw null;
    }

    /**
     * commit writes synchronously and blocks the calling thread until the write ends; its boolean
     * success result is not returned.
     */
    public static void putBooleanCommit(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public static void throwForValue(Object obj) {
        throw null;
    }

    public static void throwForLong(String s, long value) {
        throw null;
    }

}
