/*
 * Defers creating an object until get() is called. Each constructor fixes both the mode and the
 * runtime type of source, which keeps the casts in get() consistent.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

// Provider: mode 0 delegates to FirebaseApp, mode 1 to DefaultHeartBeatController.
public final class HeartBeatProvider implements Provider {
    public final Context context;
    // mode 0: FirebaseApp — mode 1: String
    public final Object source;
    public final int mode;


    public HeartBeatProvider(FirebaseApp source, Context context) {
        this.mode = 0;
        this.source = source;
        this.context = context;
    }

    public HeartBeatProvider(Context context, String source) {
        this.mode = 1;
        this.context = context;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Nothing is cached: every get() calls the static routine again and returns its result.
        if (mode != 0) {
            return DefaultHeartBeatController.b(context, (String)source);
        } else {
            return FirebaseApp.b((FirebaseApp)source, context);
        }
    }
}
