/*
 * Predicate that tests file names against commons-io filters. It chooses a comparison rule by mode
 * and takes case sensitivity from the filter's IOCase. Mode 0 checks that the stored name equals
 * the tested string. Mode 2 checks that the stored name ends with the tested string. Modes above 2
 * run a wildcard match of the stored name against the tested pattern. Each mode casts the filter
 * to one specific subtype, so a filter of another type throws ClassCastException.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Predicate;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.AbstractFileFilter;
import org.apache.commons.io.filefilter.NameFileFilter;
import org.apache.commons.io.filefilter.PrefixFileFilter;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.io.filefilter.WildcardFileFilter;

public final class FileFilterPredicate implements Predicate {
    public final int mode;
    public final AbstractFileFilter filter;
    public final String name;

    public FileFilterPredicate(AbstractFileFilter abstractFileFilter, String name, int mode) {
        this.mode = mode;
        this.filter = abstractFileFilter;
        this.name = name;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                AbstractFileFilter nameFilter = this.filter;
                String expectedName = this.name;
                String candidateName = (String) obj;
                // Mode 0 works only with a NameFileFilter.
                IOCase nameCase = ((NameFileFilter) nameFilter).ioCase;
                Objects.requireNonNull(nameCase);
                // A null stored or tested name throws NullPointerException labelled "str1" or
                // "str2" rather than counting as a mismatch.
                Objects.requireNonNull(expectedName, "str1");
                Objects.requireNonNull(candidateName, "str2");
                // Example: "Readme.txt" tested against "README.TXT" matches only when the IOCase
                // is insensitive.
                if (nameCase.sensitive) {
                    return expectedName.equals(candidateName);
                }
                return expectedName.equalsIgnoreCase(candidateName);
            case 1:
                AbstractFileFilter prefixSource = this.filter;
                String prefixCandidate = (String) obj;
                PrefixFileFilter prefixFileFilter = (PrefixFileFilter) prefixSource;
                Objects.requireNonNull(prefixFileFilter);
                throw null;
            case 2:
                AbstractFileFilter suffixSource = this.filter;
                String fileName = this.name;
                String suffix = (String) obj;
                IOCase suffixCase = ((SuffixFileFilter) suffixSource).ioCase;
                Objects.requireNonNull(suffixCase);
                // Unlike mode 0, a null name or suffix here returns false instead of throwing.
                if (fileName == null || suffix == null) {
                    return false;
                }
                // The comparison starts at fileName.length() - suffix.length(). For example,
                // "photo.jpg" with ".jpg" compares from offset 5 and matches. A suffix longer than
                // the name gives a negative offset, and regionMatches then returns false.
                return fileName.regionMatches(!suffixCase.sensitive, fileName.length() - suffix.length(), suffix, 0, suffix.length());
            default:
                AbstractFileFilter wildcardSource = this.filter;
                String wildcardName = this.name;
                String wildcard = (String) obj;
                WildcardFileFilter wildcardFileFilter = (WildcardFileFilter) wildcardSource;
                Objects.requireNonNull(wildcardFileFilter);
                // Case sensitivity comes from the filter's IOCase. Two nulls match, and exactly
                // one null does not.
                return FilenameUtils.wildcardMatch(wildcardName, wildcard, wildcardFileFilter.ioCase);
        }
    }
}
