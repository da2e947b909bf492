/*
 * One object implements six callback interfaces, and the caller picks the behaviour by which
 * interface method it invokes and, for attachCompleter and then, by the integer type. The untyped
 * slots first, second and third are cast on use to whatever that method expects, so a slot holding
 * another class fails with ClassCastException at call time. execute, get, onCancel and onResponse
 * ignore type.
 */
package unnamed

import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.transition.Transition
import androidx.work.DirectExecutor
import androidx.work.a

import com.android.volley.Response
import com.calldorado.log.RYC
import com.calldorado.ui.aftercall.reengagement.database.dao.Bo
import com.calldorado.ui.debug_dialog_items.d57
import com.calldorado.util.workmanagers.CalldoradoCommunicationWorker
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineStart

import org.apache.commons.io.filefilter.PathVisitorFileFilter
import org.apache.commons.io.function.IOSupplier
import org.json.JSONArray

class DispatchingCallback(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val type: Int,
    @JvmField val third: Any?,
) : CancellationSignal.OnCancelListener, CallbackToFutureAdapter.Resolver<Any?>, Response.Listener<Any?>,
    SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?>, IOSupplier<Any?> {

    /**
     * Leaves first null, so onCancel cancels the transition and then runs the runnable; type is 0.
     */
    constructor(transition: Transition, runnable: Runnable) : this(null, runnable, 0, transition)

    /**
     * Type 1 runs computeFuture on the given executor and resolves the completer from there; every
     * other type passes the slots to a() as a coroutine context, start mode and block.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (type) {
            1 -> {
                val executor = first as Executor
                val debugTag = second as String?
                val computeFuture = third as Function0<*>
                // The same flag instance goes to both runnables created below, so they share one
                // completion state.
                val completed = AtomicBoolean(false)
                val innerFuture: Runnable = AtomicFlagSetRunnable(completed, 0)
                val directExecutor: Executor = DirectExecutor.INSTANCE
                // When completer.c is null no listener is registered and only the executor task is
                // queued.
                val innerFutureTask: AbstractResolvableFuture<*>? = completer.c
                if (innerFutureTask != null) {
                    innerFutureTask.addListener(innerFuture, directExecutor)
                }
                val runnableToRun: Runnable = FutureCompletionRunnable(completed, completer, computeFuture, 0)
                executor.execute(runnableToRun)
                return debugTag
            }
        }
        return a(first as CoroutineContext, second as CoroutineStart, third as Function2<*, *, *>, completer)
    }

    /**
     * Calls l0 on the scheduler's d with the context and event, then a on its a with the context
     * and 1, in that order, and returns null.
     */
    override fun execute(): Any? {
        val scheduler = first as DefaultScheduler
        val transportContext = second as TransportContext
        val event = third as EventInternal
        scheduler.d.l0(transportContext, event)
        scheduler.a.a(transportContext, 1)
        return null
    }

    /**
     * Both branches throw NullPointerException, so no value is returned; the casts run first and
     * throw ClassCastException if a slot has another type.
     */
    override fun get(): Any? {
        first as PathVisitorFileFilter
        val path = second as Path
        if (Files.isDirectory(path)) {
            throw NullPointerException()
        } else {
            throw NullPointerException()
        }
    }

    /**
     * A non-null first replaces the default: only cancelAction runs, and the transition is neither
     * cancelled nor its end callback run.
     */
    override fun onCancel() {
        val cancelAction = first as Runnable?
        val transition = third as Transition
        val transitionEndCallback = second as Runnable
        if (cancelAction == null) {
            transition.cancel()
            transitionEndCallback.run()
        } else {
            cancelAction.run()
        }
    }

    /**
     * The response must be a bare integer; a null or non-numeric one throws inside the try and
     * lands in the catch, which, like a non-200 code, sets worker.j to true before calling
     * worker.b().
     */
    override fun onResponse(result: Any?) {
        val worker = first as CalldoradoCommunicationWorker
        val events = second as JSONArray
        val continueProcess = third as Ref.BooleanRef
        val response = result as String?
        try {
            RYC.h("CalldoradoCommunication", "Volley Response")
            RYC.h("CalldoradoCommunication", response)
            val responseCode = Integer.parseInt(response!!)
            if (responseCode == 200) {
                d57.a(worker.h, "INVESTIGATION_KEY_NETWORK_COMM_END")
                // Stored events are cleared through Bo.b(...).d() only when the sent JSONArray is
                // non-empty.
                if (events.length() > 0) {
                    val callDataManager = Bo.b(worker.applicationContext)
                    val removedEvents = callDataManager.d()
                    RYC.h(CalldoradoCommunicationWorker::class.java.name, "Events removed:$removedEvents")
                }

                RYC.h("CalldoradoCommunication", "continueProc=" + continueProcess.b)

                if (worker.i != null && worker.i!!.length != 0) {
                    // The + 6 skips the six characters of "<body>": for
                    // "<html><body>ok</body></html>" the tag is at 6, bodyIndex is 12, "</body>"
                    // is at 14 and body is "ok". A missing "</body>" gives -1 and substring throws
                    // into the catch.
                    val bodyIndex = worker.i!!.indexOf("<body>") + 6
                    val bodyEndIndex = worker.i!!.indexOf("</body>", bodyIndex)
                    val body = worker.i!!.substring(bodyIndex, bodyEndIndex)
                    worker.i = body
                    worker.j = false
                }
            } else {
                RYC.h("CalldoradoCommunication", "ERROR http response code: " + response)
                worker.j = true
            }
            // Reached on both the 200 and non-200 paths, and the catch calls it too, so every
            // response ends in worker.b().
            worker.b()
        } catch (e: Exception) {
            RYC.h("CalldoradoCommunication", e.message)
            worker.j = true
            worker.b()
        }
    }

    /**
     * Type 5 goes to CrashlyticsTasks.a, type 6 to FirebaseRemoteConfig.i and any other to
     * ConfigRealtimeHttpClient.b, each getting the three slots and the finished task.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (type) {
            5 -> CrashlyticsTasks.a(first as TaskCompletionSource<*>, second as AtomicBoolean, third as CancellationTokenSource, task)
            6 -> FirebaseRemoteConfig.i(first as FirebaseRemoteConfig, second as Task<*>, third as Task<*>, task)
            else -> ConfigRealtimeHttpClient.b(first as ConfigRealtimeHttpClient, second as Task<*>, third as Task<*>, task)
        }
    }
}
