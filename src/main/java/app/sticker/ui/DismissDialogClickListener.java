/*
 * Click listener that dismisses the dialog given at construction.
 */
package app.sticker.ui;

import android.app.Dialog;
import android.view.View;

import com.selrevex.funnychatsemoji.wastickersnew.activities.FinalAddStickerActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * The activity argument is accepted but not kept; only the dialog is stored.
     */
    public DismissDialogClickListener(FinalAddStickerActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
