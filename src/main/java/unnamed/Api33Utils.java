/*
 * Static wrappers for API 33 calls. They register back-navigation callbacks at default or overlay
 * priority, read a Messenger extra through the typed getParcelableExtra, and build
 * PackageInfoFlags.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * These platform calls exist only from API 33, so callers must check the SDK level before reaching
 * them.
 */
public abstract class Api33Utils {

	public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback cb) {
		// Callbacks at PRIORITY_DEFAULT run only after any callback registered on the same
		// dispatcher at overlay priority.
		dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
	}

	public static Object getClientMessengerExtra(Intent intent) {
		// The typed overload returns null when the extra is missing or is not a Messenger. The
		// result comes back as Object, so callers cast it.
		return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
	}

	public static PackageManager.PackageInfoFlags allPackageInfoFlags() {
		// Zero sets no flags, so no optional package fields are requested.
		return PackageManager.PackageInfoFlags.of(0L);
	}

	public static OnBackInvokedCallback toBackCallback(Object lambda) {
		// Throws ClassCastException if the object does not implement OnBackInvokedCallback.
		return (OnBackInvokedCallback) lambda;
	}

	// Registers with overlay priority.
	public static void registerAppCompatBackCallback(OnBackInvokedDispatcher dispatcher, androidx.appcompat.app.c cb) {
		// Overlay priority puts this callback ahead of any registered at PRIORITY_DEFAULT.
		dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, cb);
	}
}
