/*
 * Runs the app's start screen: it fills an ad slot that shows a shimmer placeholder, loads two
 * native libraries, sets up the rate prompt, asks for notification permission and routes the six
 * home buttons. The native ad is loaded first through NativeAdsUtils. Only when that reports
 * failure does the screen build its own AdLoader, using a unit id from remote config. Both paths
 * end in populateNativeAd, which fills adContainer. A tap stores clickType before any storage
 * permission request, and onRequestPermissionsResult reads it again to choose the gallery mode.
 * Back presses open an exit bottom sheet that carries a second native ad.
 */
package com.brilevel.effects

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.calldorado.ui.aftercall.weather.NotificationPermissionListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brilevel.effects.ads.InterstitialUtils
import com.brilevel.effects.ads.NativeAdsUtils
import com.brilevel.effects.customgallery.MyGalleryActivity
import com.neonphotoeditor.neoneffects.spiral.R
import five.star.me.FiveStarMe
import unnamed.SettingsClickListener

class NeonStartActivity : BaseActivity(), View.OnClickListener {
    /**
     * Holds the inflated native ad views; it is assigned in onCreate before any ad load starts, so
     * every ad callback can use it.
     */
    lateinit var adContainer: FrameLayout
    /**
     * Must be registered in onCreate: the Activity Result API rejects registration once the
     * activity is past CREATED.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var bannerImage: ImageView
    lateinit var shimmerContainer: ShimmerFrameLayout
    var adLoader: AdLoader? = null
    /**
     * Tap kind: 1 for ll_spiral, 2 for ll_edit, 0 for the rest. It is kept as a field because the
     * permission result comes back in a later callback that still needs it.
     */
    var clickType = 0
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.neon_start_activity)
        adContainer = findViewById<FrameLayout>(R.id.ll_nativeads)
        bannerImage = findViewById<ImageView>(R.id.img_banner)
        findViewById<View>(R.id.img_setting).setOnClickListener(this)
        findViewById<View>(R.id.ll_spiral).setOnClickListener(this)
        findViewById<View>(R.id.ll_share).setOnClickListener(this)
        findViewById<View>(R.id.ll_edit).setOnClickListener(this)
        findViewById<View>(R.id.ll_rateus).setOnClickListener(this)
        findViewById<View>(R.id.img_moreapp).setOnClickListener(this)
        shimmerContainer = findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
        // The shimmer covers the ad slot until one of the callbacks below stops it, whether the ad
        // loads or fails.
        shimmerContainer.startShimmer()
        shimmerContainer.visibility = View.VISIBLE
        // Fallback chain: onAdFailed starts a second load with this activity's own AdLoader, and
        // onAdLoaded renders the ad directly.
        NativeAdsUtils.getInstance().loadNativeAd(object : NativeAdsUtils.NativeAdFailedListener {
            override fun onAdFailed() {
                // The ad unit id comes from remote config, so a config change can switch the unit
                // without an app update.
                val adUnitId =
                    NeonApplication.remoteConfig.getString("N_Native")
                val builder = AdLoader.Builder(this@NeonStartActivity, adUnitId)
                // On success the shimmer and the static banner are hidden, so the inflated ad is
                // the only thing shown in the slot.
                builder.forNativeAd(NativeAd.OnNativeAdLoadedListener { ad ->
                    shimmerContainer.stopShimmer()
                    shimmerContainer.visibility = View.GONE
                    bannerImage.visibility = View.GONE
                    populateNativeAd(this@NeonStartActivity, ad)
                })
                adLoader = builder.withAdListener(object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    // On failure the static banner becomes the visible fallback and the ad
                    // container is collapsed.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        shimmerContainer.stopShimmer()
                        shimmerContainer.visibility = View.GONE
                        bannerImage.visibility = View.VISIBLE
                        adContainer.visibility = View.GONE
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                    }
                }).build()
                // This skips a second loadAd while a request is still in flight on the same
                // loader.
                if (adLoader != null && !adLoader!!.isLoading()) {
                    adLoader!!.loadAd(AdRequest.Builder().build())
                }
            }

            override fun onAdLoaded(ad: NativeAd) {
                shimmerContainer.stopShimmer()
                shimmerContainer.visibility = View.GONE
                bannerImage.visibility = View.GONE
                adContainer.visibility = View.VISIBLE
                populateNativeAd(this@NeonStartActivity, ad)
            }
        }, true)
        // Each library load is wrapped so that a missing .so only clears its flag and does not
        // crash the screen; other code can check the flag before calling native methods.
        try {
            System.loadLibrary("p7zip")
            NeonApplication.isP7zipLoaded = true
        } catch (ex: UnsatisfiedLinkError) {
            NeonApplication.isP7zipLoaded = false
        } catch (e: Exception) {
            NeonApplication.isP7zipLoaded = false
        }
        try {
            System.loadLibrary("CGE")
            NeonApplication.isCgeLoaded = true
        } catch (ex: UnsatisfiedLinkError) {
            NeonApplication.isCgeLoaded = false
        } catch (e: Exception) {
            NeonApplication.isCgeLoaded = false
        }
        // Double-checked locking creates the shared FiveStarMe instance at most once, even if two
        // threads reach this point together.
        if (FiveStarMe.instance == null) {
            synchronized(FiveStarMe::class.java) {
                if (FiveStarMe.instance == null) {
                    FiveStarMe.instance = FiveStarMe(this)
                }
            }
        }
        val fiveStarMe = FiveStarMe.instance!!
        // These settings are assigned before monitor() and the show check, so both calls see these
        // values rather than the defaults.
        fiveStarMe.installDays = 0
        fiveStarMe.launchTimes = 2
        fiveStarMe.debug = false
        fiveStarMe.monitor()
        FiveStarMe.showRateDialogIfMeetsConditions(this)
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(), ResultCallbackDispatcher(3)
        )
        // On the first run the key is unset, so the else branch only stores true. The prompt is
        // therefore first attempted on the next onCreate.
        if (SecurePreferences.getBoolean(applicationContext, Constant.NOTIFI_PERMISSION_KEY)) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.POST_NOTIFICATIONS"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // A rationale of true means the user has denied the permission before. In that
                // case a custom sheet explains the request instead of the system dialog opening
                // straight away.
                if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    val bottomPermissionSheet = BottomSheetDialog(this)
                    bottomPermissionSheet.setContentView(R.layout.notification_permi_dialog)
                    val llno = bottomPermissionSheet.findViewById<LinearLayout>(R.id.ll_no)
                    bottomPermissionSheet.findViewById<LinearLayout>(R.id.ll_okay)!!
                        .setOnClickListener(
                            NotificationPermissionListener(
                                8,
                                this@NeonStartActivity,
                                bottomPermissionSheet
                            )
                        )
                    llno!!.setOnClickListener(SettingsClickListener(bottomPermissionSheet, 4))
                    bottomPermissionSheet.show()
                } else {
                    // No rationale is needed, so the system prompt opens directly and its result
                    // goes to the callback registered above.
                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
            }
        } else {
            SecurePreferences.putBoolean(applicationContext, Constant.NOTIFI_PERMISSION_KEY, true)
        }
        // An enabled callback replaces the default back behaviour, so back never closes this
        // screen without the exit sheet.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val exitSheet = BottomSheetDialog(this@NeonStartActivity)
                exitSheet.setContentView(R.layout.item_exit_dropdown)
                // A failed load is ignored, so the sheet still opens, just without an ad in
                // bignative.
                NativeAdsUtils.getInstance().loadNativeAd(object : NativeAdsUtils.NativeAdFailedListener {
                    override fun onAdFailed() {}
                    override fun onAdLoaded(ad: NativeAd) {
                        NativeAdsUtils.getInstance()
                        NativeAdsUtils.populateNativeAd(
                            ad,
                            exitSheet.findViewById<FrameLayout>(R.id.bignative),
                            this@NeonStartActivity
                        )
                    }
                }, false)
                // The layout must contain tvExit, or this !! throws when back is pressed.
                exitSheet.findViewById<TextView>(R.id.tvExit)!!
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            exitSheet.dismiss()
                            // finishAffinity closes every activity of this task below and
                            // including this one, not only the start screen.
                            this@NeonStartActivity.finishAffinity()
                        }
                    })
                exitSheet.show()
            }
        })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    public override fun onDestroy() {
        NeonApplication.remoteConfig.getBoolean("N_StartSplash")
        super.onDestroy()
    }

    /**
     * requestCode is not checked, so this handles every permission request. So far, only the
     * request code 1 calls in onClick reach it.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request delivers empty arrays, and this return ignores that case.
        if (grantResults.size <= 0) return
        // Only the first entry decides the outcome.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            NeonApplication.isLogEnabled = true
            openGallery()
        } else {
            NeonApplication.isLogEnabled = false
            if (clickType == 1) {
                val intent = Intent(this, MyGalleryActivity::class.java)
                intent.putExtra("typeClick", clickType)
                startActivity(intent)
            } else if (clickType == 2) {
                val intent = Intent(this, MyGalleryActivity::class.java)
                intent.putExtra("typeClick", clickType)
                startActivity(intent)
            }
        }
    }

    /**
     * Works in two passes: the first maps the view id to clickType, and the second dispatches on
     * that value.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.img_setting) {
            clickType = 0
        } else if (view.id == R.id.ll_spiral) {
            clickType = 1
        } else if (view.id == R.id.ll_edit) {
            clickType = 2
        } else if (view.id == R.id.ll_rateus) {
            clickType = 0
        } else if (view.id == R.id.ll_share) {
            clickType = 0
        } else if (view.id == R.id.img_moreapp) {
            clickType = 0
        }
        // The clickType 0 actions need no storage permission, so they run at once.
        if (clickType == 0) {
            if (view.id == R.id.img_setting) {
                startActivity(Intent(applicationContext, SettingsActivity::class.java))
            } else if (view.id == R.id.ll_rateus) {

                // If no app can handle the store URL, startActivity throws
                // ActivityNotFoundException, and a toast is shown instead.
                try {
                    val myAppLinkToMarket = Intent(
                        Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                    startActivity(myAppLinkToMarket)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        applicationContext, resources.getString(R.string.actvity_not_found), Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (view.id == R.id.ll_share) {
                try {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        resources.getString(R.string.share_subject)
                    )
                    // The shared text is the localized message followed directly by the remote
                    // config short link, with no separator added.
                    sharingIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        resources.getString(R.string.share_messgae) + NeonApplication.remoteConfig.getString(
                            "N_ShortLink"
                        )
                    )
                    startActivity(
                        Intent.createChooser(
                            sharingIntent, "Share Using"
                        )
                    )
                } catch (e: Exception) {
                    Toast.makeText(this, R.string.actvity_not_found, Toast.LENGTH_LONG).show()
                }
            } else if (view.id == R.id.img_moreapp) {
                startActivity(Intent(applicationContext, AppAdsListActivity::class.java))
            }
        } else {
            // An interstitial is shown only when remote config N_StartSplash is false and no
            // interstitial is already on screen.
            if (!NeonApplication.remoteConfig.getBoolean("N_StartSplash")) {
                val mutils = InterstitialUtils.getInstance()
                if (!InterstitialUtils.isShowing) {
                    mutils.showInterstitial(this)
                }
            }
            // On API 33+ only READ_MEDIA_IMAGES is checked; below that, both storage permissions
            // must be granted. If a request is sent, the gallery opens later from
            // onRequestPermissionsResult. If everything is already granted, it opens here.
            var isPermissionGranted = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_MEDIA_IMAGES
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    isPermissionGranted = false
                    ActivityCompat.requestPermissions(
                        this, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 1
                    )
                }
            } else if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                isPermissionGranted = false
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                    ), 1
                )
            }
            if (isPermissionGranted) {
                NeonApplication.isLogEnabled = true
                openGallery()
            } else {
                NeonApplication.isLogEnabled = false
            }
        }
    }

    /**
     * Passes clickType as the typeClick extra so that MyGalleryActivity can tell spiral from edit;
     * for clickType 0 it does nothing.
     */
    fun openGallery() {
        if (clickType == 1) {
            val intent = Intent(this, MyGalleryActivity::class.java)
            intent.putExtra("typeClick", clickType)
            startActivity(intent)
        } else if (clickType == 2) {
            val intent = Intent(this, MyGalleryActivity::class.java)
            intent.putExtra("typeClick", clickType)
            startActivity(intent)
        }
    }

    companion object {
        const val defaultClickType = 0
        /**
         * Inflates native_home and binds each asset view to the NativeAdView before calling
         * setNativeAd, so the SDK can register those views. Then it appends the result to the
         * activity's adContainer.
         */
        fun populateNativeAd(activity: NeonStartActivity, nativeAd: NativeAd) {
            val view = activity.layoutInflater
                .inflate(R.layout.native_home, null)
            val adView = view.findViewById<NativeAdView>(R.id.ad_view)
            adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_icon)
            (adView.headlineView as TextView).text = nativeAd.headline
            (adView.callToActionView as Button).setText(
                nativeAd.callToAction
            )
            adView.callToActionView!!.visibility = View.VISIBLE

            // A missing icon or body uses INVISIBLE rather than GONE, so the view keeps its space
            // and the layout does not shift.
            val icon = nativeAd.icon
            if (icon == null) {
                adView.iconView!!.visibility = View.INVISIBLE
            } else {
                (adView.iconView as ImageView).setImageDrawable(icon.getDrawable())
                adView.iconView!!.visibility = View.VISIBLE
            }
            if (nativeAd.body == null) {
                adView.bodyView!!.visibility = View.INVISIBLE
            } else {
                (adView.bodyView as TextView).setText(nativeAd.body)
                adView.bodyView!!.visibility = View.VISIBLE
            }
            // This must come after all the asset views are assigned, because the SDK registers
            // them for clicks and impressions when the ad is set.
            adView.setNativeAd(nativeAd)
            activity.adContainer.addView(view)
        }
    }
}
