/* Stand-in for Google Mobile Ads (not served here): there is no ad server, so every ad load ends in
   "no fill"; no adapter status is ever reported. */
package com.google.android.gms.ads.initialization;

/**
 * The real interface also has getInitializationState.
 */
public interface AdapterStatus {

    String getDescription();

    int getLatency();
}
