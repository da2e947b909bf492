/*
 * Wraps a file filter as a java.util.function.Predicate over paths, so it can be used wherever a
 * plain predicate is expected.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.function.Predicate;

import org.apache.commons.io.file.PathFilter;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.filefilter.IOFileFilter;

// Accepts a path when the filter answers CONTINUE for it
public final class PathFilterPredicate implements Predicate {
    public final PathFilter filter;
    /**
     * The only constructor sets this to false, so test() passes null attributes to the filter.
     */
    public final boolean followLinks;

    public PathFilterPredicate(IOFileFilter pathFilter) {
        this.filter = pathFilter;
        this.followLinks = false;
    }

    @Override
    public final boolean test(Object obj) {
        Path source = (Path) obj;
        PathFilter filter = this.filter;
        BasicFileAttributes attrs = null;
        if (followLinks) {
            Class<?> cls = BasicFileAttributes.class;
            LinkOption[] options = PathUtils.d;
            if (source != null) {
                try {
                    try {
                        // Read failures come out as UncheckedIOException, because Predicate.test
                        // cannot throw IOException.
                        attrs = Files.readAttributes(source, (Class<BasicFileAttributes>) cls, options);
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                } catch (UnsupportedOperationException unused) {
                }
            }
        } else {
            OpenOption[] options2 = PathUtils.EMPTY_OPEN_OPTION_ARRAY;
        }
        // TERMINATE, SKIP_SUBTREE and SKIP_SIBLINGS all reject the path.
        return filter.accept(source, attrs) == FileVisitResult.CONTINUE;
    }
}
