package ctv.com.lichviet.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the pages the app's WebViews open, and the links inside them, in the same WebView
 * instead of handing them to a browser.
 */
public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
