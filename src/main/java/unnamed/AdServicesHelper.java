/*
 * Thin static wrappers that obtain the platform ad services managers for a context and create an
 * ad selection config builder, so callers reach these APIs through one place.
 */
package unnamed;

import android.adservices.adid.AdIdManager;
import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.AdSelectionManager;
import android.adservices.appsetid.AppSetIdManager;
import android.content.Context;

public abstract class AdServicesHelper {
    public static void checkAdSelectionManager(Object manager) {
        // Only checks the type; throws ClassCastException for anything else.
        AdSelectionManager selectionManager = (AdSelectionManager) manager;
    }
    /**
     * Each getter calls the platform's static get factory with the given context and returns its
     * result unchanged.
     */
    public static AdIdManager getAdIdManager(Context context) {
        return AdIdManager.get(context);
    }
    public static AdSelectionConfig.Builder newAdSelectionConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }
    public static AdSelectionManager getAdSelectionManager(Context context) {
        return AdSelectionManager.get(context);
    }
    public static AppSetIdManager getAppSetIdManager(Context context) {
        return AppSetIdManager.get(context);
    }
}
