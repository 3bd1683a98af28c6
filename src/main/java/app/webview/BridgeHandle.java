/*
 * Holds a name and the WebView it was built with, both fixed at construction. The view is exposed
 * only through getWebView.
 */
package app.webview;

import android.webkit.WebView;

/**
 * A named bridge to the script side of one WebView.
 */
public class BridgeHandle {
    public final String name;
    private final WebView webView;

    public BridgeHandle(String name, WebView webView) {
        this.name = name;
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
