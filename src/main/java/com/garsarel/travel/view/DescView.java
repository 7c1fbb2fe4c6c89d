/*
 * Shows a description inside a WebView by handing it to a bundled HTML page, and reports taps on
 * the desc_end element through OnBackListener. The blocked flag is only set, cleared and read by
 * callers; no method here acts on it.
 */
package com.garsarel.travel.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.garsarel.travel.R;

public class DescView extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private WebView webView;
    /**
     * Flag kept only for callers through block, unblock and isBlocked.
     */
    private boolean blocked;
    private OnBackListener backListener;

    public interface OnBackListener{
        void onBack();
    }

    public DescView(Context context) {
        this(context, null);
    }

    public DescView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DescView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView();
    }

    private void initWebView() {
        rootView = View.inflate(getContext(), R.layout.layout_desc, this);
        rootView.findViewById(R.id.desc_end).setOnClickListener(this);
        webView = (WebView) rootView.findViewById(R.id.desc_content);
        // JavaScript and DOM storage are enabled for the bundled page, and LOAD_NO_CACHE makes
        // every load skip the cache.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("utf-8");

        webView.setWebChromeClient(new WebChromeClient());


    }

    public void setDesc(String desc) {
        // The description becomes the str query parameter of the bundled desc2.html, encoded so
        // that its own characters stay text.
        webView.loadUrl("file:///android_asset/desc2.html?str=" + Uri.encode(desc));
    }

    public void block(){
        blocked = true;
    }

    public boolean isBlocked(){
        return blocked;
    }

    public void unblock(){
        blocked = false;
    }

    /**
     * Only desc_end is registered with this listener, so any click here means that element was
     * tapped; with no listener set, the tap is ignored.
     */
    @Override
    public void onClick(View v) {
        if(backListener != null) {
            backListener.onBack();
        }
    }

    public void setOnBackListener(OnBackListener backListener) {
        this.backListener = backListener;
    }
}
