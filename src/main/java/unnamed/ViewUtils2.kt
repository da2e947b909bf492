package unnamed

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.util.InlineClassHelper_commonStubsKt
import androidx.fragment.app.Fragment

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter
import com.applovin.mediation.adapters.GoogleMediationAdapter

import java.nio.file.Path

import kotlin.ULong
import kotlin.jvm.internal.FunctionImpl

object ViewUtils2 {
    @JvmStatic
    fun logException(e: Exception, msg: String, tag: String) {
        // Only the exception's class name is logged, appended to msg with no separator; the
        // exception's message and stack trace are left out. For example, "Load failed: " with an
        // IOException logs "Load failed: java.io.IOException".
        Log.e(tag, msg + e.javaClass.name)
    }
    @JvmStatic
    fun appendAndLogAdManager(sb: StringBuilder, suffix: String, loggable: GoogleAdManagerMediationAdapter) {
        // sb is mutated, so the caller's builder keeps the suffix and each call logs all of the
        // text accumulated so far.
        sb.append(suffix)
        loggable.log(sb.toString())
    }
    @JvmStatic
    fun appendAndLogMediation(sb: StringBuilder, suffix: String, loggable: GoogleMediationAdapter) {
        sb.append(suffix)
        loggable.log(sb.toString())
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
    fun requireFiniteDp(value: Float, density: Density) {
        if (!density.w0(value).isInfinite()) {
            InlineClassHelper_commonStubsKt.a()
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun requireSpPacked(packed: Long) {
        // 4294967296L is the Sp unit type
        check(TextUnitType.a(TextUnit.b(packed), 4294967296L)) { "Only Sp can convert to Px" }
        InlineClassHelper_commonStubsKt.b()
        throw NullPointerException()
    }

    @JvmStatic
    fun convertSpToPx(packed: Long, density: Density): Float {
        check(TextUnitType.a(TextUnit.b(packed), 4294967296L)) { "Only Sp can convert to Px" }
        // Any unit other than Sp fails the check before density is used.
        return density.w0(density.r(packed))
    }

    @JvmStatic
    fun throwNullStub() {
        // Always throws NullPointerException.
        throw NullPointerException()
    }

    @JvmStatic
    fun requireUnspecified(packed: Long) {
        // Two packed NaN floats
        if (packed != 9205357640488583168L) {
            InlineClassHelper_commonStubsKt.b()
            throw NullPointerException()
        }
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
    fun hashULongCombine(value: Long, state: Int, prime: Int): Int {
        return (ULong.a(value) + state) * prime
    }

    @JvmStatic
    fun inflateLayout(parent: ViewGroup, layoutId: Int, container: ViewGroup?, attachToRoot: Boolean): View {
        // When container is non-null and attachToRoot is true, LayoutInflater returns container
        // itself rather than the inflated view.
        return LayoutInflater.from(parent.context).inflate(layoutId, container, attachToRoot)
    }

    @JvmStatic
    fun readCompositionLocal(
        composer: Composer,
        key: Int,
        sourceInformation: String,
        local: StaticProvidableCompositionLocal<*>
    ): Any? {
        composer.q(key, sourceInformation)
        // v is read between the q and s calls; keep the three calls in this order.
        val value = composer.v(local)
        composer.s()
        return value
    }

    @JvmStatic
    fun readValue(reader: androidx.emoji2.text.flatbuffer.a_2): Any? {
        return reader.get()
    }

    @JvmStatic
    fun substringRange(str: String, start: Int, end: Int): String {
        return str.substring(end, str.length - start)
    }

    @JvmStatic
    fun concatWithInt(prefix: String, value: Int, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun concatWithTwoInts(first: String, second: Int, third: String, fourth: Int): String {
        return StringBuilder(first).append(second).append(third).append(fourth).toString()
    }

    @JvmStatic
    fun concatWithFragment(prefix: String, fragment: Fragment, suffix: String): String {
        return StringBuilder(prefix).append(fragment).append(suffix).toString()
    }

    @JvmStatic
    fun concatWithObject(prefix: String, value: Any?): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun concatStrings(first: String, second: String): String {
        return first + second
    }

    @JvmStatic
    fun concatWithChar(first: String, second: String, ch: Char): String {
        return StringBuilder(first).append(second).append(ch).toString()
    }

    @JvmStatic
    fun concatFive(s1: String, s2: String, s3: String, s4: String, s5: String): String {
        return StringBuilder(s1).append(s2).append(s3).append(s4).append(s5).toString()
    }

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

    @JvmStatic
    fun newBuilderWith(initial: String): StringBuilder {
        return StringBuilder().append(initial)
    }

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
        return StringBuilder(second)
    }

    @JvmStatic
    fun createUnsupported(f: FunctionImpl, arity: Int): UnsupportedOperationException {
        // f.a(arity) runs before returning. The exception is returned rather than thrown, so the
        // caller must throw it.
        f.a(arity)
        return UnsupportedOperationException()
    }
}
