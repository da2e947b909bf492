/*
 * Runs one of three fixed actions on the stored target, passing the stored flag, with the action
 * chosen by type when run() is called. Type 0 calls q1.a_2.e, type 1 calls rg.k, and any other
 * type treats the target as a View for ViewUtils.a.
 */
package unnamed;

import android.view.View;

import com.applovin.impl.rg;
import com.google.android.material.internal.ViewUtils;

public final class ActionTask implements Runnable {
   public final int type;
   public final Object target;
   public final boolean flag;

   public ActionTask(int type, Object target, boolean flag) {
      this.type = type;
      this.target = target;
      this.flag = flag;
   }

   @Override
   public void run() {
      int type = this.type;
      boolean flag = this.flag;
      Object target = this.target;
      // The target must be the class its type expects, or the cast throws ClassCastException.
      switch (type) {
         case 0: {
            com.applovin.impl.q1.a_2.e(((com.applovin.impl.q1.a_2) target), flag);
            return;
         }
         case 1: {
            rg.k(((rg) target), flag);
            return;
         }
         default: {
            ViewUtils.a(((View) target), flag);
            return;
         }
      }
   }
}
