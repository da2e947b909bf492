/*
 * Fills a static about page whose only runtime value is the version name, looked up for this app's
 * own package and formatted into R.string.about_version.
 */
package com.brilevel.effects;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.neonphotoeditor.neoneffects.spiral.R;

/**
 * About screen opened from Settings: the app's name and installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_activity);
        ((TextView) findViewById(R.id.txt_saved)).setText(R.string.about_us);
        ((TextView) findViewById(R.id.about_app_name)).setText(R.string.app_name);
        TextView versionText = findViewById(R.id.about_version);
        // If the lookup throws NameNotFoundException, only the stack trace is printed, and the
        // version view keeps whatever text the layout gave it.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText(getString(R.string.about_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The back arrow just finishes this activity.
        findViewById(R.id.ivback).setOnClickListener(view -> finish());
    }
}
