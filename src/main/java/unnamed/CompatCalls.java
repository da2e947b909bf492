/*
 * Thin static wrappers, each doing one platform constructor call, field set or method call, with
 * no checks added. Several wrapped APIs, such as NotificationChannel, InMemoryDexClassLoader,
 * ColorSpace and java.nio.file, need Android 8.0 (API 26) or later, so callers must check the
 * level first.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.StrictMode;

import dalvik.system.InMemoryDexClassLoader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

public abstract class CompatCalls {
    public static void doNothing() {
    }

    public static NotificationChannel createLowChannel(String id, String name) {
        // Posts to this channel make no sound.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * The dex bytes come from the buffer's remaining content, and loader becomes the parent for
     * class lookup delegation.
     */
    public static InMemoryDexClassLoader createInMemoryDexLoader(ByteBuffer buffer, ClassLoader loader) {
        return new InMemoryDexClassLoader(buffer, loader);
    }

    public static FileSystemException newFileSystemException(String file) {
        return new FileSystemException(file);
    }

    public static void stub() {
    }

    /**
     * Unlike startService, a service started this way must call startForeground soon after, or the
     * system stops it with an error.
     */
    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    /**
     * File system errors, such as a missing path, propagate to the caller as IOException.
     */
    public static void setModifiedTime(Path path, FileTime time) throws IOException {
        Files.setLastModifiedTime(path, time);
    }
}
