package unnamed;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Kind 5 maps a folder name to a new empty list; other kinds map to null.
 */
public final class FileFilterMapper implements Function {
    public final int kind;

    public FileFilterMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object argument) {
        switch (this.kind) {
            case 5:
                String folderName = (String) argument;
                // The argument is only cast; each call returns a new empty list.
                return new ArrayList();
            default:
                return null;
        }
    }
}
