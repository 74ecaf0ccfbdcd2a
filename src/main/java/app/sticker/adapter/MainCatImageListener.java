/*
 * Glide callback that moves a main category row from its loading state to its icon once the load
 * ends, whether it succeeded or failed.
 */
package app.sticker.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class MainCatImageListener implements RequestListener<Drawable> {
    public final MainCatAdapter.MainCatViewHolder holder;

    public MainCatImageListener(MainCatAdapter adapter, MainCatAdapter.MainCatViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        holder.iconView.setVisibility(View.VISIBLE);
        // Returning false lets Glide still put the result, or its error drawable, into the target
        // view.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        holder.iconView.setVisibility(View.VISIBLE);
        // Same handling as on failure; false keeps Glide's normal delivery.
        return false;
    }
}
