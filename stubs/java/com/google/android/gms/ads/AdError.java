/* Stand-in for Google Mobile Ads (not served here): there is no ad server, so every ad load ends in
   its failure callback with "no fill". AdError is a code and a message. */
package com.google.android.gms.ads;

/**
 * Holds only a code and a message. The library's AdError also takes a domain in its constructor
 * and offers getDomain and getCause.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
