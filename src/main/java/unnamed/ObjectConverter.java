/*
 * Function that casts its input to lo and returns of.b of it; an input of any other type throws
 * ClassCastException.
 */
package unnamed;

import com.applovin.exoplayer2.common.base.Function;
import com.applovin.impl.lo;
import com.applovin.impl.of;

public final class ObjectConverter implements Function {
    @Override // com.applovin.exoplayer2.common.base.Function
    public final Object apply(Object obj) {
        return of.b((lo) obj);
    }
}
