package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.ArrayList;
import java.util.Objects;
import java.util.function.Function;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.IOFileFilter;

/**
 * Kinds 0 to 4 map a DynamicScheme; higher kinds take strings, filters or byte-order marks.
 */
public final class FileFilterMapper implements Function {
    public final int kind;

    public FileFilterMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object argument) {
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.U0((DynamicScheme) argument);
            case 1:
                return MaterialDynamicColors.T((DynamicScheme) argument);
            case 2:
                return MaterialDynamicColors.U1((DynamicScheme) argument);
            case 3:
                return MaterialDynamicColors.r((DynamicScheme) argument);
            case 4:
                return MaterialDynamicColors.D1((DynamicScheme) argument);
            case 5:
                String extension = (String) argument;
                // The argument is only cast; each call returns a new empty list.
                return new ArrayList();
            case 6:
                String extension2 = (String) argument;
                int i = FileUtils.a;
                return TextConcat.concat(".", extension2);
            case 7:
                IOFileFilter filter = (IOFileFilter) argument;
                // A null filter throws NullPointerException; otherwise the same instance is
                // returned.
                Objects.requireNonNull(filter);
                return filter;
            default:
                // Kind 8 and every other value return the length of the mark's c array, boxed.
                return Integer.valueOf(((ByteOrderMark) argument).c.length);
        }
    }
}
