/*
 * A plain mutable holder pairing a volume with its bridge registry.
 */
package app.bridge;

/**
 * The last volume sent to the bridges and the registry that holds them.
 */
public final class VolumeState {
    public float mediaVolume;

    public BridgeRegistry registry;
}
