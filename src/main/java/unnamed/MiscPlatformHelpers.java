/*
 * Unrelated static one-liners over platform and JDK calls.
 */
package unnamed;

import android.media.AudioRouting;
import android.widget.Toolbar;

import java.util.Comparator;
import java.util.PriorityQueue;

public abstract class MiscPlatformHelpers {
    public static AudioRouting.OnRoutingChangedListener castRoutingListener(Object obj) {
        // Throws ClassCastException when obj is of another type; null passes through unchanged.
        return (AudioRouting.OnRoutingChangedListener) obj;
    }

    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        // A null comparator makes the queue use the elements' natural ordering.
        return new PriorityQueue(comparator);
    }

    public static void resetTitleMarginStart(Toolbar toolbar) {
        toolbar.setTitleMarginStart(0);
    }
}
