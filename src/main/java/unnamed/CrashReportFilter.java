/*
 * File name filter whose accept rule is delegated to one of two static
 * CrashlyticsReportPersistence checks, picked by kind.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashReportFilter implements FilenameFilter {
    public final int kind;

    @Override
    public final boolean accept(File file, String name) {
        // Only kind 2 uses check a; kinds such as 0, 1 or 3 all use b.
        switch(this.kind) {
            case 2:
                return CrashlyticsReportPersistence.a(file, name);
            default:
                return CrashlyticsReportPersistence.b(file, name);
        }
    }

    public CrashReportFilter(int kind) {
        this.kind = kind;
    }
}
