package com.facebook.ads;

/**
 * Stand-in for the Audience Network ad service, which is not served here: an ad that the
 * service would fill. It serves no ad.
 */
public interface Ad {
    /** Lets the ad go: a load still pending reports nothing. */
    void destroy();
}
