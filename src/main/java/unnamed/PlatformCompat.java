/*
 * Static wrappers around single platform calls: broadcast receiver registration with export flags,
 * sticky intent lookup, socket options, audio focus builders and release, a job battery constraint
 * and a fixed duration.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.time.Duration;

public abstract class PlatformCompat {

    /**
     * Registers with RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not delivered;
     * registerPrivateReceiver below makes the identical call.
     */
    public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Sets option 25 to the value 1 at the given level; the option number is passed through as
     * given.
     */
    public static void setSocketOptionInt(FileDescriptor fd, int protocolLevel) throws ErrnoException {
        Os.setsockoptInt(fd, protocolLevel, 25, 1);
    }

    public static void registerPrivateReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * A null receiver registers nothing and returns the current sticky intent matching the filter,
     * or null if there is none.
     */
    public static Intent getStickyIntent(Context context, IntentFilter filter) {
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static AudioFocusRequest.Builder newAudioFocusBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static AudioFocusRequest.Builder copyAudioFocusBuilder(AudioFocusRequest request) {
        return new AudioFocusRequest.Builder(request);
    }

    /**
     * Returns a new 30-minute Duration on each call.
     */
    public static Duration getThirtyMinuteDuration() {
        return Duration.ofMinutes(30L);
    }

    public static void doNothing() {
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder) {
        builder.setRequiresBatteryNotLow(true);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * The result code from abandonAudioFocusRequest is discarded, so a failed release is not
     * reported to the caller.
     */
    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest request) {
        audioManager.abandonAudioFocusRequest(request);
    }

    public static void setSocketOptionFlag(FileDescriptor fd, int protocolLevel) throws ErrnoException {
        Os.setsockoptInt(fd, protocolLevel, 11, 1);
    }
}
