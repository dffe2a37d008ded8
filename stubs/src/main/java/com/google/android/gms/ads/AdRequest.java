// Stand-in for Play services' AdRequest (ads are not rebuilt): a request with nothing in it.
package com.google.android.gms.ads;

/**
 * A request for an ad.
 */
public class AdRequest {

    private AdRequest() {
    }

    /**
     * Builds an AdRequest.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
