/*
 * Glide callback that takes a trending row out of its loading state when the icon load ends,
 * hiding the progress bar and showing the image on both success and failure.
 */
package app.sticker.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class TrendingImageListener implements RequestListener<Drawable> {

    public final TrendingAdapter.TrendingViewHolder holder;

    public TrendingImageListener(TrendingAdapter adapter, TrendingAdapter.TrendingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.VISIBLE);
        // Returning false leaves Glide to set the result, or its error drawable, on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.VISIBLE);
        // Same handling as the failure path.
        return false;
    }
}
