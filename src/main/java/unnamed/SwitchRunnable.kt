/*
 * Wraps many unrelated one-off jobs in a single Runnable class, so callbacks for fonts, fragment
 * strict mode, lifecycle dispatch, Room invalidation, WorkManager, window layout, ad views,
 * foreground services and Firebase token providers can each be handed around as a Runnable. The
 * task id fixes how first and second are cast and which call receives them, so a mismatched pair
 * throws ClassCastException when run. Task 21 builds a task 22 instance and posts it to the main
 * looper, so the loading and the delivery of the app icon are two separate runs of this class.
 */
package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.calldorado.Calldorado
import com.calldorado.CalldoradoApplication
import com.calldorado.log.RYC
import com.calldorado.receivers.LegacyForegroundService
import com.calldorado.receivers.WicForegroundService
import com.calldorado.ui.aftercall.weather.Aar
import com.calldorado.util.AppUtils
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult
import com.vungle.ads.VungleError
import com.vungle.ads.internal.BannerAdImpl
import com.vungle.ads.internal.`BannerAdImpl$adPlayCallback$1`
import com.vungle.ads.internal.VungleInitializer

// Runs one of several small tasks, selected by taskId, on the two captured values.
class SwitchRunnable(
    val taskId: Int,
    val first: Any?,
    val second: Any?
): Runnable {
    override fun run() {
        // Any id without its own branch, including 0 and 7, reaches the final else branch.
        when (taskId) {
            1 -> {
                (first as ResourcesCompat.FontCallback).onFontRetrieved(second as Typeface)
            }
            2 -> {
                (first as FragmentStrictMode.Policy).b.a()
            }
            3 -> {
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in ${first as String}",
                    second as Violation
                )
                // Rethrowing the Violation after logging makes the penalty fatal: it propagates
                // out of run() to whichever thread executes this task.
                throw second
            }
            4 -> {
                val queue = first as DispatchQueue
                val r = second as Runnable
                val added = queue.d.offer(r)
                // check throws IllegalStateException with this message when the queue refuses the
                // runnable, so a() is called only after a successful offer.
                check(added) { "cannot enqueue any more runnables" }
                queue.a()
            }
            5 -> {
                `MultiInstanceInvalidationClient$callback$1`.g(
                    first as MultiInstanceInvalidationClient,
                    second as Array<String>
                )
            }
            6 -> {
                TransactionExecutor.a(
                    first as Runnable,
                    second as TransactionExecutor
                )
            }
            8 -> {
                (first as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper).c.accept(second as WindowLayoutInfo)
            }
            9 -> {
                (first as TimeLimiter).b.c(second as StartStopToken, 3)
            }
            10 -> {
                val listeners = first as List<ConstraintListener<Any?>>
                val self = second as ConstraintTracker<*>
                // Every listener in the list, in list order, receives the same e value of the
                // tracker.
                for (listener in listeners) {
                    listener.a(self.e)
                }
            }
            11 -> {
                val activity = first as AppLovinFullscreenActivity
                // The nullable cast lets a null time pass through instead of throwing.
                val timeMs = second as Long?
                AppLovinFullscreenActivity.b(activity, timeMs)
            }
            12 -> {
                com.applovin.impl.adview.a_2.t(
                    first as com.applovin.impl.adview.a_2,
                    second as WebView
                )
            }
            13 -> {
                val ad = second as AppLovinAd
                com.applovin.impl.adview.a_2.o(first as com.applovin.impl.adview.a_2, ad)
            }
            14 -> {
                com.applovin.impl.adview.a_2.a(
                    first as com.applovin.impl.adview.a_2,
                    second as MotionEvent
                )
            }
            15 -> {
                com.applovin.impl.sdk.nativeAd.b.e(
                    first as com.applovin.impl.sdk.nativeAd.b,
                    second as AppLovinNativeAdImpl
                )
            }
            16 -> {
                ImageViewUtils.b(
                    first as ImageView,
                    second as Bitmap
                )
            }
            17 -> {
                AppLovinAdapterAdViewListener.a(
                    first as AppLovinAdapterAdViewListener,
                    second as AppLovinAd
                )
            }
            18 -> {
                val service = first as LegacyForegroundService
                // ContextCompat uses Context.startForegroundService on API 26 and later and plain
                // startService before that; unlike task 19, any exception here escapes run().
                ContextCompat.startForegroundService(service, second as Intent)
            }
            19 -> {
                val service = first as WicForegroundService
                val intent = second as Intent
                try {
                    ContextCompat.startForegroundService(service, intent)
                } catch (e: Exception) {
                    // The platform can refuse to start a foreground service, for example from the
                    // background on recent Android versions; the exception is printed and recorded
                    // as a true v flag on the object returned by the d call instead of escaping.
                    e.printStackTrace()
                    CalldoradoApplication.d(service.i).v = true
                }
            }
            20 -> {
                val aar = first as Aar
                val list = second as List<Nothing>
                RYC.h("BottomSheetFragment", "run: " + list.size)
                aar.g.e(list)
                // After the new list is handed over, the view scrolls back to position 0 so the
                // first item is shown.
                aar.h.smoothScrollToPosition(0)
            }
            21 -> {
                // Loads the app icon and hands it to the callback on the main thread.
                val applicationContext = first as Context
                val callback = second as AppUtils.IconLoadedAsyncCallback
                // Any exception while fetching or decoding the logo is printed and treated like a
                // failed decode, which leads to the fallback below.
                var iconBitmap: Bitmap? = try {
                    val logo = AppUtils.c(applicationContext)
                    val logoDecodeBmp =
                        BitmapFactory.decodeByteArray(logo, 0, logo.size)

                    // decodeByteArray returns null when the bytes are not a decodable image; a
                    // decoded logo of any size is scaled to 100 by 100 with filtering.
                    if (logoDecodeBmp != null) {
                        val w = 100
                        val h = 100
                        Bitmap.createScaledBitmap(logoDecodeBmp, w, h, true)
                    } else {
                        RYC.h("Util", "xmlAttributes.getLogo() logoDecodeBmp is null!")
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                // If the empty-array decode also yields nothing, a blank 100 by 100 ARGB_8888
                // bitmap is created, so the callback always receives a non-null bitmap.
                if (iconBitmap == null) {
                    Calldorado.d(applicationContext, "wic_app_icon_load_error")
                    iconBitmap = BitmapFactory.decodeByteArray(ByteArray(0), 0, 0, BitmapFactory.Options())
                    if (iconBitmap == null) {
                        iconBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
                    }
                }
                Handler(Looper.getMainLooper()).post(SwitchRunnable(22, callback, iconBitmap))
            }

            22 -> {
                (first as AppUtils.IconLoadedAsyncCallback).a(second as Bitmap)
            }
            // Passing false to jobFinished tells the job scheduler that the job needs no
            // rescheduling.
            23 -> {
                (first as JobInfoSchedulerService).jobFinished(
                    second as JobParameters,
                    false
                )
            }
            24 -> {
                val supplier = first as Supplier<String>
                val runnable = second as Runnable
                val ithread = Thread.currentThread()
                // The current name is read before the first Callables.a call so it can be passed
                // back afterwards; the finally block does this even when runnable throws, but only
                // if that first call returned true.
                val oldName: String = ithread.getName()
                val doStart = Callables.a(
                    ithread,
                    supplier.get()
                )
                try {
                    runnable.run()
                } finally {
                    if (doStart) {
                        Callables.a(
                            ithread,
                            oldName
                        )
                    }
                }
            }
            25 -> {
                UserMetadata.b(first as UserMetadata, second as List<Nothing>)
            }
            26 -> {
                AndroidAppCheckTokenProvider.f(
                    first as TokenProvider.TokenChangeListener,
                    second as AppCheckTokenResult
                )
            }
            27 -> {
                AndroidAuthTokenProvider.c(
                    first as TokenProvider.TokenChangeListener,
                    second as InternalTokenResult
                )
            }
            28 -> {
                `BannerAdImpl$adPlayCallback$1`.e(first as BannerAdImpl, second as VungleError)
            }
            else -> {
                VungleInitializer.a(first as VungleInitializer, second as VungleError)
            }
        }
    }
}
