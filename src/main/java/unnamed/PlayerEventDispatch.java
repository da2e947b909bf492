/*
 * Gives a no-op target for each qh.e callback shape, picked by Java overload resolution on the
 * static types of the arguments; nothing is stored or returned.
 */
package unnamed;

import com.applovin.impl.af;
import com.applovin.impl.fo;
import com.applovin.impl.nh;
import com.applovin.impl.ph;
import com.applovin.impl.po;
import com.applovin.impl.qh;
import com.applovin.impl.sd;
import com.applovin.impl.to;
import com.applovin.impl.ud;
import com.applovin.impl.xq;

import java.util.List;

// Empty listener callbacks; each one ignores its arguments.
public abstract class PlayerEventDispatch {
    public static void ignore(qh.e listener) {
    }

    public static void ignore(qh.e listener, float value) {
    }

    /**
     * ignore, skip and discard all take (qh.e, int); Java forbids two methods with the same name
     * and parameter types, so each copy of this shape needs its own name.
     */
    public static void ignore(qh.e listener, int value) {
    }

    public static void ignore(qh.e listener, int first, int second) {
    }

    public static void ignore(qh.e listener, af value) {
    }

    public static void ignore(qh.e listener, fo value, int code) {
    }

    public static void ignore(qh.e listener, nh value) {
    }

    public static void ignore(qh.e listener, ph value) {
    }

    public static void ignore(qh.e listener, po first, to second) {
    }

    public static void ignore(qh.e listener, com.applovin.impl.q6 value) {
    }

    public static void ignore(qh.e listener, qh.b value) {
    }

    public static void ignore(qh.e listener, qh.f first, qh.f second, int code) {
    }

    public static void ignore(qh.e listener, qh source, qh.d value) {
    }

    public static void ignore(qh.e listener, sd value, int code) {
    }

    public static void ignore(qh.e listener, ud value) {
    }

    public static void ignore(qh.e listener, xq value) {
    }

    public static void ignore(qh.e listener, List values) {
    }

    public static void ignore(qh.e listener, boolean flag) {
    }

    /**
     * The (boolean, int) and (int, boolean) overloads differ only in order, so a call with
     * (listener, true, 1) resolves here and (listener, 1, true) to the int-first version further
     * down.
     */
    public static void ignore(qh.e listener, boolean flag, int code) {
    }

    public static void skip(qh.e listener, int value) {
    }

    public static void ignore(qh.e listener, int value, boolean flag) {
    }

    public static void skip(qh.e listener, nh value) {
    }

    /**
     * Four methods share the (qh.e, boolean) shape, under the names ignore, skip, discard and
     * drop.
     */
    public static void skip(qh.e listener, boolean flag) {
    }

    public static void discard(qh.e listener, int value) {
    }

    public static void discard(qh.e listener, boolean flag) {
    }

    public static void drop(qh.e listener, boolean flag) {
    }
}
