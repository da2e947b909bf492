/*
 * One static method taking a qi and two floats, whose body is empty.
 */
package unnamed;

import com.applovin.impl.qi;

public abstract class FloatPairDispatcher {
    public static void setDimensions(qi target, float first, float second) {
    }
}
