/*
 * Static wrappers around Android media APIs for offloaded AudioTrack playback, the audio capture
 * policy and video PerformancePoint creation. Each wrapper forwards to one platform call, and
 * these platform calls need API level 29 or newer.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;

public abstract class MediaHelper {
    /**
     * The body is empty, so calling this has no effect.
     */
    public static void doNothing() {
    }

    public static void setOffloadedPlayback(AudioTrack.Builder builder, boolean offloaded) {
        builder.setOffloadedPlayback(offloaded);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder) {
        // Other apps may capture this audio.
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        // The fixed point is 1280 by 720 pixels at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }
}
