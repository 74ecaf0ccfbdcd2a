/*
 * View click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package app.sticker.ui;

import android.app.Dialog;
import android.view.View;

import app.cutout.storage.PackEntity;

import com.selrevex.funnychatsemoji.wastickersnew.activities.MainActivity;

import java.util.ArrayList;

public final class DismissOnClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog currentDialog = this.dialog;
        ArrayList<PackEntity> stickers = MainActivity.stickers;
        currentDialog.dismiss();
    }

    /**
     * The dialog is fixed at construction, so each dialog needs its own listener.
     */
    public DismissOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
