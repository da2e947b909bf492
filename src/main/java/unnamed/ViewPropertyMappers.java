/*
 * Static helpers that register named view attributes with an inspector PropertyMapper and return
 * the ids it assigns. Tint and tint-mode attributes are mapped as objects. The auto-size text
 * sizes and step granularity are mapped as ints, and autoSizeTextType as an int enum. The file
 * also has one helper that creates an UninitializedPropertyMapException and one that turns on TLS
 * session tickets for a socket.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.function.IntFunction;

import javax.net.ssl.SSLSocket;

public abstract class ViewPropertyMappers {
    public static int mapBackgroundTint(PropertyMapper mapper) {
        // The returned id is the value an InspectionCompanion keeps so it can later write this
        // property's value through a PropertyReader.
        return mapper.mapObject("backgroundTint", R.attr.backgroundTint);
    }

    public static int mapBackgroundTintMode(PropertyMapper mapper) {
        return mapper.mapObject("backgroundTintMode", R.attr.backgroundTintMode);
    }

    public static int mapButtonTint(PropertyMapper mapper) {
        return mapper.mapObject("buttonTint", R.attr.buttonTint);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper mapper) {
        return mapper.mapInt("autoSizeMinTextSize", R.attr.autoSizeMinTextSize);
    }

    public static int mapButtonTintMode(PropertyMapper mapper) {
        return mapper.mapObject("buttonTintMode", R.attr.buttonTintMode);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper mapper) {
        return mapper.mapInt("autoSizeMaxTextSize", R.attr.autoSizeMaxTextSize);
    }

    public static int mapCheckMarkTint(PropertyMapper mapper) {
        return mapper.mapObject("checkMarkTint", R.attr.checkMarkTint);
    }

    /**
     * An InspectionCompanion throws this from readProperties when its properties have not been
     * mapped yet.
     */
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static int mapCheckMarkTintMode(PropertyMapper mapper) {
        return mapper.mapObject("checkMarkTintMode", R.attr.checkMarkTintMode);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper mapper) {
        return mapper.mapInt("autoSizeStepGranularity", R.attr.autoSizeStepGranularity);
    }

    public static int mapDrawableTint(PropertyMapper mapper) {
        return mapper.mapObject("drawableTint", R.attr.drawableTint);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // SSLSockets accepts only sockets that isSupportedSocket reports as supported, and throws
        // IllegalArgumentException for any other socket.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static int mapDrawableTintMode(PropertyMapper mapper) {
        return mapper.mapObject("drawableTintMode", R.attr.drawableTintMode);
    }

    public static int mapAutoSizeTextType(PropertyMapper mapper, IntFunction function) {
        // The IntFunction turns each enum int into the name the inspector displays for it.
        return mapper.mapIntEnum("autoSizeTextType", R.attr.autoSizeTextType, function);
    }
}
