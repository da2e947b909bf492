/*
 * Gathers callbacks for a gallery folder list, ad revenue, task continuations, file filters and
 * tree walks, an uploader critical section, a future resolver and two context-based listeners into
 * one class. Each call site builds it with a kind number and two untyped values. Most methods cast
 * target and payload to the types their body needs, so a mismatched construction throws
 * ClassCastException at the first call, not at creation. Where one interface has several bodies
 * (then, get, execute, attachCompleter), kind picks one, and any unlisted kind takes the else
 * branch. The three constructor values are read-only, so calls share no changing state.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.content.Context
import android.widget.PopupWindow
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.DirectExecutor
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxAdView
import com.appvestor.adssdk.ads.manager.AdManager
import com.calldorado.Calldorado
import com.calldorado.CalldoradoApplication
import com.calldorado.migration.cdo7.bsp
import com.calldorado.stats.StatsReceiver
import com.calldorado.util.CampaignUtil
import com.calldorado.util.IntentUtil
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.brilevel.effects.customgallery.Adapter.FolderAdapter
import com.brilevel.effects.customgallery.MyGalleryActivity
import java.io.File
import java.io.IOException
import java.nio.file.FileVisitOption
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.attribute.FileTime
import java.time.Instant
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Deferred
import org.apache.commons.io.file.AccumulatorPathVisitor
import org.apache.commons.io.file.Counters
import org.apache.commons.io.file.PathUtils
import org.apache.commons.io.filefilter.AbstractFileFilter
import org.apache.commons.io.filefilter.AgeFileFilter
import org.apache.commons.io.filefilter.EmptyFileFilter
import org.apache.commons.io.filefilter.FileEqualsFileFilter
import org.apache.commons.io.filefilter.FileFileFilter
import org.apache.commons.io.filefilter.HiddenFileFilter
import org.apache.commons.io.filefilter.IOFileFilter
import org.apache.commons.io.filefilter.OrFileFilter
import org.apache.commons.io.filefilter.SizeFileFilter
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOSupplier
import unnamed.AtomicFlagSetRunnable
import unnamed.ContinueVisitFunction
import unnamed.FutureCompletionRunnable
import unnamed.NotificationFileHelpers

/**
 * One callback object for several unrelated callback interfaces; [kind] selects the body
 * where an interface is shared, and [target] and [payload] carry its inputs.
 */
class DispatchingCallback(val kind: Int, val target: Any?, val payload: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>, MaxAdRevenueListener, bsp,
    CampaignUtil.ReferralListener, SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?>, FolderAdapter.OnFolderClickListener, IOFunction<Any?, Any?>,
    IOSupplier<Any?> {

    /**
     * Passes the chosen name and its folderImageMap entry to loadFolderImages; an unknown name
     * gives a null entry. It then shows and stores the name, and dismisses the popup that listed
     * the folders.
     */
    override fun onFolderClick(folderName: String) {
        val activity = target as MyGalleryActivity
        val popup = payload as PopupWindow
        activity.loadFolderImages(folderName, activity.folderImageMap[folderName])
        activity.folderNameView.setText(folderName)
        activity.selectedFolder = folderName
        popup.dismiss()
    }

    /**
     * Walks the directory given as o with target as the file filter and payload as an optional
     * directory filter. It returns the visitor itself, so callers read the collected matches from
     * it.
     */
    @Throws(IOException::class)
    override fun apply(o: Any?): Any? {
        val fileFilter = target as IOFileFilter
        val dirFilter = payload as IOFileFilter?
        val directory = o as File
        val filter = FileFileFilter.d.b(fileFilter)
        val options = arrayOf(FileVisitOption.FOLLOW_LINKS)
        val isDirFilterSet = dirFilter != null
        // This filter is built from the start directory, so the root passes the directory test
        // whether or not dirFilter would accept it.
        val rootDirFilter = FileEqualsFileFilter(directory)
        val dirPathFilter: AbstractFileFilter =
            if (isDirFilterSet) OrFileFilter(rootDirFilter, dirFilter) else rootDirFilter
        Counters.b()
        val visitor = AccumulatorPathVisitor(filter, dirPathFilter, ContinueVisitFunction())
        // The options are copied into a set because walkFileTree takes a Set; FOLLOW_LINKS makes
        // the walk follow symbolic links.
        val optionSet = HashSet<FileVisitOption>()
        Collections.addAll(optionSet, *options)
        // Only descend into subdirectories when a directory filter is given
        NotificationFileHelpers.walkFileTree(
            directory.toPath(),
            optionSet,
            if (isDirFilterSet) Int.MAX_VALUE else 1,
            visitor
        )
        return visitor
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        AdManager.a(target as AdManager, payload as MaxAdView, ad)
    }

    /**
     * Kinds 7 and 8 hand the finished task to ConfigFetchHandler with a Date or a map payload. Any
     * other kind treats target as ConfigRealtimeHttpClient and payload as a second Task. The
     * helper's return value becomes the continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        return when(kind) {
            7 -> {
                this.target as ConfigFetchHandler
                this.payload as Date
                ConfigFetchHandler.c(this.target, this.payload, task)
            }
            8 -> {
                this.target as ConfigFetchHandler
                this.payload as Map<String?, Any?>
                ConfigFetchHandler.d(this.target, this.payload, task)
            }
            else -> {
                this.target as ConfigRealtimeHttpClient
                this.payload as Task<Void?>
                ConfigRealtimeHttpClient.a(this.target, this.payload, task)
            }
        }

    }

    /**
     * Kind 12 converts the Instant to a FileTime and passes it to PathUtils.d with no link
     * options. Kinds 13 to 15 and the default each test one property of the path and give the
     * boolean to the filter's f.
     */
    @Throws(IOException::class)
    override fun get(): Any? {
        when (kind) {
            12 -> {
                val file = target as File
                val instant = payload as Instant
                val options = arrayOf<LinkOption>()
                return PathUtils.d(file.toPath(), FileTime.from(instant), *options)
            }
            13 -> {
                val filter = target as AgeFileFilter
                val path = payload as Path
                val options = arrayOf<LinkOption>()
                return filter.f(PathUtils.d(path, FileTime.from(filter.cutoffInstant), *options))
            }
            14 -> {
                val filter = target as EmptyFileFilter
                val path = payload as Path
                // A directory counts as empty when its listing has no first entry, and use closes
                // the stream again; any other path counts as empty only at size 0.
                return if (Files.isDirectory(path)) {
                    Files.list(path).use { stream -> filter.f(!stream.findFirst().isPresent) }
                } else {
                    filter.f(Files.size(path) == 0L)
                }
            }
            15 -> {
                val filter = target as HiddenFileFilter
                val path = payload as Path
                return filter.f(Files.isHidden(path))
            }
            else -> {
                val filter = target as SizeFileFilter
                val path = payload as Path
                // This test is strictly below the limit: with size 100, a 99-byte file gives true
                // and a 100-byte file gives false.
                return filter.f(Files.size(path) < filter.size)
            }
        }
    }

    /**
     * Kind 5 passes the payload, an iterable of PersistedEvent, to uploader.c.c. Any other kind
     * reads payload as a map from String key to Int count. Both branches return null.
     */
    override fun execute(): Any? {
        val uploader = target as Uploader
        when (kind) {
            5 -> {
                uploader.c.c(payload as Iterable<PersistedEvent?>?)
                return null
            }
            else -> {
                val droppedCounts = payload as Map<*, *>
                for (entry in droppedCounts.entries) {
                    // Each entry goes out as its count widened to Long, the INVALID_PAYLOD reason
                    // and its key; for example, key "a" with value 3 becomes a call with 3L. A
                    // null or non-Int value makes the cast throw and ends the loop.
                    uploader.i.i(
                        (entry.value as Int).toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        entry.key as String
                    )
                }
                return null
            }
        }
    }

    /**
     * Kind 0 completes the future when the Deferred finishes, and returns payload as the future's
     * debug tag. Other kinds run func on the executor and return Unit.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                target as Deferred<*>
                target.invokeOnCompletion(AsListenableCompletion(completer, target))
                return payload
            }
            else -> {
                val executor = target as Executor
                val func = payload as Function0<Unit>
                // The same flag goes to the listener and to the runnable, so the runnable can see
                // what the listener set after the future finished.
                val cancelled = AtomicBoolean(false)
                val future = completer.c
                // When completer.c is null, no listener is attached and the flag is only ever
                // touched by the runnable.
                if (future != null) {
                    future.addListener(AtomicFlagSetRunnable(cancelled, 1), DirectExecutor.INSTANCE)
                }
                executor.execute(FutureCompletionRunnable(cancelled, completer, func, 1))
                return Unit
            }
        }
    }

    /**
     * CampaignUtil.d runs with the context before target.a(), so it finishes before the listener
     * is called.
     */
    override fun c() {
        target as Calldorado.OrganicListener
        payload as Context

        CampaignUtil.d(payload)

        target.a()
    }

    /**
     * The calendar's time in millis is stored in config.r and through config.h under
     * "latestDauReportedtimestamp". Only when alreadyReported is false are the "active_users_cdo"
     * intent and the "ActiveUsers" stat also sent.
     */
    override fun h(alreadyReported: Boolean) {
        val context = target as Context
        val calendar = payload as Calendar
        val config = CalldoradoApplication.d(context).b.c()
        val timestamp = calendar.timeInMillis
        config.r = timestamp
        config.h("latestDauReportedtimestamp", timestamp, true, false)
        if (!alreadyReported) {
            IntentUtil.f(
                context,
                "active_users_cdo",
                IntentUtil.EXTERNAL_BROADCAST_TYPE.firebase,
                "active_users_reported_once_a_day",
                null
            )
            StatsReceiver.p(context, "ActiveUsers", null)
        }
    }

}
