/*
 * Stateless dialog button listener that dismisses the dialog it is attached to for any button.
 */
package app.sticker.ui;

import android.content.DialogInterface;
import android.net.Uri;

import com.selrevex.funnychatsemoji.wastickersnew.activities.FinalAddStickerActivity;

import java.util.ArrayList;

public final class DismissListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance suffices since nothing is stored per dialog.
     */
    public static final DismissListener instance=new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList<Uri> uris = FinalAddStickerActivity.stickerUris;
        dialog.dismiss();
    }
}
