/*
 * Static helpers around platform calls. They set an integer socket option, create and describe
 * notification channels, get a JobIntentService engine's binder, build a POSIX permission set and
 * call ThreadLocal.withInitial.
 */
package unnamed;

import android.app.NotificationChannel;
import android.os.IBinder;
import android.system.ErrnoException;
import android.system.Os;

import androidx.core.app.JobIntentService;
import androidx.emoji2.text.flatbuffer.a_2;

import java.io.FileDescriptor;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

public abstract class NotificationHelper {
    public static void setSocketOption(FileDescriptor fileDescriptor, int level, int option) throws ErrnoException {
        // The caller picks level and option, but the value written is always 16. A failing system
        // call throws ErrnoException.
        Os.setsockoptInt(fileDescriptor, level, option, 16);
    }

    public static NotificationChannel createUpdateChannel() {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; here the id and the visible name
        // are the same string.
        return new NotificationChannel("UpdateNotificationReceiver", "UpdateNotificationReceiver", 3);
    }

    public static NotificationChannel createForegroundChannel(String name) {
        // The id is fixed and only the visible name comes from the caller; importance 2 is
        // IMPORTANCE_LOW.
        return new NotificationChannel("new_calldorado_foreground_service", name, 2);
    }

    public static IBinder getServiceBinder(JobIntentService.JobServiceEngineImpl jobServiceEngineImpl) {
        return jobServiceEngineImpl.getBinder();
    }

    public static Set createPosixPermissions() {
        // The set grants the owner read and write and gives group and others nothing.
        return PosixFilePermissions.fromString("rw-------");
    }

    public static void setUpdateChannelDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("UpdateNotificationReceiver");
    }

    public static void createThreadLocal(a_2 initialSupplier) {
        ThreadLocal.withInitial(initialSupplier);
    }
}
