/*
 * Adapter item-click listener that opens the image choice dialog on the held
 * CreateStickerDetailActivity. It uses that activity's layout inflater and a new
 * AlbumLaunchListener bound to the same activity.
 */
package app.sticker.ui;

import com.selrevex.funnychatsemoji.wastickersnew.activities.CreateStickerDetailActivity;

import app.cutout.editor.ImageChoiceDialog;
import app.sticker.adapter.StickerPickAdapter;

public final class StickerDetailDialogListener implements StickerPickAdapter.ItemClickListener{
    public final CreateStickerDetailActivity activity;

    @Override
    public final void onItemClick(int position) {
        CreateStickerDetailActivity activity = this.activity;
        ImageChoiceDialog.showImageChoiceDialog(activity, this.activity.getLayoutInflater(), new CreateStickerDetailActivity.AlbumLaunchListener(activity));
    }

    public StickerDetailDialogListener(CreateStickerDetailActivity activity) {
        this.activity = activity;
    }
}
