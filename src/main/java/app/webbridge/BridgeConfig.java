/*
 * Immutable settings bundle for a bridge. It holds a handler, a bridge mode, separate callback
 * modes for the native and script sides, and an on/off flag.
 */
package app.webbridge;

public final class BridgeConfig {

    public final BridgeHandler handler;

    public final BridgeMode mode;
    public final CallbackMode nativeMode;

    public final CallbackMode scriptMode;

    public final boolean enabled;

    public BridgeConfig(
            BridgeHandler handler,
            BridgeMode mode,
            CallbackMode nativeMode,
            CallbackMode scriptMode,
            boolean enabled) {
        this.handler = handler;
        this.mode = mode;
        this.nativeMode = nativeMode;
        this.scriptMode = scriptMode;
        this.enabled = enabled;
    }
}
