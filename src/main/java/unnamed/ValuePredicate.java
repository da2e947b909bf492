/*
 * Predicate whose test is chosen by kind: a non-null string check, a non-zero integer check, or a
 * match against the read-only override delete option.
 */
package unnamed;

import android.databinding.tool.expr.FieldAccessExpr;

import java.nio.file.OpenOption;
import java.util.function.Predicate;

import org.apache.commons.io.file.DeleteOption;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.file.StandardDeleteOption;

public final class ValuePredicate implements Predicate {
    public final int kind;

    @Override
    public final boolean test(Object object) {
        switch(this.kind) {
            case 0: {
                String value = (String)object;
                int unused = FieldAccessExpr.p;
                // A null argument passes the cast and returns false; a non-String argument throws
                // ClassCastException.
                return value != null;
            }
            case 1:
                // Unboxes the value, so 5 gives true, 0 gives false and null throws
                // NullPointerException.
                return (Integer)object != 0;
            case 2: {
                DeleteOption option = (DeleteOption)object;
                OpenOption[] openOptionArray = PathUtils.a;
                // Kind 2 and any other kind perform the same identity match against the enum
                // constant, so null gives false.
                return option == StandardDeleteOption.OVERRIDE_READ_ONLY;
            }
        }
        return StandardDeleteOption.OVERRIDE_READ_ONLY == (DeleteOption)object;
    }

    public ValuePredicate(int kind) {
        this.kind = kind;
    }
}
