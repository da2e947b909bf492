/*
 * Converts a Path to a java.io.File through Path.toFile. The switch on the stored type has only a
 * default branch, so every type code returns the same File.
 */
package unnamed;

import java.io.File;
import java.nio.file.Path;
import java.util.function.Function;

public final class PathToFileFunction implements Function {
    public final int type;

    public PathToFileFunction(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        // Path.toFile throws UnsupportedOperationException for paths outside the default file
        // system.
        File file = ((Path) obj).toFile();
        switch (i) {
            default:
                return file;
        }
    }
}
