/*
 * handle takes a q1 request and an e9 value and ignores both.
 */
package unnamed;

import com.applovin.impl.e9;

public abstract class NoOpHandler {
   public static void handle(com.applovin.impl.q1 request, e9 s) {}
}
