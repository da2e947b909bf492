/*
 * Groups three one-line file helpers: building a path under the parent directory, setting POSIX
 * permissions and clearing the DOS read-only flag.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.DosFileAttributeView;
import java.util.Set;

public abstract class FileAttributeUtils {
    public static Path resolveParentPath(String[] names) {
        // With names {"a", "b"} the result is ../a/b on a '/' file system; it stays relative and
        // is not normalized.
        return Paths.get("..", names);
    }

    public static void applyPosixPermissions(Path path, Set permissions) throws IOException {
        // On file systems without a POSIX attribute view, Files.setPosixFilePermissions throws
        // UnsupportedOperationException.
        Files.setPosixFilePermissions(path, permissions);
    }

    public static void clearReadOnly(DosFileAttributeView dosFileAttributeView) throws IOException {
        dosFileAttributeView.setReadOnly(false);
    }
}
