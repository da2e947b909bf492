package com.brilevel.effects;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common superclass of the app's screens (AppCompat: fragments, back dispatcher, result launchers,
 * app locales).
 */
public class BaseActivity extends AppCompatActivity {
}
