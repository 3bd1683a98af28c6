package app.webbridge;

/**
 * The mode a BridgeConfig names.
 */
public final class BridgeMode {
}
