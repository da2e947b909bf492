/*
 * In the two wildcard modes the operand is the name and the tested value is the pattern, because
 * wildcardMatch takes the name first.
 */
package unnamed;

import java.nio.file.Path;
import java.util.Comparator;
import java.util.Objects;
import java.util.function.Predicate;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOCase;
import org.apache.commons.io.input.BOMInputStream;

// Matching predicate (mode 0: wildcard against a String name, mode 1: against a Path's file name, otherwise: BOM prefix match)
public final class NameMatchPredicate implements Predicate {
    public final int mode;
    public final Object operand;

    public NameMatchPredicate(Object operand, int mode) {
        this.mode = mode;
        this.operand = operand;
    }

    @Override
    public final boolean test(Object obj) {
        switch (mode) {
            case 0:
                // Matching is case-sensitive: an operand of "a.txt" passes for "*.txt" but not for
                // "*.TXT".
                return FilenameUtils.wildcardMatch((String)operand, (String)obj, IOCase.SENSITIVE);
            case 1:
                // A path with no file name, such as a root, gives a null name, and wildcardMatch
                // treats that as a mismatch against any non-null pattern.
                String fileName = Objects.toString(((Path)operand).getFileName(), null);
                return FilenameUtils.wildcardMatch(fileName, (String)obj, IOCase.SENSITIVE);
            default:
                ByteOrderMark mark = (ByteOrderMark)obj;
                Comparator comparator = BOMInputStream.ByteOrderMarkLengthComparator;
                boolean matches = true;
                // The mark's bytes must equal the stream's first bytes one index at a time. A mark
                // with zero bytes matches without any comparison.
                for (int i = 0; i < mark.bytes.length; i++) {
                    if (mark.bytes[i] != ((BOMInputStream)operand).firstBytes[i]) {
                        matches = false;
                        break;
                    }
                }
                return matches;
        }
    }
}
