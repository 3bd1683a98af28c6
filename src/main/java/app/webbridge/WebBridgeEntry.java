/*
 * A BridgeSession subtype whose BridgeHandle is fixed at construction and never replaced.
 */
package app.webbridge;

import app.webview.BridgeHandle;

/**
 * A registered bridge session and the handle its messages go through.
 */
public final class WebBridgeEntry extends BridgeSession {
    public final BridgeHandle bridge;

    public WebBridgeEntry(BridgeHandle bridge) {
        this.bridge = bridge;
    }
}
