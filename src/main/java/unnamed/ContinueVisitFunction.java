/*
 * Maps a path and the IOException raised while visiting it to FileVisitResult.CONTINUE, so a file
 * walk using it skips the failure and carries on.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOBiFunction;

public final class ContinueVisitFunction implements IOBiFunction {
    @Override
    public final Object apply(Object obj, Object obj2) {
        Path path = (Path) obj;
        IOException exception = (IOException) obj2;
        int unused = FileUtils.a;
        return FileVisitResult.CONTINUE;
    }
}
