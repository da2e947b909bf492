/*
 * Execution listener that, each time c(id, flag) is called, posts a DispatchRunnable onto the
 * stored serial executor instead of doing the work on the calling thread. The runnable carries the
 * schedulers, the id, the configuration and the database.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionListener implements ExecutionListener {
   public final Executor executor;
   public final List schedulers;
   public final Configuration configuration;
   public final WorkDatabase database;

   public WorkExecutionListener(SerialExecutor executor, List schedulers, Configuration configuration, WorkDatabase database) {
      this.executor = executor;
      this.schedulers = schedulers;
      this.configuration = configuration;
      this.database = database;
   }

   @Override
   public void c(WorkGenerationalId id, boolean flag) {
      String schedulersValue = Schedulers.a;
      // The boolean flag is not passed on, and each call creates a new runnable with 0 as its last
      // argument.
      this.executor.execute(new DispatchRunnable(this.schedulers, id, this.configuration, this.database, 0));
   }
}
