/*
 * One shared registry, reached through instance, whose entries list callers add to and read
 * directly.
 */
package app.bridge;

import app.webbridge.WebBridgeEntry;

import java.util.ArrayList;

/**
 * The bridges that volume changes are sent to.
 */
public final class BridgeRegistry {
    public static final BridgeRegistry instance = new BridgeRegistry();

    public final ArrayList<WebBridgeEntry> entries = new ArrayList<>();
}
