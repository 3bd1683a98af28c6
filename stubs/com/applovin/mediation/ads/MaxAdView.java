// Stand-in for the AppLovin MAX banner/MREC view: an empty frame; with no ad SDK here, loadAd reports a failed load.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getAdFormat() {
        return format;
    }

    public MaxAdViewAdListener getListener() {
        return listener;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike AppLovin's MaxAdView, nothing is fetched or shown; with no listener set the call has
     * no effect.
     */
    public void loadAd() {
        if (listener == null) return;
        listener.onAdLoadFailed(adUnitId, new MaxError() {
            public int getCode() {
                return -1;
            }

            public String getMessage() {
                return "no ad SDK is present";
            }
        });
    }
}
