/*
 * Supplies one-line setters over TrackChangeEvent.Builder, plus one over PlaybackMetrics.Builder,
 * so a caller can fill in a track-change event's state, reason, format and size field by field.
 * Each setter drops the builder's return value.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class TrackChangeBuilderUtil {
    /**
     * Width and height are set separately, in pixels for video tracks, and values pass through
     * unchecked.
     */
    public static void applyWidth(TrackChangeEvent.Builder builder, int i) {
        builder.setWidth(i);
    }

    /**
     * Codec and MIME strings are stored as given; for example, the container type might be
     * "video/mp4" and the sample type "video/avc".
     */
    public static void applyCodecName(TrackChangeEvent.Builder builder, String str) {
        builder.setCodecName(str);
    }

    public static void applyHeight(TrackChangeEvent.Builder builder, int i) {
        builder.setHeight(i);
    }

    public static void applyChannelCount(TrackChangeEvent.Builder builder, int i) {
        builder.setChannelCount(i);
    }

    /**
     * Unlike its neighbours, this setter targets the metrics builder rather than a track-change
     * builder.
     */
    public static void applyDrmType(PlaybackMetrics.Builder builder, int i) {
        builder.setDrmType(i);
    }

    /**
     * Writes TRACK_STATE_OFF; applyTrackStateOne writes TRACK_STATE_ON.
     */
    public static void applyTrackStateZero(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }

    /**
     * The reason is one of TrackChangeEvent's reason constants, passed through unchecked.
     */
    public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int i) {
        builder.setTrackChangeReason(i);
    }

    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setContainerMimeType(str);
    }

    public static void applyTrackStateOne(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }

    /**
     * The bitrate is an int passed through unchanged.
     */
    public static void applyBitrate(TrackChangeEvent.Builder builder, int i) {
        builder.setBitrate(i);
    }

    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setSampleMimeType(str);
    }
}
