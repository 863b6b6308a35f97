// Stand-in for App Inventor's component library (see README, "Stand-ins"): a web page view. It
// raises BeforePageLoad(url) as a page starts to load; with FollowLinks off, a tapped link is not
// followed.
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer extends AndroidViewComponent {
    private final WebView webView;
    private boolean followLinks = true;

    public WebViewer(ComponentContainer container) {
        super(container, new WebView(container.$form()));
        webView = (WebView) getView();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return !followLinks;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                BeforePageLoad(url);
            }
        });
    }

    public void FollowLinks(boolean follow) {
        followLinks = follow;
    }

    public void HomeUrl(String url) {
        webView.loadUrl(url);
    }

    public void BeforePageLoad(String url) {
        EventDispatcher.dispatchEvent(this, "BeforePageLoad", url);
    }
}
