package unnamed

import android.graphics.RectF
import android.view.View
import android.widget.RelativeLayout

import androidx.room.InvalidationTracker

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.appvestor.adssdk.ads.manager.AdManager
import com.calldorado.receivers.LegacyForegroundService
import com.calldorado.ui.aftercall.card_views.CardCallerInfo
import com.calldorado.ui.news.bottomsheet.RYC
import com.calldorado.ui.shared_wic_aftercall.viewpager.WicAftercallViewPager
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage
import com.elconfidencial.bubbleshowcase.AnimationUtils
import com.elconfidencial.bubbleshowcase.BubbleMessageView
import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.elconfidencial.bubbleshowcase.ScreenUtils
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.firebase.installations.FirebaseInstallations
import com.brilevel.effects.editphoto.ImageEditActivity
import com.brilevel.effects.editphoto.fragment.TextStickerEditorFragment
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.BaseAd
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.omsdk.OMInjector

import kotlinx.coroutines.Job

/**
 * Runs one of several deferred actions on [target], selected by [kind].
 */
class IndexedRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    /**
     * Any kind with no branch here, including 20, falls through to the OMInjector cast. A target
     * of the wrong type for its kind throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            1 -> InvalidationTracker.a(target as InvalidationTracker)
            2 -> (target as Job?)?.a(null)
            3 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            4 -> com.applovin.exoplayer2.ui.b.b(target as com.applovin.exoplayer2.ui.b)
            5 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)
            6 -> com.applovin.impl.sdk.b.a(target as com.applovin.impl.sdk.b)
            7 -> com.applovin.impl.sdk.f.a(target as com.applovin.impl.sdk.f)
            8 -> com.applovin.impl.sdk.k.b(target as com.applovin.impl.sdk.k)
            9 -> MaxNativeAdView.c(target as MaxNativeAdView)
            10 -> MaxAdPlacer.c(target as MaxAdPlacer)
            11 -> AdManager.f(target as AdManager)
            12 -> {
                val service = target as LegacyForegroundService
                // The IndexedCallback is given kind 21, the same number that selects the
                // MaterialBackOrchestrator branch here.
                service.d.a(service.i, IndexedCallback(21))
            }
            13 -> CardCallerInfo.a(target as CardCallerInfo)
            14 -> (target as RYC).notifyDataSetChanged()
            15 -> {
                val title = target as WicAftercallViewPager
                val frameHeight = title.d.height
                // Copies the height of title.d into a shared static at the moment this runs. A
                // frame that has not been laid out yet reports 0.
                com.calldorado.ui.aftercall.fragments.RYC.l = frameHeight
            }
            16 -> CardsViewPage.d(target as CardsViewPage)
            17 -> {
                val bsc = target as BubbleShowCase
                // checkNotNull throws IllegalStateException once the weakly held view has been
                // cleared.
                val view = checkNotNull(bsc.f.get())
                // An arrow is chosen only when none was set: TOP when ScreenUtils.g(view,
                // activity) holds, else BOTTOM. It must be added before b() so the rebuilt k
                // includes it.
                if (bsc.e.isEmpty()) {
                    val dm =
                        if (ScreenUtils.g(view, checkNotNull(bsc.a.get()))) BubbleShowCase.ArrowPosition.TOP
                        else BubbleShowCase.ArrowPosition.BOTTOM
                    bsc.e.add(dm)
                    bsc.k = bsc.b()
                }
                // A view at a negative x or y, or at exactly (0, 0), goes to bsc.a() and no bubble
                // is added.
                if (bsc.f(view) < 0 || bsc.g(view) < 0 || bsc.f(view) == 0 && bsc.g(view) == 0) {
                    bsc.a()
                } else {
                    val projectConfiguration = checkNotNull(bsc.k)
                    val parent = bsc.j
                    // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
                    val layoutParams = RelativeLayout.LayoutParams(-1, -2)
                    // Place the bubble relative to the target view according to the first arrow position
                    when (projectConfiguration.l[0].ordinal) {
                        0 -> {
                            // Rule 10 is ALIGN_PARENT_TOP. The top margin of y plus height starts
                            // the bubble just below the view.
                            layoutParams.addRule(10)
                            if (ScreenUtils.e(checkNotNull(bsc.a.get())) / 2 > ScreenUtils.b(view)) {
                                layoutParams.setMargins(
                                    if (bsc.h()) bsc.f(view) else 0,
                                    bsc.g(view) + view.height,
                                    if (bsc.h()) bsc.e(checkNotNull(bsc.a.get())) - bsc.f(view) - BubbleShowCase.c(bsc.e(
                                        checkNotNull(bsc.a.get())) - bsc.f(view))
                                    else 0,
                                    0
                                )
                            } else {
                                layoutParams.setMargins(
                                    if (bsc.h()) bsc.f(view) + view.width - BubbleShowCase.c(bsc.f(view)) else 0,
                                    bsc.g(view) + view.height,
                                    if (bsc.h()) bsc.e(checkNotNull(bsc.a.get())) - bsc.f(view) - view.width else 0,
                                    0
                                )
                            }
                        }
                        1 -> {
                            // Rule 12 is ALIGN_PARENT_BOTTOM.
                            layoutParams.addRule(12)
                            if (ScreenUtils.e(checkNotNull(bsc.a.get())) / 2 > ScreenUtils.b(view)) {
                                // The bottom margin d - (d - 100) always evaluates to 100,
                                // whatever d returns.
                                layoutParams.setMargins(
                                    if (bsc.h()) bsc.f(view) else 0,
                                    0,
                                    if (bsc.h()) {
                                        bsc.e(checkNotNull(bsc.a.get())) - bsc.f(view) - BubbleShowCase.c(bsc.e(
                                            checkNotNull(bsc.a.get())) - bsc.f(view))
                                    } else {
                                        0
                                    },
                                    bsc.d(checkNotNull(bsc.a.get())) - (bsc.d(checkNotNull(bsc.a.get())) - 100)
                                )
                            } else {
                                // The bottom margin is d minus the view's y. With d = 1920 and y =
                                // 1500 it is 420, so the bubble's bottom edge sits at the view's
                                // top.
                                layoutParams.setMargins(
                                    if (bsc.h()) bsc.f(view) + view.width - BubbleShowCase.c(bsc.f(view)) else 0,
                                    0,
                                    if (bsc.h()) bsc.e(checkNotNull(bsc.a.get())) - bsc.f(view) - view.width else 0,
                                    bsc.d(checkNotNull(bsc.a.get())) - bsc.g(view)
                                )
                            }
                        }
                        2 -> {
                            // Rule 9 is ALIGN_PARENT_LEFT. A left margin of x plus width starts
                            // the bubble at the view's right edge.
                            layoutParams.addRule(9)
                            if (ScreenUtils.g(view, checkNotNull(bsc.a.get()))) {
                                layoutParams.setMargins(
                                    bsc.f(view) + view.width,
                                    bsc.g(view),
                                    if (bsc.h()) {
                                        bsc.e(checkNotNull(bsc.a.get())) - (bsc.f(view) + view.width) - BubbleShowCase.c(bsc.e(
                                            checkNotNull(bsc.a.get())) - (bsc.f(view) + view.width))
                                    } else {
                                        0
                                    },
                                    0
                                )
                                // Added after the margins, with the top margin at the view's y, so
                                // the bubble's top lines up with the view.
                                layoutParams.addRule(10)
                            } else {
                                // The bottom margin d - y - height lines the bubble's bottom edge
                                // up with the view's bottom.
                                layoutParams.setMargins(
                                    bsc.f(view) + view.width,
                                    0,
                                    if (bsc.h()) {
                                        bsc.e(checkNotNull(bsc.a.get())) - (bsc.f(view) + view.width) - BubbleShowCase.c(bsc.e(
                                            checkNotNull(bsc.a.get())) - (bsc.f(view) + view.width))
                                    } else {
                                        0
                                    },
                                    bsc.d(checkNotNull(bsc.a.get())) - bsc.g(view) - view.height
                                )
                                layoutParams.addRule(12)
                            }
                        }
                        3 -> {
                            // Rule 11 is ALIGN_PARENT_RIGHT. A right margin of e minus x ends the
                            // bubble at the view's left edge.
                            layoutParams.addRule(11)
                            if (ScreenUtils.g(view, checkNotNull(bsc.a.get()))) {
                                layoutParams.setMargins(
                                    if (bsc.h()) bsc.f(view) - BubbleShowCase.c(bsc.f(view)) else 0,
                                    bsc.g(view),
                                    bsc.e(checkNotNull(bsc.a.get())) - bsc.f(view),
                                    0
                                )
                                layoutParams.addRule(10)
                            } else {
                                layoutParams.setMargins(
                                    if (bsc.h()) bsc.f(view) - BubbleShowCase.c(bsc.f(view)) else 0,
                                    0,
                                    bsc.e(checkNotNull(bsc.a.get())) - bsc.f(view),
                                    bsc.d(checkNotNull(bsc.a.get())) - bsc.g(view) - view.height
                                )
                                layoutParams.addRule(12)
                            }
                        }
                    }
                    // Holds the view's bounds in the same f/g coordinates used for the margins
                    // above.
                    val rectF = RectF(
                        bsc.f(view).toFloat(), bsc.g(view).toFloat(),
                        bsc.f(view).toFloat() + view.width,
                        bsc.g(view).toFloat() + view.height
                    )
                    // Set before BubbleMessageView is built, because the view receives this
                    // configuration.
                    projectConfiguration.b = rectF
                    var mContext = projectConfiguration.a
                    if (mContext == null) {
                        throw UninitializedPropertyAccessException("lateinit property mContext has not been initialized")
                    }
                    val bubbleMessageView =
                        BubbleMessageView(checkNotNull(mContext.get()), projectConfiguration)
                    // generateViewId gives an id that cannot clash with resource-generated ids.
                    bubbleMessageView.id = View.generateViewId()
                    val animation = AnimationUtils.a()
                    // With no parent the bubble is built but never shown or animated.
                    if (parent != null) {
                        bubbleMessageView.startAnimation(animation)
                        parent.addView(bubbleMessageView, layoutParams)
                    }
                }
            }
            18 -> {
                val initializer = target as WorkInitializer
                val callback = androidx.core.view.inputmethod.a_2(initializer, 15)
                initializer.d.a(callback)
            }
            19 -> CarouselLayoutManager.m(target as CarouselLayoutManager)
            21 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            22 -> FirebaseInstallations.d(target as FirebaseInstallations)
            23 -> {
                val activity = target as ImageEditActivity
                // The flag is cleared after the load call, so each pending retry triggers at most
                // one load. A flag set again during loadBannerAd is overwritten with false.
                if (activity.adRetryPending) {
                    activity.loadBannerAd()
                    activity.adRetryPending = false
                }
            }
            24 -> {
                val editorFragment = target as TextStickerEditorFragment
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                editorFragment.inputManager.showSoftInput(editorFragment.editText, 1)
            }
            25 -> AnalyticsClient.b(target as VungleThreadPoolExecutor)
            26 -> BaseAd.b(target as BaseAd)
            27 -> BaseAdLoader.a(target as BaseAdLoader)
            else -> OMInjector.a(target as OMInjector)
        }
    }
}
