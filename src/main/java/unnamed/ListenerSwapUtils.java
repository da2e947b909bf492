/*
 * Does nothing when both arguments are the same instance. Otherwise it calls b(null) on the new
 * listener, then a(null) on the old one, skipping whichever is null.
 */
package unnamed;

public abstract class ListenerSwapUtils {

	public static void swapListeners(
			com.applovin.impl.y6 oldListener,
			com.applovin.impl.y6 newListener
	) {
		if (oldListener == newListener) return;
		if (newListener != null) newListener.b(null);
		if (oldListener != null) oldListener.a((com.applovin.impl.z6.a_2) null);
	}
}
