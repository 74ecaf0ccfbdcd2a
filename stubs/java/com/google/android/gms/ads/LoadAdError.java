/* Stand-in for Google Mobile Ads (not served here): there is no ad server, so every ad load ends in
   its failure callback with "no fill" (code 3, "No fill."). */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
