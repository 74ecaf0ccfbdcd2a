package app.sticker.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Both callbacks do the same thing, so the spinner is hidden and the icon is shown whichever one
 * is called. Both return false.
 */
public class SubCatImageListener implements e.d.a.p.d_2<Drawable> {
    public final SubCategoryAdapter.SubCatViewHolder holder;

    public SubCatImageListener(SubCategoryAdapter adapter, SubCategoryAdapter.SubCatViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean b(e.d.a.l.s.r glideException, Object o, e.d.a.p.i.h_2<Drawable> target, boolean b) {
        holder.progressBar.setVisibility(View.GONE);
        holder.iconView.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean a(Drawable drawable, Object o, e.d.a.p.i.h_2<Drawable> target, e.d.a.l.a dataSource, boolean b) {
        holder.progressBar.setVisibility(View.GONE);
        holder.iconView.setVisibility(View.VISIBLE);
        return false;
    }
}
