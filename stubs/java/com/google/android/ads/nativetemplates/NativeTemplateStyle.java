/* Stand-in for Google's native ad templates (not served here): there is no ad server, so every native
   load ends in "no fill"; a style built here carries nothing. */
package com.google.android.ads.nativetemplates;

/**
 * Build gives an empty style because this Builder has no setters; the library's builder stores the
 * colours, fonts and backgrounds it is given for the template.
 */
public class NativeTemplateStyle {

    private NativeTemplateStyle() {
    }

    public static class Builder {

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
