/*
 * Immutable wrapper holding one BridgeSession reference, set at construction.
 */
package app.webbridge;

public final class BridgeHolder {

    public final BridgeSession target;

    public BridgeHolder(BridgeSession target) {
        this.target = target;
    }
}
