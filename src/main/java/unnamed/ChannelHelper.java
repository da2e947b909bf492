/*
 * Static one-line wrappers around platform calls. They create and describe notification channels,
 * check file types with java.nio, build paths, start a foreground service and get a
 * JobServiceEngine's binder. The wrappers share no state, and each only forwards its arguments to
 * the platform call.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobServiceEngine;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class ChannelHelper {
    public static void setChannelDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Get call information results in the end of every call");
    }

    /**
     * Files.isRegularFile follows symbolic links by default and returns false when the path does
     * not exist or cannot be read.
     */
    public static boolean isRegularFile(Path path) {
        return Files.isRegularFile(path);
    }

    public static NotificationChannel createCallerIdChannel() {
        // Changing the id makes a separate channel rather than updating this one.
        return new NotificationChannel("14423", "Caller ID Channel", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createDefaultChannel() {
        // Like the Caller ID channel, this one uses high importance, but its id is "1234".
        return new NotificationChannel("1234", "Lumora", NotificationManager.IMPORTANCE_HIGH);
    }

    public static IBinder getServiceBinder(JobServiceEngine jobServiceEngine) {
        return jobServiceEngine.getBinder();
    }

    public static Path buildPath(String[] parts) {
        // The empty first element contributes nothing, so the non-empty strings in parts are
        // joined with the default separator into a relative path. For example, {"a", "b"} gives
        // a/b.
        return Paths.get("", parts);
    }

    public static void clearChannelDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("");
    }

    public static void startForegroundService(Context context, Intent intent) {
        // On Android the started service must call startForeground shortly afterwards, or the
        // system stops it.
        context.startForegroundService(intent);
    }

    public static boolean isDirectory(Path path) {
        return Files.isDirectory(path);
    }

    /**
     * Unlike the two channels above, this one uses default importance, not high.
     */
    public static NotificationChannel createStatChannel() {
        return new NotificationChannel("Stat_debug", "Stat", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
