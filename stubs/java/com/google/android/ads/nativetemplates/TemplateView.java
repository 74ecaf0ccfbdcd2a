/* Stand-in for Google's native ad templates (not served here): there is no ad server, so every native
   load ends in "no fill" and this view only holds the style and ad it is given. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Only stores the style and ad it receives. The library's TemplateView inflates its template
 * layout and, in setNativeAd and setStyles, fills its headline, icon and other views and applies
 * the style; none of that happens here.
 */
public class TemplateView extends FrameLayout {
    private NativeTemplateStyle styles;
    private NativeAd nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
