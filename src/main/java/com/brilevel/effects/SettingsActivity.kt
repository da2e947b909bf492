/*
 * Shows the settings screen and turns taps on its rows and switch images into stored preference
 * changes, outgoing intents or navigation. onCreate binds the views, paints each switch from the
 * values in SecurePreferences, and wires the back handling and the numbered row listeners.
 * clickSetting dispatches row taps by view id and often forwards to a switch image through
 * performClick, so the actual toggle work happens in onClick. The fields notificationEnabled and
 * bubbleOnce mirror stored flags, so the notification and help toggles can flip without reading
 * storage again.
 */
package com.brilevel.effects

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import com.neonphotoeditor.neoneffects.spiral.R
import unnamed.ConsentDismissListener
import unnamed.SettingsClickListener

class SettingsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Mirrors the notification switch image and is the inverse of the stored
     * "notificatoin_enabled" flag, so true here means the stored flag is false.
     */
    var notificationEnabled = true
    /**
     * True while the help bubbles are switched off; it matches the stored "IsBubbleOnce" flag, and
     * the switch image shows off when it is true.
     */
    var bubbleOnce = false
    lateinit var notificationSwitch: ImageView
    lateinit var informationSwitch: ImageView
    lateinit var resolutionSwitch: ImageView
    lateinit var versionText: TextView
    lateinit var resolutionText: TextView
    lateinit var backPressedCallback: OnBackPressedCallback
    lateinit var consentLayout: RelativeLayout

    /**
     * Dispatches a row tap by view id. The notification, information and resolution rows toggle
     * nothing themselves; they call performClick on the matching switch image, which reaches
     * onClick because onCreate set this activity as that image's listener. Ids not listed fall
     * through the when and do nothing.
     */
    fun clickSetting(v: View) {
        when (v.id) {
            // The notification row needs a network connection; when offline it only shows a toast
            // and the switch stays as it is.
            R.id.rwnotification -> if (Constant.isNetworkConnected(applicationContext)) {
                notificationSwitch.performClick()
            } else {
                Toast.makeText(applicationContext, resources.getString(R.string.no_connection), Toast.LENGTH_SHORT).show()
            }
            R.id.ll_feedback -> {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "message/rfc822"
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Neon Photo Editor Feedback")
                    intent.putExtra(Intent.EXTRA_TEXT, "")
                    // The intent is limited to a single mail app package, so if that app is
                    // missing, startActivity throws ActivityNotFoundException and the catch shows
                    // a toast instead of a chooser.
                    intent.setPackage("com.google.android.gm")
                    this.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, getString(R.string.no_email_app), Toast.LENGTH_SHORT).show()
                }
            }

            R.id.ll_aboutus -> {
                this.startActivity(
                    Intent(
                        applicationContext,
                        AboutUsActivity::class.java
                    )
                )
            }
            R.id.ll_infocheck -> {
                informationSwitch.performClick()
            }
            R.id.ll_resolution -> resolutionSwitch.performClick()
            // The close icon reuses the back logic, which pops a shown fragment first and
            // otherwise finishes the activity.
            R.id.close_icon -> backPressedCallback.handleOnBackPressed()
            R.id.ll_shareapp -> try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.share_subject))
                // The share text is the localized message followed directly by the "N_ShortLink"
                // remote config value, with no separator added here.
                intent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.share_messgae) + NeonApplication.remoteConfig.getString("N_ShortLink"))
                // The chooser lets the user pick the share target; any exception thrown while
                // starting it becomes a long toast.
                startActivity(Intent.createChooser(intent, "Share Using"))
            } catch (e: Exception) {
                Toast.makeText(this,R.string.actvity_not_found,Toast.LENGTH_LONG).show()
            }
            R.id.switchresolution -> {
                // This is the same toggle as the switchresolution branch in onClick: a stored true
                // becomes false with the regular-resolution label, and a stored false becomes true
                // with the high-resolution label.
                if (SecurePreferences.getBoolean(applicationContext, "IsResolution")) {
                    resolutionSwitch.setImageResource(R.drawable.switchoff)
                    resolutionText.text = getString(R.string.regular_resolution)
                    SecurePreferences.putBoolean(
                        applicationContext,
                        "IsResolution",
                        false
                    )
                } else {
                    resolutionSwitch.setImageResource(R.drawable.switchon)
                    resolutionText.text = getString(R.string.high_resolution)
                    SecurePreferences.putBoolean(
                        applicationContext,
                        "IsResolution",
                        true
                    )
                }
            }

            R.id.ll_version -> {
                if (Constant.isNetworkConnected(applicationContext)) {
                    // Compares the installed version shown in versionText with the "N_App_Version"
                    // remote config value by suffix. Text "2.3.1" against "2.3.1" shows the
                    // latest-version toast, while against "2.4" it opens the store page.
                    if (!versionText.text.toString().endsWith(NeonApplication.remoteConfig.getString("N_App_Version"))) {
                        openPlayStore()
                    } else {
                        Toast.makeText(applicationContext, getString(R.string.thisislatestversion), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(applicationContext, resources.getString(R.string.no_connection), Toast.LENGTH_SHORT).show()
                }
            }

            R.id.ll_rateapp -> openPlayStore()
            R.id.ll_mycreation -> startActivity(Intent(applicationContext, MyCreationActivity::class.java))
        }
    }

    /**
     * Opens this package's store page through ACTION_VIEW and shows a short toast when no app can
     * handle the URL. Both the version row and the rate row use it.
     */
    fun openPlayStore() {
        try {
            this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(applicationContext, resources.getString(R.string.actvity_not_found), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles taps on the three switch images registered in onCreate. Each branch flips the stored
     * flag, the image and, where one is kept, the mirror field together so they stay in step.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // "notificatoin_enabled" set to true means notifications are switched off
            R.id.switchnotificationimg -> try {
                if (notificationEnabled) {
                    SecurePreferences.putBoolean(
                        applicationContext,
                        "notificatoin_enabled", true
                    )
                    // Turning notifications off also stops Firebase Messaging from
                    // auto-initializing; the else branch turns auto-init back on.
                    FirebaseMessaging.getInstance().isAutoInitEnabled = false
                    notificationEnabled = false
                    notificationSwitch.setImageResource(R.drawable.switchoff)
                } else {
                    SecurePreferences.putBoolean(
                        applicationContext,
                        "notificatoin_enabled", false
                    )
                    FirebaseMessaging.getInstance().isAutoInitEnabled = true
                    notificationEnabled = true
                    notificationSwitch.setImageResource(R.drawable.switchon)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // When help is off (bubbleOnce true), switching it on clears three help flags in
            // SecurePreferences and one in the separate spiral preferences, so each screen's help
            // shows again.
            R.id.switchinformation -> if (bubbleOnce) {
                informationSwitch.setImageResource(R.drawable.switchon)
                bubbleOnce = false
                SecurePreferences.putBoolean(applicationContext, "IsBubbleOnce", bubbleOnce)
                SecurePreferences.putBoolean(applicationContext, "HelpZoomEdit", false)
                // The spiral screen keeps its help flag with its own preferences ("appDataSpiral").
                applicationContext.getSharedPreferences("appDataSpiral", Context.MODE_PRIVATE).edit().putBoolean("HelpZoomNeon", false).apply()
                SecurePreferences.putBoolean(applicationContext, "IsHelpTemplate", false)
                // The show-case is built only to reach its stored activity reference, whose
                // "BubbleShowCasePrefs" file is then cleared; the two null checks fill in builder
                // options before construction. The !! throws if that reference is empty.
                val bubbleBuilder = BubbleShowCaseBuilder(this)
                if (bubbleBuilder.disableTargetClick == null) {
                    bubbleBuilder.disableTargetClick = true
                }
                if (bubbleBuilder.disableCloseAction == null) {
                    bubbleBuilder.disableCloseAction = true
                }
                val mBubbleShowCase = BubbleShowCase(bubbleBuilder)
                val activity: Activity = mBubbleShowCase.activity.get()!!
                // Reset the "shown once" state of all bubble show cases
                val settings = activity.getSharedPreferences("BubbleShowCasePrefs", Context.MODE_PRIVATE)
                val editor = settings.edit()
                editor.clear()
                editor.apply()
            } else {
                // Switching help off only records the flag; the help flags and bubble preferences
                // cleared in the other branch are left as they are.
                SecurePreferences.putBoolean(applicationContext, "IsBubbleOnce", true)
                bubbleOnce = true
                informationSwitch.setImageResource(R.drawable.switchoff)
            }
            R.id.switchresolution -> {
                if (SecurePreferences.getBoolean(applicationContext, "IsResolution")) {
                    resolutionSwitch.setImageResource(R.drawable.switchoff)
                    resolutionText.text = getString(R.string.regular_resolution)
                    SecurePreferences.putBoolean(applicationContext, "IsResolution", false)
                } else {
                    resolutionSwitch.setImageResource(R.drawable.switchon)
                    resolutionText.text = getString(R.string.high_resolution)
                    SecurePreferences.putBoolean(applicationContext, "IsResolution", true)
                }
            }
        }
    }

    /**
     * Order matters here: views must be bound before the switch images are painted from storage
     * and before checkPrivacyOption uses consentLayout.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_activity)
        notificationSwitch = findViewById(R.id.switchnotificationimg)
        informationSwitch = findViewById(R.id.switchinformation)
        resolutionSwitch = findViewById(R.id.switchresolution)
        val savedPathText = findViewById<TextView>(R.id.savepath)
        versionText = findViewById(R.id.txt_appversion)
        resolutionText = findViewById(R.id.txtresolution)
        consentLayout = findViewById(R.id.choose_cmp)
        notificationSwitch.setOnClickListener(this)
        informationSwitch.setOnClickListener(this)
        resolutionSwitch.setOnClickListener(this)
        (findViewById<TextView>(R.id.txt_saved)).text = resources.getString(R.string.setting)
        // Shows the folder path returned by Constant.getAppPicturesDir.
        savedPathText.text = Constant.getAppPicturesDir().absolutePath

        // The stored notification flag is inverted: a stored true paints the switch off and sets
        // notificationEnabled to false.
        if (SecurePreferences.getBoolean(applicationContext, "notificatoin_enabled")) {
            notificationSwitch.setImageResource(R.drawable.switchoff)
            notificationEnabled = false
        } else {
            notificationSwitch.setImageResource(R.drawable.switchon)
            notificationEnabled = true
        }
        if (SecurePreferences.getBoolean(applicationContext, "IsBubbleOnce")) {
            informationSwitch.setImageResource(R.drawable.switchoff)
            bubbleOnce = true
        } else {
            informationSwitch.setImageResource(R.drawable.switchon)
            bubbleOnce = false
        }
        if (SecurePreferences.getBoolean(applicationContext, "IsResolution")) {
            resolutionSwitch.setImageResource(R.drawable.switchon)
            resolutionText.text = getString(R.string.high_resolution)
        } else {
            resolutionSwitch.setImageResource(R.drawable.switchoff)
            resolutionText.text = getString(R.string.regular_resolution)
        }
        // If the package lookup fails, the version text keeps its layout value and the error is
        // only printed.
        try {
            val manager = packageManager
            val info = manager.getPackageInfo(
                packageName, 0
            )
            val version = info.versionName
            versionText.text = version
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // The lambda reads backPressedCallback when tapped, not when registered, so it sees the
        // callback assigned a few lines below.
        findViewById<View>(R.id.ivback).setOnClickListener { backPressedCallback.handleOnBackPressed() }

        // The callback is enabled from the start. When a fragment sits in fl_fragment it pops the
        // back stack; otherwise it finishes the activity.
        backPressedCallback = object : OnBackPressedCallback(true) {
             override fun handleOnBackPressed() {
                if (this@SettingsActivity.supportFragmentManager.findFragmentById(R.id.fl_fragment) != null) {
                    this@SettingsActivity.supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            }
        }

        // Each of the four rows gets a SettingsClickListener with its own index, from 0 to 3.
        findViewById<View>(R.id.choose_setting_rel_caller).setOnClickListener(SettingsClickListener(this,0))
        findViewById<View>(R.id.choose_rel_caller_about).setOnClickListener(SettingsClickListener(this,1))
        findViewById<View>(R.id.privacy_policy).setOnClickListener(SettingsClickListener(this,2))
        findViewById<View>(R.id.select_language).setOnClickListener(SettingsClickListener(this,3))
        checkPrivacyOption()
        // Registering with this activity as owner ties the callback to its lifecycle, so system
        // back presses also reach handleOnBackPressed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Shows the privacy options row only when "ConsentRevoke" is stored true; tapping the row
     * opens the UMP privacy options form with a ConsentDismissListener. Otherwise the row is
     * hidden and gets no listener.
     */
    private fun checkPrivacyOption() {
         if (SecurePreferences.getBoolean(this,"ConsentRevoke")) {
             consentLayout.visibility = View.VISIBLE
             consentLayout.setOnClickListener {
                 this@SettingsActivity.let {
                     UserMessagingPlatform.showPrivacyOptionsForm(
                         this@SettingsActivity,
                         ConsentDismissListener()
                     )
                 }
             }
         } else {
             consentLayout.visibility = View.GONE
         }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
