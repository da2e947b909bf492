/*
 * Hands a debugger activity, together with the stored z and sdk.j objects, to a static c0 routine.
 * Type 0 expects a MaxDebuggerAdUnitDetailActivity and goes to c0.b. Any other type expects a
 * MaxDebuggerAdUnitWaterfallsListActivity and goes to c0.c.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

public final class DebuggerActivityCallback implements com.applovin.impl.r.b {
   public final int type;
   public final com.applovin.impl.z settings;
   public final com.applovin.impl.sdk.j sdk;

   public DebuggerActivityCallback(com.applovin.impl.z settings, com.applovin.impl.sdk.j sdk, int type) {
      this.type = type;
      this.settings = settings;
      this.sdk = sdk;
   }

   @Override
   public void a(Activity activity) {
      int type = this.type;
      com.applovin.impl.z settings = this.settings;
      com.applovin.impl.sdk.j sdk = this.sdk;
      // An activity of the wrong class throws ClassCastException.
      switch (type) {
         case 0: {
            com.applovin.impl.c0.b(settings, sdk, ((MaxDebuggerAdUnitDetailActivity) activity));
            return;
         }
         default: {
            com.applovin.impl.c0.c(settings, sdk, ((MaxDebuggerAdUnitWaterfallsListActivity) activity));
            return;
         }
      }
   }
}
