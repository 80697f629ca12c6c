package com.facebook.ads;

/**
 * Stand-in for the Audience Network ad service: what a full-screen ad reports.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
