/*
 * Static helpers that build and describe a notification channel for call reminders. Also holds
 * single-call wrappers for a Configuration field and for creating symbolic links.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class ReminderUtils {
    public static NotificationChannel createReminderChannel() {
        // The id and the user-visible name are the same string.
        return new NotificationChannel("CallReminderNotificationReceiver", "CallReminderNotificationReceiver", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setReminderDescription(NotificationChannel channel) {
        channel.setDescription("CallReminderNotificationReceiver");
    }

    /**
     * value should hold Configuration COLOR_MODE bits; the field is set directly, with no
     * validation.
     */
    public static void setColorMode(Configuration configuration, int value) {
        configuration.colorMode = value;
    }

    public static void checkPath(Object obj) {
        Path path = (Path) obj;
    }

    /**
     * Throws IOException on failure. Throws UnsupportedOperationException if attrs holds an
     * attribute that cannot be set atomically while creating the link.
     */
    public static void createSymbolicLink(Path link, Path target, FileAttribute[] attrs) throws IOException {
        Files.createSymbolicLink(link, target, attrs);
    }
}
