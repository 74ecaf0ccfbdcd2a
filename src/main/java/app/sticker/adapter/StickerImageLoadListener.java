/*
 * Glide callback for one sticker tray cell that hides the progress bar and shows the image view
 * once loading ends, whether it succeeded or failed.
 */
package app.sticker.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class StickerImageLoadListener implements RequestListener<Drawable> {
    public final StickerTrayAdapter.StickerTrayViewHolder holder;

    public StickerImageLoadListener(StickerTrayAdapter.StickerTrayViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure the image view is still shown, so a failed load ends the spinner just as a
        // success does.
        holder.imageView.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide continue its usual handling, which passes the failure to the
        // target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.imageView.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);

        // Returning false lets Glide set the loaded drawable on the target itself.
        return false;
    }
}
