/*
 * Static wrappers that each make one Android platform call: SDK extension version queries, an
 * empty ResourcesLoader, a ResourcesProvider loaded from a resources table, an anonymous memory
 * file, and historical process exit reasons.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

public abstract class SdkCompat {
   public static int getAdServicesExtensionVersion() {
      return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
   }

   public static int getRExtensionVersion() {
      return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
   }

   public static ResourcesLoader createResourcesLoader() {
      return new ResourcesLoader();
   }

   public static ResourcesProvider createResourcesProvider(ParcelFileDescriptor fd) throws IOException {
      // Passing null for the assets provider loads only the table, with no asset files.
      return ResourcesProvider.loadFromTable(fd, null);
   }

   public static FileDescriptor createMemfdDescriptor() throws ErrnoException {
      // Flags of 0 leave close-on-exec unset, and the name only labels the memory file; it is not
      // a path.
      return Os.memfd_create("temp.arsc", 0);
   }

   public static List getHistoricalExitReasons(ActivityManager am) {
      // A null package, pid 0 and max 0 ask for every recorded exit of the caller's own package.
      return am.getHistoricalProcessExitReasons((String) null, 0, 0);
   }

   public static List getHistoricalExitReasonsForProcess(ActivityManager am, String packageName) {
      // A max of 1 returns only the most recent exit record for the given package.
      return am.getHistoricalProcessExitReasons(packageName, 0, 1);
   }

   public static void doNothing() {}

   public static int getSExtensionVersion() {
      return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
   }
}
