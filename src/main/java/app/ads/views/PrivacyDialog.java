/*
 * Builds a modal dialog from the dialog_privacy layout and shows it. The only way to close it is
 * the accept button. Accepting saves the consent flag in its own preferences file and then hands
 * control back to the activity to carry on with ads.
 */
package app.ads.views;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.selrevex.funnychatsemoji.wastickersnew.R;

/**
 * First-launch privacy notice. It cannot be cancelled; Accept stores PRIVACY_SHOW_PREF/SHOWN, which
 * AdsBaseActivity.onCreate checks, and lets the screen go on through showAdsForScreen.
 */
public class PrivacyDialog {

    public PrivacyDialog() {
    }

    public void show(final AdsBaseActivity activity, String screenName) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close it, so the accept handler is the only path to
        // showAdsForScreen.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_privacy);
        Button acceptButton = dialog.findViewById(R.id.privacyAcceptBtn);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before showAdsForScreen runs, so the dialog is not offered
                // again on later launches even if that call fails.
                SharedPreferences.Editor edit = activity.getSharedPreferences("PRIVACY_SHOW_PREF", Context.MODE_PRIVATE).edit();
                edit.putBoolean("SHOWN", true);
                edit.apply();
                dialog.dismiss();
                activity.showAdsForScreen();
            }
        });
        dialog.show();
    }
}
