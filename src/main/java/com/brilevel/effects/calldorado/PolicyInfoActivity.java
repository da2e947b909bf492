/*
 * Shows a web page in a fragment: onCreateView puts title in the header, loads url into a
 * JavaScript-enabled WebView and wires the back button to the host activity's own back handling.
 * The caller must set url and title before the view is created, since both are read only there.
 */
package com.brilevel.effects.calldorado;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brilevel.effects.SettingsActivity;
import com.brilevel.effects.SplashScreen;
import com.neonphotoeditor.neoneffects.spiral.R;

public class PolicyInfoActivity extends Fragment {
    /**
     * Read once in onCreateView; assigning it after the view exists does not reload the page.
     */
    public String url ="";
    public String title ="";


    @Override
    public final View onCreateView(
            LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.policylayout, viewGroup, false);
        ((TextView) inflate.findViewById(R.id.txt_title)).setText(title);
        WebView webView = inflate.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);

        // Installing any WebViewClient keeps link navigation inside this WebView rather than
        // handing it to a browser app.
        webView.setWebViewClient(new PolicyWebViewClient());
        inflate.findViewById(R.id.back_btn).setOnClickListener(new BackClickListener(this));
        webView.loadUrl(url);
        return inflate;
    }

    static class PolicyWebViewClient extends WebViewClient {
        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Both error callbacks have empty bodies, so a failed load shows no message here and is
         * not retried.
         */
        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        }

        public PolicyWebViewClient() {
        }
    }

    static class BackClickListener implements View.OnClickListener {
        public final PolicyInfoActivity owner;

        public BackClickListener(PolicyInfoActivity owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            // Only SettingsActivity and SplashScreen hosts react. With any other host, or when
            // detached and getActivity returns null, instanceof fails and the tap does nothing.
            if (owner.getActivity() instanceof SettingsActivity) {
                ((SettingsActivity) owner.getActivity()).backPressedCallback.handleOnBackPressed();
            } else if (owner.getActivity() instanceof SplashScreen) {
                ((SplashScreen) owner.getActivity()).backPressedCallback.handleOnBackPressed();
            }
        }
    }
}
