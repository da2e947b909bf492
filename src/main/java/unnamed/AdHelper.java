/*
 * Its single static configure method accepts an a8 and a flag and returns without using either.
 */
package unnamed;

public abstract class AdHelper {
    // No-op.
    public static void configure(com.applovin.impl.a8 target, boolean z) {
    }
}
