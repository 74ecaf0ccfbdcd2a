/* Stand-in for Google Mobile Ads (not served here): there is no ad server, so every ad load ends in
   "no fill"; the stand-in's status lists no adapters. */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {

    Map<String, AdapterStatus> getAdapterStatusMap();
}
