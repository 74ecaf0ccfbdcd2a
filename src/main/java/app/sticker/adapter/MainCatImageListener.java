package app.sticker.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Both callbacks do the same thing, so the spinner is hidden and the icon is shown whichever one
 * is called. Both return false.
 */
public class MainCatImageListener implements e.d.a.p.d_2<Drawable> {
    public final MainCatAdapter.MainCatViewHolder holder;

    public MainCatImageListener(MainCatAdapter adapter, MainCatAdapter.MainCatViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean b(e.d.a.l.s.r e, Object o, e.d.a.p.i.h_2<Drawable> target, boolean b) {
        holder.progressBar.setVisibility(View.GONE);
        holder.iconView.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, e.d.a.p.i.h_2<Drawable> target, e.d.a.l.a dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        holder.iconView.setVisibility(View.VISIBLE);
        return false;
    }
}
