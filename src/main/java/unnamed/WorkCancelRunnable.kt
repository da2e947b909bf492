/*
 * Holds a WorkManagerImpl and a work UUID, and when run passes both, with the id as text, to
 * CancelWorkRunnable.a.
 */
package unnamed

import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import java.util.UUID

public class WorkCancelRunnable(
    @JvmField val workManager: WorkManagerImpl,
    @JvmField val workId: UUID
) : Runnable {
    override fun run() {
        CancelWorkRunnable.a(workManager, workId.toString())
    }
}
