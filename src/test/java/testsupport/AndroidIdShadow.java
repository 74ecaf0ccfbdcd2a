/*
 * Gives Robolectric's device an ANDROID_ID by answering Settings.Secure lookups through a shadow
 * registered in robolectric.properties.
 */
package testsupport;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * The host's part: Robolectric's device has no ANDROID_ID, which a phone always has and the
 * application hashes when it starts. This gives the device one (robolectric.properties).
 */
@Implements(Settings.Secure.class)
public class AndroidIdShadow extends ShadowSettings.ShadowSecure {
    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        String value = ShadowSettings.ShadowSecure.getString(resolver, name);
        // The fixed value is used only when the regular shadow returns null for ANDROID_ID; any
        // other name, or a value already set, passes through unchanged.
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? "5f2b7c9d1e3a4b60" : value;
    }
}
