package app.audio;

/**
 * Told about device volume changes; DeviceVolumeObserver keeps the one it is given.
 */
public interface VolumeListener {
}
