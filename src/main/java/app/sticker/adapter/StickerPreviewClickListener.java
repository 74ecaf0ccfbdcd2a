/*
 * Opens a full-size preview dialog for the tapped sticker tray cell. It loads that position's
 * image from the server's icons path and wires previous, next and close buttons. The current index
 * is shared with the host FinalAddStickerActivity through its itemIndex field, and the navigation
 * listeners receive that activity along with the dialog's image view.
 */
package app.sticker.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.activities.FinalAddStickerActivity;

import app.sticker.ui.DismissDialogClickListener;
import app.sticker.api.RetrofitClient;
import app.sticker.ui.NextIconClickListener;
import app.sticker.ui.PreviousIconClickListener;

public class StickerPreviewClickListener implements View.OnClickListener {
    public final StickerTrayAdapter.StickerTrayViewHolder holder;

    public StickerPreviewClickListener(StickerTrayAdapter.StickerTrayViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it follows the holder's current row, and
        // activity.stickers must hold an entry at that index.
        final int position = holder.getAdapterPosition();
        final StickerTrayAdapter.StickerClickListener listener = holder.outer().listener;
        // The adapter's listener must be the FinalAddStickerActivity itself, because its stickers
        // list and itemIndex are used below.
        FinalAddStickerActivity activity = (FinalAddStickerActivity) listener;

        // Full-size preview dialog with previous/next navigation
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.image_view_dialog);
        ImageView imageView = dialog.findViewById(R.id.image_view);
        ImageView previousView = dialog.findViewById(R.id.previous);
        ImageView closeView = dialog.findViewById(R.id.close_btn);
        ImageView nextView = dialog.findViewById(R.id.next);
        // Uses the same URL form and 250x250 size as the tray cell, but takes the entry from
        // activity.stickers, not the adapter's own list.
        Glide.with(activity)
                .load(RetrofitClient.SERVER_URL + "icons/" + activity.stickers.get(position).getUrl())
                .override(250, 250)
                .into(imageView);
        // itemIndex is set to the tapped position before the navigation listeners are attached,
        // which gives them their starting point.
        activity.itemIndex = position;
        previousView.setOnClickListener(new PreviousIconClickListener(activity, imageView));
        nextView.setOnClickListener(new NextIconClickListener(activity, imageView));
        closeView.setOnClickListener(new DismissDialogClickListener(activity, dialog));
        // Set after setContentView so the window sizes itself to its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
