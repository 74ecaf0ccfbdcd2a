/* Stand-in for Google Mobile Ads (not served here): there is no ad server, so every ad load ends in
   its failure callback with "no fill". An AdRequest carries nothing. */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    /**
     * Only build() is offered here; the real builder also takes keywords and extras.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
