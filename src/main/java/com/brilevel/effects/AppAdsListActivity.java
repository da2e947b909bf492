/*
 * Builds the list from two parallel string arrays. The names fill the rows, and the tapped row's
 * position picks the package id at the same index for a Play Store details URL opened with
 * ACTION_VIEW.
 */
package com.brilevel.effects;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.neonphotoeditor.neoneffects.spiral.R;

/**
 * "More apps" from the start screen: a plain list of apps (names and package ids from
 * R.array.more_apps_names / R.array.more_apps_packages); a row opens that app's store page.
 */
public class AppAdsListActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_ads_list_activity);
        ((TextView) findViewById(R.id.txt_saved)).setText(R.string.more_apps);
        String[] names = getResources().getStringArray(R.array.more_apps_names);
        String[] packages = getResources().getStringArray(R.array.more_apps_packages);
        ListView listView = findViewById(R.id.more_apps_list);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.more_apps_row, R.id.more_app_name, names));
        // position indexes both arrays, so they must keep the same order and length. A packages
        // array shorter than names would throw ArrayIndexOutOfBoundsException for the extra rows.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packages[position])));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.actvity_not_found, Toast.LENGTH_SHORT).show();
            }
        });
        // The back arrow just finishes this activity.
        findViewById(R.id.ivback).setOnClickListener(view -> finish());
    }
}
