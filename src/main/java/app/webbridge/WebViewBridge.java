/*
 * Holds the state that links a NativeBridge to one WebView. That state is the interface name,
 * origin and content mode given at construction, plus a message list and a callback map that start
 * empty.
 */
package app.webbridge;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;

public final class WebViewBridge {

    public final NativeBridge bridge;
    public final WebView webView;
    public final ContentMode contentMode;

    public final String interfaceName;

    public final String origin;

    /**
     * Untyped collections created empty for each instance; nothing in this class adds to them.
     */
    public final ArrayList pendingMessages = new ArrayList<>();

    public final HashMap callbacks = new HashMap<>();

    public WebViewBridge(
            NativeBridge bridge,
            WebView webView,
            String interfaceName,
            String origin,
            ContentMode contentMode) {
        this.bridge = bridge;
        this.webView = webView;
        this.contentMode = contentMode;
        this.interfaceName = interfaceName;
        this.origin = origin;
    }
}
