/*
 * Stand-in for the BubbleShowCase library (com.elconfidencial.bubbleshowcase), which no package
 * registry serves: the hint is a dark overlay over the screen with the title text in a white box,
 * removed by a tap (unless disableCloseAction). Called members only.
 */
package com.elconfidencial.bubbleshowcase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class BubbleShowCase {
    public final WeakReference<Activity> activity;
    public final BubbleShowCaseBuilder builder;
    FrameLayout overlay;

    public BubbleShowCase(BubbleShowCaseBuilder builder) {
        this.builder = builder;
        this.activity = builder.activity;
    }

    public void show() {
        Activity host = activity.get();
        if (host == null || host.isFinishing()) {
            return;
        }
        SharedPreferences prefs = host.getSharedPreferences("BubbleShowCasePrefs", Context.MODE_PRIVATE);
        if (builder.showOnceId != null) {
            if (prefs.getBoolean(builder.showOnceId, false)) {
                return;
            }
            prefs.edit().putBoolean(builder.showOnceId, true).apply();
        }
        ViewGroup root = host.findViewById(android.R.id.content);
        overlay = new FrameLayout(host);
        overlay.setBackgroundColor(0x99000000);
        TextView text = new TextView(host);
        text.setText(builder.title);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * host.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        overlay.addView(text, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (!Boolean.TRUE.equals(builder.disableCloseAction)) {
            overlay.setOnClickListener(v -> dismiss());
        }
        root.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }
}
