/*
 * Manages one rewarded video ad at a time through a lazily created singleton. show attaches
 * full-screen callbacks to a held ad and hands it to the caller's AdClosedListener through
 * onAdReady, or reports onNoAd and starts a load when no ad is held. loadAd is gated by the static
 * canLoadAd flag, so only one request runs at once. A loaded ad is stored and, if a listener is
 * waiting, handed over. With a listener waiting, a failed load either reports onAdFailed(true) or,
 * depending on a remote-config value, opens that value as a URL in a Custom Tab. Each dismissal or
 * failure to show clears both the ad and the listener.
 */
package com.brilevel.effects;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.neonphotoeditor.neoneffects.spiral.R;

public class RewardVideoUtils {
  public static RewardVideoUtils instance;
  public RewardedAd rewardedAd;
  public AdClosedListener closeListener;
  /**
   * False from the start of a load request until its load callback runs, so loadAd calls in
   * between return without sending a request.
   */
  public static boolean canLoadAd = true;
  /**
   * When true, a dismissal or failure to show starts loading the next ad with the stored activity.
   */
  public boolean reloadOnDismiss;
  public Activity activity;


  public static RewardVideoUtils getInstance() {
    if (instance == null) {
      instance = new RewardVideoUtils();
      instance.reloadOnDismiss = false;
    }
    return instance;
  }

  public final void show(BaseActivity activity, AdClosedListener closeListener) {
    this.activity = activity;
    reloadOnDismiss = false;
    // Showing is left to the listener, which receives the RewardedAd through onAdReady; these
    // callbacks only report how it ended.
    if (rewardedAd != null) {
      this.closeListener = closeListener;
      rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
          rewardedAd = null;
          if (RewardVideoUtils.this.closeListener != null) {
            RewardVideoUtils.this.closeListener.onAdFailed(true);
            RewardVideoUtils.this.closeListener = null;
            if (reloadOnDismiss) {
              loadAd(activity);
            }
          }
        }

        @Override
        public void onAdShowedFullScreenContent() {
        }

        @Override
        public void onAdDismissedFullScreenContent() {
          rewardedAd = null;
          if (RewardVideoUtils.this.closeListener != null) {
            RewardVideoUtils.this.closeListener.onAdDismissed(false);
            RewardVideoUtils.this.closeListener = null;
            if (reloadOnDismiss) {
              loadAd(activity);
            }
          }
        }
      });
      this.closeListener.onAdReady(rewardedAd);
    } else {
      // With no ad held, the listener stays registered, so a load that finishes later can still
      // hand it the ad or report the failure.
      this.closeListener = closeListener;
      this.closeListener.onNoAd();
      loadAd(activity);
    }
  }

  public final void loadAd(Activity activity) {
    // A null activity or an ad already held ends the call without a request.
    if (activity == null || rewardedAd != null) {
      return;
    } else if (!canLoadAd) {
      return;
    }
    canLoadAd = false;
    RewardedAd.load(activity, "ca-app-pub-3940256099942544/5224354917**",
      new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
          // Handle the error.
          canLoadAd = true;
          rewardedAd = null;

          if (closeListener != null) {
            // The remote-config value "no" ends the attempt with onAdFailed(true) and drops the
            // listener. Any other value gets onAdFailed(false), keeps the listener, and is parsed
            // as a URL to open in a Custom Tab on the activity last passed to show, if that
            // activity is still running.
            if (NeonApplication.remoteConfig.getString("failed_in_re_ads_rurl").equals("no")) {
              closeListener.onAdFailed(true);
              closeListener = null;
            } else {
              closeListener.onAdFailed(false);
              if (RewardVideoUtils.this.activity != null && !RewardVideoUtils.this.activity.isFinishing()){
                try {
                    Uri uri = Uri.parse(NeonApplication.remoteConfig.getString("failed_in_re_ads_rurl"));

                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setData(uri);
                    // A null result means no app can open the URL, so nothing is started; both
                    // catches turn a launch error into a no-connection toast.
                    if (customTabsIntent.intent.resolveActivity(RewardVideoUtils.this.activity.getPackageManager()) != null) {
                        RewardVideoUtils.this.activity.startActivityForResult(customTabsIntent.intent, 2025);
                    }
                } catch (ActivityNotFoundException e) {
                    Constant.showToast(RewardVideoUtils.this.activity, RewardVideoUtils.this.activity.getString(R.string.no_connection));
                } catch (Exception e) {
                    Constant.showToast(RewardVideoUtils.this.activity, RewardVideoUtils.this.activity.getString(R.string.no_connection));
                }

              }
            }
          }
        }

        @Override
        public void onAdLoaded(RewardedAd ad) {
          canLoadAd = true;
          rewardedAd = ad;

          // Only a waiting listener, one left by show while no ad was held, receives the callbacks
          // and the ad; otherwise the ad is kept for the next show call.
          if (closeListener != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
              @Override
              public void onAdFailedToShowFullScreenContent(AdError adError) {
                rewardedAd = null;
                if (closeListener != null) {
                  closeListener.onAdFailed(true);
                  closeListener = null;
                  if (reloadOnDismiss) {
                    loadAd(activity);
                  }
                }
              }

              @Override
              public void onAdShowedFullScreenContent() {
              }

              @Override
              public void onAdDismissedFullScreenContent() {
                rewardedAd = null;
                if (closeListener != null) {
                  closeListener.onAdDismissed(false);
                  closeListener = null;
                  if (reloadOnDismiss) {
                    loadAd(activity);
                  }
                }
              }
            });
            closeListener.onAdReady(rewardedAd);
          }
        }

      });
  }

  /**
   * Results for show: onAdReady with an ad ready to show, onNoAd when none was held,
   * onAdDismissed(false) after it closes, and onAdFailed with true when the attempt is over, or
   * false when a failed load tries the remote-config URL instead.
   */
  public interface AdClosedListener {
    void onAdDismissed(boolean b);

    void onAdFailed(boolean b);

    void onNoAd();

    void onAdReady(RewardedAd rewardedAd);
  }
}
