/*
 * Shows a full-screen tooltip over a translucent layout: an animated asset GIF in perSwitch and a
 * button whose FinishClickListener closes the activity.
 */
package com.brilevel.effects.calldorado;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilevel.effects.BaseActivity;
import com.neonphotoeditor.neoneffects.spiral.R;

public class PermissionToolTipActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.translucent_activity);

        // The display size in pixels goes into the window layout, so the translucent window covers
        // the whole screen instead of wrapping its content.
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        getWindow().setLayout(point.x, point.y);

        TextView btn_gotit = findViewById(R.id.btn_gotit);
        ImageView perSwitch = findViewById(R.id.perSwitch);


        Glide.with(this).load("file:///android_asset/gif_per_tint.gif").into(perSwitch);

        btn_gotit.setOnClickListener(new FinishClickListener(this));
    }

    /**
     * Holds the activity so the button can finish it.
     */
    static class FinishClickListener implements View.OnClickListener {
        public final PermissionToolTipActivity activity;

        public FinishClickListener(PermissionToolTipActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            activity.finish();
        }
    }
}
