/*
 * Runs one upload pass for a transport context. Inside the synchronization guard it first runs a
 * MergedCallbacks step over the event store. If the active network is connected, it then calls
 * uploader.a with the context and attempt; otherwise it runs UploaderCriticalSection under the
 * guard. A SynchronizationException reschedules the pass with the next attempt number, and the
 * completion callback runs in every case.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class UploadTask implements Runnable {
   public final Uploader uploader;
   public final TransportContext transportContext;
   public final int attempt;
   public final Runnable onComplete;

   public UploadTask(Uploader uploader, TransportContext transportContext, int attempt, Runnable onComplete) {
      this.uploader = uploader;
      this.transportContext = transportContext;
      this.attempt = attempt;
      this.onComplete = onComplete;
   }

   @Override
   public void run() {
      Uploader uploader = this.uploader;
      TransportContext transportContext = this.transportContext;
      int attempt = this.attempt;
      Runnable onComplete = this.onComplete;
      SynchronizationGuard guard = uploader.f;
      try {
         EventStore eventStore = uploader.c;
         // A missing event store fails with NullPointerException before the guard is entered; this
         // is not caught here, but onComplete still runs.
         Objects.requireNonNull(eventStore);
         guard.a(new androidx.core.view.inputmethod.MergedCallbacks(eventStore, 12));
         NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity")).getActiveNetworkInfo();
         // Having no active network info counts the same as being disconnected.
         if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            guard.a(new UploaderCriticalSection(uploader, transportContext, attempt));
         } else {
            uploader.a(transportContext, attempt);
         }
      } catch (SynchronizationException e) {
         // Retry later with the next attempt number
         uploader.d.a(transportContext, (attempt + 1));
      } finally {
         onComplete.run();
      }
   }
}
