/*
 * Builds a vertical layout with the "Title" text above a WebView that fills the rest, then opens
 * the "URL" argument with JavaScript enabled. With no "encode" argument, or an empty one, the page
 * is loaded by a plain GET. Otherwise the value is URL-encoded as UTF-8 and posted as the body
 * field encdata.
 */
package com.quanelio.UI.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Opens "URL" under its "Title". Where "encode" is given, the page is asked for with it sent as the
 * encdata form field of a POST.
 */
public class WebView_Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String url = getArguments().getString("URL");
        String encode = getArguments().getString("encode", "");

        LinearLayout rootView = new LinearLayout(getActivity());
        rootView.setOrientation(LinearLayout.VERTICAL);
        TextView txt_title = new TextView(getActivity());
        txt_title.setPadding(32, 24, 32, 24);
        txt_title.setTextSize(20);
        txt_title.setText(getArguments().getString("Title"));
        rootView.addView(txt_title);

        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links and redirects inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        // A height of 0 with weight 1 gives the WebView all the height left under the title.
        rootView.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (encode == null || encode.isEmpty()) {
            webView.loadUrl(url);
        } else {
            try {
                webView.postUrl(url, ("encdata=" + URLEncoder.encode(encode, "UTF-8")).getBytes());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return rootView;
    }
}
