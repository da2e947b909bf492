/*
 * A static method taking a wq and an e9 whose body does nothing.
 */
package unnamed;

import com.applovin.impl.e9;
import com.applovin.impl.wq;

public abstract class NoOpHelper {
    public static void doNothing(wq receiver, e9 argument) {
    }
}
