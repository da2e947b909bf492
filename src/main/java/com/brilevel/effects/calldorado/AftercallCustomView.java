/*
 * Supplies a custom panel for the Calldorado after-call screen, with two tappable rows that reopen
 * the app at SplashScreen. getRootView inflates the layout and caches its views, then initView
 * attaches this object as click listener and colors the panel for the current night mode. onClick
 * maps the tapped row to an action string, and doIntent passes it along before closing the host
 * CallerIdActivity.
 */
package com.brilevel.effects.calldorado;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.ui.views.custom.CalldoradoCustomView;
import com.brilevel.effects.SplashScreen;
import com.neonphotoeditor.neoneffects.spiral.R;

public class AftercallCustomView extends CalldoradoCustomView implements View.OnClickListener {
    private LinearLayout rootLayout;
    LinearLayout rl_aftercall;
    TextView spiral_text, edit_text;
    private Context context;

    public AftercallCustomView(Context context) {
        super(context);
        this.context = context;
    }
    /**
     * Launches SplashScreen with the action in the "ACTION" extra. NEW_TASK lets a non-activity
     * context start it, and CLEAR_TASK drops the app's existing task so SplashScreen becomes its
     * root.
     */
    private void doIntent(String action) {
        Intent intent = new Intent(context, SplashScreen.class);
        intent.putExtra("ACTION", action);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // The host screen is closed only when the Calldorado context is a CallerIdActivity; any
        // other context stays open.
        if(getCalldoradoContext() instanceof CallerIdActivity){
            ((CallerIdActivity)getCalldoradoContext()).finish();
        }
    }
    /**
     * Relies on getRootView having set rootLayout and the three view fields first; if called any
     * earlier, they are null.
     */
    private void initView() {
        rootLayout.findViewById(R.id.rl_send_sms).setOnClickListener(this);
        rootLayout.findViewById(R.id.rl_schedule_msg).setOnClickListener(this);
        if (isDarkModeEnabled(context)) {
            rl_aftercall.setBackgroundColor(context.getResources().getColor(R.color.black));
            spiral_text.setTextColor(context.getResources().getColor(R.color.white));
            edit_text.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            rl_aftercall.setBackgroundColor(context.getResources().getColor(R.color.white));
            spiral_text.setTextColor(context.getResources().getColor(R.color.black));
            edit_text.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    /**
     * Masks uiMode down to its night bits, so only an explicit night mode counts; UI_MODE_NIGHT_NO
     * and UI_MODE_NIGHT_UNDEFINED both give the light colors.
     */
    private boolean isDarkModeEnabled(Context context) {
        int currentNightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;

        return currentNightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    public View getRootView() {
        rootLayout = (LinearLayout) View.inflate(context, R.layout.after_call_custom_view, null);
        rl_aftercall=rootLayout.findViewById(R.id.rl_aftercall);
        spiral_text=rootLayout.findViewById(R.id.spiral_text);
        edit_text=rootLayout.findViewById(R.id.edit_text);
        initView();
        return rootLayout;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_send_sms) {
            doIntent("Spiral");

        } else if (v.getId() == R.id.rl_schedule_msg) {
            doIntent("Edit");
        }
    }
}
