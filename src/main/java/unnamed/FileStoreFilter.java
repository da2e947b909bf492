/*
 * Filters directory listings: for each entry, accept hands the directory, the stored prefix and
 * the entry name to FileStore.a and returns its answer.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.File;
import java.io.FilenameFilter;

public final class FileStoreFilter implements FilenameFilter {
    public final String prefix;

    public FileStoreFilter(String str) {
        this.prefix = str;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        return FileStore.a(file, this.prefix, str);
    }
}
