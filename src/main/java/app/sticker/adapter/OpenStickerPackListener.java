/*
 * Click handler for a category row. It opens FinalAddStickerActivity for the row's pack with the
 * same three extras that AddStickerClickListener sends, but it always starts the activity
 * directly, with no ad counter.
 */
package app.sticker.adapter;

import android.content.Intent;
import android.view.View;

import com.selrevex.funnychatsemoji.wastickersnew.activities.FinalAddStickerActivity;
import com.selrevex.funnychatsemoji.wastickersnew.models.CatWAllSubCatWStickerModel;

public class OpenStickerPackListener implements View.OnClickListener {

    public final CatWAllSubCatWStickerModel category;
    public final String packName;
    public final CategoryAdapter.CategoryViewHolder adapterHolder;

    public OpenStickerPackListener(CategoryAdapter.CategoryViewHolder adapterHolder, CatWAllSubCatWStickerModel category, String packName) {
        this.adapterHolder = adapterHolder;
        this.category = category;
        this.packName = packName;
    }

    @Override
    public void onClick(View v) {
        // The activity comes from the enclosing CategoryAdapter through outer(), so the holder
        // must belong to an adapter whose activity is set.
        Intent in = new Intent(adapterHolder.outer().activity, FinalAddStickerActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.putExtra("packMainCatId", category.getCategoryId());
        in.putExtra("packName", packName);
        // SubCatId carries the category's getId, while packMainCatId carries getCategoryId.
        in.putExtra("SubCatId", category.getId());
        adapterHolder.outer().activity.startActivity(in);
    }
}
