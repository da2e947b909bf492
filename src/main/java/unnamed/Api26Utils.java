/*
 * Static wrappers around platform calls from API 26 onward, so version checks can stay with the
 * callers. They clear BitmapFactory.Options color fields to null, create and look up a fixed-id
 * fallback notification channel, and register receivers from a JobService as not exported. They
 * also apply an inverse canvas clip and delete a file through NIO. The class is abstract and holds
 * only static members.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobService;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.calldorado.receivers.ActionReceiver;
import com.calldorado.receivers.chain.PhoneStateReceiver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public abstract class Api26Utils {
    /**
     * Clears an output field that a decode fills in. A later decode with the same Options sets it
     * again.
     */
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    /**
     * Uses the same channel id that createFallbackChannel creates, so this returns null until that
     * channel has been registered with the manager.
     */
    public static NotificationChannel getFallbackChannel(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    /**
     * IMPORTANCE_DEFAULT allows sound but no heads-up display. The same id passed twice refers to
     * one channel.
     */
    public static NotificationChannel createFallbackChannel(String name) {
        // The name is what the user sees in settings; the id is fixed.
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void registerActionReceiver(JobService service, ActionReceiver receiver, IntentFilter filter) {
        // Only this app's own broadcasts reach the receiver.
        service.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerPhoneStateReceiver(JobService service, PhoneStateReceiver receiver, IntentFilter filter) {
        service.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        // Unlike the out fields, this is an input that the next decode using these Options reads.
        options.inPreferredColorSpace = null;
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        // Canvas.clipOutRect needs API 26, which is why it is kept behind this helper.
        canvas.clipOutRect(rect);
    }

    /**
     * A missing file is not an error and simply returns. A non-empty directory or an I/O failure
     * throws IOException.
     */
    public static void deleteIfExists(Path path) throws IOException {
        Files.deleteIfExists(path);
    }
}
