/* Stand-in for Google Mobile Ads (not served here): there is no ad server, so every ad load ends in
   its failure callback with "no fill". AdSize is a width and a height in dp. */
package com.google.android.gms.ads;

/**
 * There are no getters or standard sizes such as BANNER here, unlike the real AdSize.
 */
public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
