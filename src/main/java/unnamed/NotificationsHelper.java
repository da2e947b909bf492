/*
 * Static helpers that build notification channels, set job constraints and walk a file tree. A
 * channel is created and described in separate calls, so the caller passes the created channel
 * back in to set its description.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;

import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.file.CountingPathVisitor;

public abstract class NotificationsHelper {
    public static NotificationChannel createReminderChannel() { return new NotificationChannel("reminder_channel_id", "Reminders", NotificationManager.IMPORTANCE_DEFAULT); }
    public static void setReminderChannelDescription(NotificationChannel channel) { channel.setDescription("Create reminders easily."); }
    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean value) { builder.setRequiresBatteryNotLow(value); }
    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean value) { builder.setRequiresStorageNotLow(value); }

    public static NotificationChannel createReoptinChannel() { return new NotificationChannel("ReoptinNotificationReceiver", "ReoptinNotificationReceiver", NotificationManager.IMPORTANCE_DEFAULT); }
    public static void setReoptinChannelDescription(NotificationChannel channel) { channel.setDescription("ReoptinNotificationReceiver"); }

    public static void walkFileTree(CountingPathVisitor visitor, Path dir) {
        // Files.walkFileTree declares IOException. rethrowUnchecked lets it escape unwrapped, even
        // though this method declares no checked exception.
        try { Files.walkFileTree(dir, visitor); } catch (Throwable t) { throw rethrowUnchecked(t); }
    }
    /**
     * T is inferred as RuntimeException at the call site, so the cast is erased and the original
     * throwable is thrown as it is. The return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T { throw (T) t; }
    public static FileSystemException createFileDeleteException() {
        // The single-argument constructor stores this text as the exception's file, and
        // getMessage() returns it.
        return new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.");
    }
}
