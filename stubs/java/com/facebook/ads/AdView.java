package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the Audience Network ad service: a banner view. It serves no ad, so every
 * loadAd() reports "No fill" through onError, posted to the main looper, unless destroyed first.
 */
public class AdView extends View implements Ad {
    private AdListener adListener;

    /**
     * placementId is ignored here; the real AdView requests its ad for that placement.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinimumHeight(Math.round(adSize.height * context.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onError(AdView.this, new AdError("No fill"));
            }
        });
    }

    @Override
    public void destroy() {
        adListener = null;
    }
}
