/*
 * Stateless dialog button listener that dismisses whichever dialog it is attached to, whatever
 * button was pressed.
 */
package app.sticker.ui;

import android.content.DialogInterface;

import com.selrevex.funnychatsemoji.wastickersnew.activities.CreateStickerDetailActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * A single instance serves every dialog because the listener holds no state.
     */
    public static final DismissDialogListener instance;

    static {
        instance = new DismissDialogListener();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int flag = CreateStickerDetailActivity.defaultFlag;
        dialog.dismiss();
    }
}
