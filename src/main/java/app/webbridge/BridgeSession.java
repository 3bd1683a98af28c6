package app.webbridge;

/**
 * A bridge session; WebBridgeEntry is the registered kind.
 */
public abstract class BridgeSession {
}
