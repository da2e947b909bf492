/*
 * Static one-liners for notification channels and NIO file operations; nothing is kept between
 * calls.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;

import org.apache.commons.io.file.AccumulatorPathVisitor;

public abstract class NotificationFileHelpers {
    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel getGmsChannel(NotificationManager notificationManager) {
        // Returns null if no channel with this id has been registered; createGmsChannel uses the
        // same id, so passing its result to createNotificationChannel makes this lookup find it.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createGmsChannel(String channelName) {
        return new NotificationChannel("com.google.android.gms.availability", channelName, 4);
    }

    public static void setPosixPermissions(Path path, HashSet permissions) throws IOException {
        // Throws UnsupportedOperationException on a file system without POSIX attributes.
        Files.setPosixFilePermissions(path, permissions);
    }

    public static void walkTree(Path path, HashSet options, int maxDepth, AccumulatorPathVisitor visitor) throws IOException {
        // A maxDepth of 0 visits only path itself; a negative value throws
        // IllegalArgumentException.
        Files.walkFileTree(path, options, maxDepth, visitor);
    }
}
