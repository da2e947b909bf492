/*
 * Static helpers for Java callers that log an exception's class name, apply a linear scale, take
 * one float hash step, inflate a layout and join strings and numbers through StringBuilder. The
 * object holds no state, so the calls are independent and can come in any order. Some builder
 * helpers append to a builder the caller passes in and leave that text in it. Others return a new
 * builder that is still open for more appends. Several methods ignore their argument and always
 * throw NullPointerException.
 */
package unnamed

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import java.nio.file.Path


object ViewAndStringHelpers {
    @JvmStatic
    fun logException(e: Exception, msg: String, tag: String) {
        // Only the exception's class name is logged, appended to msg with no separator; the
        // exception's message and stack trace are left out. For example, "Load failed: " with an
        // IOException logs "Load failed: java.io.IOException".
        Log.e(tag, msg + e.javaClass.name)
    }
    /**
     * Always throws NullPointerException; e is ignored.
     */
    @JvmStatic
    fun throwStub(e: Throwable) {
        throw NullPointerException()
    }

    /**
     * Always throws NullPointerException; path is ignored.
     */
    @JvmStatic
    fun throwPathStub(path: Path) {
        throw NullPointerException()
    }

    /**
     * Always throws NullPointerException; e is ignored.
     */
    @JvmStatic
    fun throwErrorStub(e: Throwable) {
        throw NullPointerException()
    }

    @JvmStatic
    fun throwNullStub() {
        // Always throws NullPointerException.
        throw NullPointerException()
    }

    @JvmStatic
    fun scaleOffset(value: Float, offset: Float, min: Float, max: Float): Float {
        // min is the multiplier and max the addend: (5 - 1) * 2 + 3 = 11.
        return (value - offset) * min + max
    }

    @JvmStatic
    fun hashFloatCombine(value: Float, state: Int, prime: Int): Int {
        // One hash step whose overflow wraps. For example, 0.0f (bits 0) with state 17 and prime
        // 31 gives 527.
        return (java.lang.Float.floatToIntBits(value) + state) * prime
    }

    @JvmStatic
    fun inflateLayout(parent: ViewGroup, layoutId: Int, container: ViewGroup?, attachToRoot: Boolean): View {
        // When container is non-null and attachToRoot is true, LayoutInflater returns container
        // itself rather than the inflated view.
        return LayoutInflater.from(parent.context).inflate(layoutId, container, attachToRoot)
    }

    /**
     * start is inclusive and end is exclusive, so "spiral" with 1 and 3 gives "pi". A range
     * outside the string, or one with start above end, throws StringIndexOutOfBoundsException.
     */
    @JvmStatic
    fun substringRange(str: String, start: Int, end: Int): String {
        return str.substring(start, end)
    }

    /**
     * The Int is written in decimal with its sign, so "x=", -5 and "px" give "x=-5px".
     */
    @JvmStatic
    fun concatWithInt(prefix: String, value: Int, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun concatWithTwoInts(first: String, second: Int, third: String, fourth: Int): String {
        return StringBuilder(first).append(second).append(third).append(fourth).toString()
    }

    /**
     * The fragment goes in through its toString(), so the result depends on how Fragment describes
     * itself.
     */
    @JvmStatic
    fun concatWithFragment(prefix: String, fragment: Fragment, suffix: String): String {
        return StringBuilder(prefix).append(fragment).append(suffix).toString()
    }

    /**
     * A null value is appended as the four letters "null", so "v=" with null gives "v=null".
     */
    @JvmStatic
    fun concatWithObject(prefix: String, value: Any?): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun concatStrings(first: String, second: String): String {
        return first + second
    }

    /**
     * ch is appended as a character, not as its numeric code, so "a", "b" and '!' give "ab!".
     */
    @JvmStatic
    fun concatWithChar(first: String, second: String, ch: Char): String {
        return StringBuilder(first).append(second).append(ch).toString()
    }

    @JvmStatic
    fun concatFive(s1: String, s2: String, s3: String, s4: String, s5: String): String {
        return StringBuilder(s1).append(s2).append(s3).append(s4).append(s5).toString()
    }

    /**
     * sb is changed in place and keeps both appended strings. The returned String is a snapshot
     * that later appends to sb do not affect.
     */
    @JvmStatic
    fun appendTwoAndBuild(sb: StringBuilder, first: String, second: String): String {
        sb.append(first)
        sb.append(second)
        return sb.toString()
    }

    @JvmStatic
    fun appendThreeAndBuild(sb: StringBuilder, a: String, b: String, c: String): String {
        sb.append(a)
        sb.append(b)
        sb.append(c)
        return sb.toString()
    }

    /**
     * The returned builder is left open, so the caller must append the rest and call toString()
     * itself.
     */
    @JvmStatic
    fun newBuilderWith(initial: String): StringBuilder {
        return StringBuilder().append(initial)
    }

    /**
     * Like concatWithInt, but it returns the open builder instead of the finished string, so the
     * caller can keep appending.
     */
    @JvmStatic
    fun startBuilder(prefix: String, value: Int, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun newBuilderFromFive(s1: String, s2: String, s3: String, s4: String, s5: String): StringBuilder {
        return StringBuilder(s1).append(s2).append(s3).append(s4).append(s5)
    }

    @JvmStatic
    fun appendAndReset(tempSb: StringBuilder, number: Int, sb: StringBuilder, first: String, second: String): StringBuilder {
        // tempSb keeps its contents after this; only the returned builder starts fresh. For
        // example, tempSb "a=", number 3, an empty sb and first "," leave sb as "a=3,".
        tempSb.append(number)
        sb.append(tempSb.toString())
        sb.append(first)
        // The new builder holds only second. It shares nothing with sb or tempSb, which both keep
        // what was appended to them.
        return StringBuilder(second)
    }
}
