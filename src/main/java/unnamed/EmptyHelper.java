/*
 * Offers a static reset method that takes no arguments and does nothing when called.
 */
package unnamed;

public abstract class EmptyHelper {
    // No-op.
    public static void reset() {
    }
}
