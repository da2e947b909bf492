/*
 * Collects one-line wrappers for three platform areas: registering view attributes with a
 * layout-inspector PropertyMapper, reading per-technology cell signal strengths, and setting a
 * notification delegate or WebView render-process client. Each mapper call registers an attribute
 * name with its resource id and returns the int property id the mapper assigns. A caller later
 * writes values against those ids when it reads a view's properties.
 */
package unnamed;

import android.app.NotificationManager;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.view.inspector.PropertyMapper;
import android.webkit.WebView;

import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.List;
import java.util.function.IntFunction;

public abstract class ViewAttributeMappers {
    public static int mapImeOptions(PropertyMapper propertyMapper) {
        // Attributes from android.R.attr use platform ids, while the others use this app's R.attr,
        // so which R is chosen decides the id recorded for a name.
        return propertyMapper.mapInt("imeOptions", android.R.attr.imeOptions);
    }

    public static int mapMaxWidth(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    public static int mapIconifiedByDefault(PropertyMapper propertyMapper) {
        return propertyMapper.mapBoolean("iconifiedByDefault", R.attr.iconifiedByDefault);
    }

    public static int mapQueryHint(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("queryHint", R.attr.queryHint);
    }

    public static int mapBaselineAlignedChildIndex(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    /**
     * Unlike the other mappers, this one takes its attribute id from the caller rather than from a
     * fixed constant.
     */
    public static int mapIconPadding(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("iconPadding", i);
    }

    /**
     * The IntFunction turns the raw int into a display name; for orientation, 0 gives "horizontal"
     * and 1 gives "vertical".
     */
    public static int mapOrientation(PropertyMapper propertyMapper, IntFunction intFunction) {
        return propertyMapper.mapIntEnum("orientation", android.R.attr.orientation, intFunction);
    }

    public static List getCellSignalStrengthsLte(SignalStrength signalStrength) {
        // With a class filter, getCellSignalStrengths returns only entries of that technology, and
        // the list is empty when none is present.
        return signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
    }

    /**
     * Makes a fixed package the app's notification delegate; clearNotificationDelegate reverses
     * this by passing null.
     */
    public static void setNotificationDelegateGms(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearRenderProcessClient(WebView webView) {
        // Passing null removes any render-process client set earlier on this WebView.
        webView.setWebViewRenderProcessClient(null);
    }

    public static int mapGravity(PropertyMapper propertyMapper) {
        // mapGravity decodes the packed gravity bits into names rather than showing one raw int.
        return propertyMapper.mapGravity("gravity", android.R.attr.gravity);
    }

    public static int mapShowDividers(PropertyMapper propertyMapper, IntFunction intFunction) {
        // mapIntFlag treats the value as a bit set, so the IntFunction returns the names of all
        // flags set in it rather than a single enum name.
        return propertyMapper.mapIntFlag("showDividers", R.attr.showDividers, intFunction);
    }

    public static List getCellSignalStrengthsCdma(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthCdma.class);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate((String) null);
    }

    public static int mapWeightSum(PropertyMapper propertyMapper) {
        // weightSum is mapped as a float because layout weights can be fractional.
        return propertyMapper.mapFloat("weightSum", android.R.attr.weightSum);
    }

    public static List getCellSignalStrengthsWcdma(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthWcdma.class);
    }

    public static int mapDivider(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("divider", R.attr.divider);
    }

    public static int mapDividerPadding(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("dividerPadding", R.attr.dividerPadding);
    }

    public static int mapMeasureWithLargestChild(PropertyMapper propertyMapper) {
        return propertyMapper.mapBoolean("measureWithLargestChild", R.attr.measureWithLargestChild);
    }
}
