/*
 * Tracks the music stream volume and pushes it to web bridges. Android calls onChange when the
 * observed content changes, and the observer converts the stream level to a fraction from 0 to 1.
 * Only when that fraction differs from the last stored value does it record it in the shared
 * VolumeState and call setDeviceVolume in every registered bridge's WebView.
 */
package app.volume;

import app.audio.VolumeListener;

import app.webbridge.WebBridgeEntry;

import app.bridge.BridgeRegistry;
import app.bridge.ScriptInvoker;
import app.bridge.VolumeState;

import app.webview.BridgeHandle;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.webkit.WebView;

import java.util.Collections;

/**
 * Observes changes to the device volume level and notifies the registered bridges.
 */
public final class DeviceVolumeObserver extends ContentObserver {
  public final VolumeListener volumeListener;
  public final AudioManager audioManager;
  public final VolumeState volumeState;
  public final Context context;
  /**
   * Starts at 0, so a first change that still reads zero volume sends nothing.
   */
  public float lastVolume;


  public DeviceVolumeObserver(
      final Handler handler, final Context context, final VolumeListener volumeListener,
      final VolumeState volumeState) {
    super(handler);
    this.context = context;
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    this.volumeListener = volumeListener;
    this.volumeState = volumeState;
  }


  /**
   * Returns the music stream volume as a fraction between 0 and 1.
   */
  public final float getCurrentVolume() {
    final var currentDeviceVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    final var maxDeviceVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    // A zero or negative level or maximum yields 0, which also avoids dividing by zero. For level
    // 7 of maximum 15 the result is 7 / 15, about 0.467.
    if (maxDeviceVolume <= 0 || currentDeviceVolume <= 0) {
      return 0.0F;
    }
    final var percentage = (float) currentDeviceVolume / maxDeviceVolume;
    // Clamped to 1 in case the reported level exceeds the maximum.
    return percentage > 1.0F ? 1.0F : percentage;
  }


  /**
   * Notify all relevant bridges about the current volume level.
   */
  public final void notifyDeviceVolume() {
    volumeState.mediaVolume = lastVolume;
    // The registry is filled in from BridgeRegistry.instance the first time it is found null.
    if (volumeState.registry == null) {
      volumeState.registry = BridgeRegistry.instance;
    }
    // Iterate over all registered bridges and notify them about the volume
    for (final WebBridgeEntry item : Collections.unmodifiableCollection(volumeState.registry.entries)) {
      final BridgeHandle bridge = item.bridge;
      final WebView webView = bridge.getWebView();
      // Each bridge receives the same volume, with its own name as the second argument.
      ScriptInvoker.instance.callFunction(
          webView, "setDeviceVolume", new Object[] {lastVolume, bridge.name});
    }
  }


  @Override
  public final void onChange(final boolean selfChange) {
    super.onChange(selfChange);
    final var newVolume = getCurrentVolume();
    if (newVolume != lastVolume) {
      lastVolume = newVolume;
      notifyDeviceVolume();
    }
  }
}
