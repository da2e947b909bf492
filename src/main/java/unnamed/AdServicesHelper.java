package unnamed;

import android.adservices.adid.AdIdManager;
import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.AdSelectionManager;
import android.adservices.appsetid.AppSetIdManager;

public abstract class AdServicesHelper {
    /**
     * A null argument passes the cast without error. Only a non-null object of another class
     * throws.
     */
    public static void checkAdSelectionManager(Object manager) {
        // Only checks the type; throws ClassCastException for anything else.
        AdSelectionManager selectionManager = (AdSelectionManager) manager;
    }
    public static AdIdManager getAdIdManager() {
        // Nothing is cached here. Each of these getters goes back to the platform every time it is
        // called.
        return AdIdManager.get(null);
    }
    public static AdSelectionConfig.Builder newAdSelectionConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }
    public static AdSelectionManager getAdSelectionManager() {
        return AdSelectionManager.get(null);
    }
    public static AppSetIdManager getAppSetIdManager() {
        return AppSetIdManager.get(null);
    }
}
