package com.brilevel.effects.calldorado;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.neonphotoeditor.neoneffects.spiral.R;

/**
 * A Fragment despite its name. It shows a title and loads url in a WebView.
 */
public class PolicyInfoActivity extends Fragment {
    /**
     * url and title are read only in onCreateView, so they must be set before the view is created.
     * Later changes are not shown.
     */
    public String url ="";
    public String title ="";


    @Override
    public final View onCreateView(
            LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.policylayout, viewGroup, false);
        ((TextView) inflate.findViewById(R.id.txt_title)).setText(title);
        WebView webView = (WebView) inflate.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new PolicyInfoActivity$1());
        inflate.findViewById(R.id.back_btn).setOnClickListener(new PolicyInfoActivity$2(this));
        webView.loadUrl(url);
        return inflate;
    }
}
