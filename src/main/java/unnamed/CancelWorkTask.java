/*
 * Cancels a group of WorkManager work, found from one work spec id. When run, it asks database.g()
 * for a list of ids, using m for type 0 and i for any other type. It then hands each id, with the
 * same WorkManagerImpl, to CancelWorkRunnable.a.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import java.util.ArrayList;

public final class CancelWorkTask implements Runnable {
   public final int type;
   public final WorkDatabase database;
   public final String workSpecId;
   public final WorkManagerImpl workManager;

   public CancelWorkTask(WorkDatabase database, String workSpecId, WorkManagerImpl workManager, int type) {
      this.type = type;
      this.database = database;
      this.workSpecId = workSpecId;
      this.workManager = workManager;
   }

   @Override
   public void run() {
      int type = this.type;
      WorkManagerImpl workManager = this.workManager;
      String workSpecId = this.workSpecId;
      WorkDatabase database = this.database;
      switch (type) {
         case 0: {
            // An empty list cancels nothing, and ids are handled in list order with one call each.
            for (String id : (ArrayList<String>) database.g().m(workSpecId)) {
               CancelWorkRunnable.a(workManager, id);
            }
            return;
         }
         default: {
            for (String id : (ArrayList<String>) database.g().i(workSpecId)) {
               CancelWorkRunnable.a(workManager, id);
            }
            return;
         }
      }
   }
}
