package app.webbridge;

/**
 * The handler a BridgeConfig names.
 */
public final class BridgeHandler {
}
