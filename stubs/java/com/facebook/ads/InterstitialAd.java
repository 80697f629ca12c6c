package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network ad service: a full-screen ad. It serves no ad, so every
 * loadAd() reports "No fill" through onError, posted to the main looper, unless destroyed
 * first, and there is never one to show.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    /**
     * Context and placementId are ignored here; the real InterstitialAd requests its ad for that
     * placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onError(InterstitialAd.this, new AdError("No fill"));
            }
        });
    }

    @Override
    public void destroy() {
        adListener = null;
    }

    public boolean show() {
        return false;
    }
}
