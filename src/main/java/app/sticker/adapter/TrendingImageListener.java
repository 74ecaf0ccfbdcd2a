package app.sticker.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

public class TrendingImageListener implements e.d.a.p.d_2<Drawable> {

    public final TrendingAdapter.TrendingViewHolder holder;

    public TrendingImageListener(TrendingAdapter adapter, TrendingAdapter.TrendingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean b(e.d.a.l.s.r e, Object o, e.d.a.p.i.h_2<Drawable> target, boolean b) {
        holder.progressBar.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, e.d.a.p.i.h_2<Drawable> target, e.d.a.l.a dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.VISIBLE);
        return false;
    }
}
