/* Stand-in for Google Mobile Ads (not served here): there is no ad server, so every ad load ends in
   "no fill"; initialization reports an empty adapter status map. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
