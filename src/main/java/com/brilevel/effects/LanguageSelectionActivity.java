/*
 * Shows a list of languages with icons, marks the saved choice, and when the done icon is tapped
 * stores the chosen code, applies it as the app locale and opens either the intro screen or the
 * start screen. The stored code in "app_preferences" is read back on the next launch to preselect
 * the row. While this runs, a shimmer placeholder is shown until a native ad is placed into the ad
 * container. A shared ad helper is tried first, and only if it reports a failure does the activity
 * build its own loader.
 */
package com.brilevel.effects;

import android.app.LocaleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Build;
import android.os.LocaleList;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.brilevel.effects.Intro.IntroActivity;
import com.brilevel.effects.ads.NativeAdsUtils;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.StreamAndLocaleHelpers;

public class LanguageSelectionActivity extends BaseActivity implements LanguageSelectionInterface {

    public LinearLayout adContainer;
    public ShimmerFrameLayout shimmerContainer;
    public AdLoader adLoader;
    public static final int defaultIndex = 0;

    /**
     * The icons are paired with the language names and codes only by their position in this list,
     * since nothing else links an icon to a code, so adding or reordering a language means keeping
     * all three in step.
     */
    public ArrayList<Integer> languageIcons;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);

        ListView languageListView = findViewById(R.id.language_list_view);
        adContainer = findViewById(R.id.ll_adView);
        shimmerContainer = findViewById(R.id.shimmer_container);


        String[] languageOptions = getResources().getStringArray(R.array.language_options);
        String[] languageCodes = getResources().getStringArray(R.array.language_values);
        SharedPreferences prefs = getSharedPreferences("app_preferences", MODE_PRIVATE);
        // Falls back to "en" when no language has been stored yet, so the first launch highlights
        // the row whose code is "en", if there is one.
        String savedLanguageCode = prefs.getString("selected_language", "en");

        languageIcons = new ArrayList<>();
        languageIcons.add(R.drawable.ic_english);
        languageIcons.add(R.drawable.ic_arabic);
        languageIcons.add(R.drawable.ic_danish);
        languageIcons.add(R.drawable.ic_german);
        languageIcons.add(R.drawable.ic_greek);
        languageIcons.add(R.drawable.ic_spanish);
        languageIcons.add(R.drawable.ic_persian);
        languageIcons.add(R.drawable.ic_french);
        languageIcons.add(R.drawable.ic_hindi);
        languageIcons.add(R.drawable.ic_indonesian);
        languageIcons.add(R.drawable.ic_italian);
        languageIcons.add(R.drawable.ic_hebrew);
        languageIcons.add(R.drawable.ic_japanese);
        languageIcons.add(R.drawable.ic_korean);
        languageIcons.add(R.drawable.ic_malay);
        languageIcons.add(R.drawable.ic_dutch);
        languageIcons.add(R.drawable.ic_polish);
        languageIcons.add(R.drawable.ic_portuguese);
        languageIcons.add(R.drawable.ic_romanian);
        languageIcons.add(R.drawable.ic_russian);
        languageIcons.add(R.drawable.ic_turkish);
        languageIcons.add(R.drawable.ic_thai);
        languageIcons.add(R.drawable.ic_vietnamese);
        languageIcons.add(R.drawable.ic_chinese);


        LanguageAdapter adapter = new LanguageAdapter(this, languageOptions, languageCodes, savedLanguageCode, languageIcons, this);
        languageListView.setAdapter(adapter);

        // Minus one marks "not found". For example, if the stored code is "fr" but no entry in
        // language_values equals "fr", nothing is checked and the list opens with no selection.
        int initialSelectedPosition = -1;
        for (int i = 0; i < languageCodes.length; i++) {
            if (languageCodes[i].equals(savedLanguageCode)) {
                initialSelectedPosition = i;
                break;
            }
        }

        if (initialSelectedPosition != -1) {
            languageListView.setItemChecked(initialSelectedPosition, true);
        }

        View doneIcon = findViewById(R.id.done_icn);
        doneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is read from the adapter at tap time, so it reflects the last row the
                // user picked rather than the value loaded in onCreate.
                String selectedCode = adapter.selectedCode;

                // Secure preferences are only written once they have been initialised
                SharedPreferences securePrefs = SecurePreferences.preferences;
                if (securePrefs != null) {
                    SharedPreferences.Editor secureEditor = securePrefs.edit();
                    secureEditor.putString("selected_local", selectedCode);
                    secureEditor.apply();
                } else {
                    SecurePreferences.init(getApplicationContext());
                }

                // This is written on every tap, whichever secure-preferences branch ran, and it is
                // the value onCreate reads back to preselect the list.
                SharedPreferences.Editor editor = getSharedPreferences("app_preferences", MODE_PRIVATE).edit();
                editor.putString("selected_language", selectedCode);
                editor.apply();



                // Android 13 and later set the per-app locale through the platform LocaleManager,
                // while older versions go through AppCompat. Both branches build a one-entry list
                // from the same language tag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    LocaleManager localeManager = getSystemService(LocaleManager.class);
                    StreamAndLocaleHelpers.noOp();
                    // The code is parsed as a BCP 47 language tag, so a value like "pt" becomes a
                    // Portuguese locale.
                    LocaleList localeList = StreamAndLocaleHelpers.newLocaleList(new Locale[]{Locale.forLanguageTag(selectedCode)});
                    localeManager.setApplicationLocales(localeList);
                } else {
                    LocaleListCompat appLocale = LocaleListCompat.forLanguageTags(selectedCode);

                    AppCompatDelegate.setApplicationLocales(appLocale);
                }

                // Calling finish() in both branches removes this screen from the back stack, so
                // pressing back on the next screen does not return here.
                boolean isIntroShown = SecurePreferences.getBoolean(getApplicationContext(),Constant.introShownKey);
                if (!isIntroShown) {
                    Intent introIntent = new Intent(LanguageSelectionActivity.this, IntroActivity.class);
                    startActivity(introIntent);
                    finish();
                } else {
                    startActivity(new Intent(LanguageSelectionActivity.this, NeonStartActivity.class));
                    finish();
                }
            }
        });
        // The shimmer runs until one of the ad callbacks below stops it and hides it, whether the
        // ad succeeds or fails.
        shimmerContainer.startShimmer();
        NativeAdsUtils.getInstance().loadNativeAd(new NativeAdsUtils.NativeAdFailedListener() {
            @Override
            public void onAdFailed() {
                // The ad unit id is taken from remote config at failure time, so it follows
                // whatever value has been fetched by then.
                String nativeAdUnitId = NeonApplication.remoteConfig.getString("N_Native");
                AdLoader.Builder builder = new AdLoader.Builder(LanguageSelectionActivity.this, nativeAdUnitId);
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        shimmerContainer.stopShimmer();
                        shimmerContainer.setVisibility(View.GONE);
                        populateNativeAd(LanguageSelectionActivity.this, nativeAd);
                    }
                });
                AdListener adListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure only the placeholder is hidden, and the ad container is left
                        // empty.
                        shimmerContainer.stopShimmer();
                        shimmerContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }
                };
                adLoader = builder.withAdListener(adListener).build();

                // Skips starting a second request while this loader is still busy.
                if (adLoader != null && !adLoader.isLoading()) {
                    adLoader.loadAd(new AdRequest.Builder().build());
                }
            }

            @Override
            public void onAdLoaded(NativeAd ad) {
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);
                populateNativeAd(LanguageSelectionActivity.this, ad);
            }
        }, true);
    }

    /**
     * Inflates the native ad layout, wires each asset view into the NativeAdView, fills it from
     * the ad, and appends it to the activity's ad container. Each call adds another view without
     * removing earlier ones.
     */
    public static void populateNativeAd(LanguageSelectionActivity activity, NativeAd nativeAd) {
        View adLayout = activity.getLayoutInflater().inflate(R.layout.native_home, null);
        NativeAdView adView = adLayout.findViewById(R.id.ad_view);
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The call-to-action button is always shown, while the icon and body depend on whether the
        // ad supplies them.
        adView.getCallToActionView().setVisibility(View.VISIBLE);
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when
            // an ad has no icon.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getBody() == null) {
            // As with the icon, a missing body hides the view but keeps its space.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        }


        // This method tells the Google Mobile Ads SDK that you have finish populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // The layout was inflated with a null parent, so this is the point where it is attached to
        // the screen.
        activity.adContainer.addView(adLayout);

    }




}
