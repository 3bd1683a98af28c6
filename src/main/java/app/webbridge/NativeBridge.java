package app.webbridge;

/**
 * The native side a WebViewBridge belongs to.
 */
public final class NativeBridge {
}
