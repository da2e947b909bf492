/*
 * Static one-line forwarders to window-inset, view, audio-attribute and parcel platform APIs; none
 * keeps state, and each inset setter changes only the builder passed in.
 */
package unnamed;

import android.graphics.Insets;
import android.media.AudioAttributes;
import android.os.Parcel;
import android.view.View;
import android.view.WindowInsets;

public abstract class PlatformCompatHelpers {
    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder copyWindowInsetsBuilder(WindowInsets windowInsets) {
        // Starts from the values of the given insets instead of an empty builder, so only the
        // setters called afterwards change them.
        return new WindowInsets.Builder(windowInsets);
    }

    public static void applyTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void applyCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    public static void readFlag(Parcel parcel) {
        // The value read is dropped, but the parcel's read position still moves past it, which
        // keeps later reads lined up with how the data was written.
        parcel.readBoolean();
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsetsCompat(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemGestureInsetsCompat(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
}
