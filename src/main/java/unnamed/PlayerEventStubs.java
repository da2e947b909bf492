/*
 * Twenty static player event hooks, each taking a qh.c listener plus an event payload, and each
 * with an empty body. A call returns at once without touching the listener or its arguments, so
 * any event routed here is dropped.
 */
package unnamed;

import com.applovin.impl.fo;
import com.applovin.impl.nh;
import com.applovin.impl.ph;
import com.applovin.impl.po;
import com.applovin.impl.qh;
import com.applovin.impl.sd;
import com.applovin.impl.to;
import com.applovin.impl.ud;

public abstract class PlayerEventStubs {
    /**
     * Several hooks share this signature, such as onIntStateEvent and onIntEventAlt; since all are
     * empty, they cannot be told apart by their effect.
     */
    public static void onIntEvent(qh.c listener, int value) { }
    public static void onTrackIntEvent(qh.c listener, fo track, int value) { }
    public static void onValueEvent(qh.c listener, nh value) { }
    public static void onObjectEvent(qh.c listener, ph value) { }
    public static void onPairEvent(qh.c listener, po first, to second) { }
    public static void onNestedEvent(qh.c listener, qh.b value) { }
    /**
     * The old and new qh.f values and the reason are ignored, so no position change reaches the
     * listener.
     */
    public static void onFormatChangeEvent(qh.c listener, qh.f oldPosition, qh.f newPosition, int reason) { }
    public static void onTimelineEvent(qh.c listener, qh source, qh.d state) { }
    public static void onItemIntEvent(qh.c listener, sd item, int value) { }
    public static void onDataEvent(qh.c listener, ud data) { }
    public static void onBooleanIntEvent(qh.c listener, boolean flag, int value) { }
    public static void onSingleEvent(qh.c listener) { }
    public static void onSecondaryValueEvent(qh.c listener, nh value) { }
    public static void onBooleanEvent(qh.c listener, boolean flag) { }
    public static void onBooleanIntPairEvent(qh.c listener, boolean flag, int value) { }
    public static void onIntStateEvent(qh.c listener, int value) { }
    public static void onBooleanStateEvent(qh.c listener, boolean flag) { }
    public static void onBooleanFlagEvent(qh.c listener, boolean flag) { }
    public static void onIntEventAlt(qh.c listener, int value) { }
    public static void onBooleanToggleEvent(qh.c listener, boolean flag) { }
}
