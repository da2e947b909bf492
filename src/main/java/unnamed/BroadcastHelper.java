/*
 * Both methods send the intent with a null receiver permission, so receivers need no permission,
 * and pass the options bundle through unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class BroadcastHelper {
    public static void sendBroadcastWithBundle(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }
    public static void sendBroadcastCopy(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }
}
