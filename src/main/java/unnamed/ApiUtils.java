/*
 * Three stateless one-line static wrappers around platform and JDK calls, so they may be called in
 * any order.
 */
package unnamed;

import android.app.Notification;

import java.io.IOException;
import java.nio.channels.SeekableByteChannel;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ApiUtils {
    // (long[] array, int startInclusive, int endExclusive) → Spliterator.OfLong
    public static Spliterator.OfLong spliteratorOfLongs(long[] array, int start, int end) {
        // Spliterators adds SIZED and SUBSIZED to the 0 passed here. A bad range, such as end 5 on
        // a length-4 array, throws ArrayIndexOutOfBoundsException.
        return Spliterators.spliterator(array, start, end, 0);
    }

    public static Notification.DecoratedMediaCustomViewStyle createDecoratedMediaStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static void setChannelPosition(SeekableByteChannel channel, long pos) throws IOException {
        channel.position(pos);
    }
}
