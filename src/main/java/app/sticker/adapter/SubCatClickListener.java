package app.sticker.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import ads.helper.prefs.AdPrefs;
import app.ads.helper.AdInterstitialHelper;

import com.selrevex.funnychatsemoji.wastickersnew.activities.FinalAddStickerActivity;
import com.selrevex.funnychatsemoji.wastickersnew.models.CategoryWSubModel;

/**
 * Opens FinalAddStickerActivity for one subcategory, through the same counter rule as the other
 * click handlers.
 */
public class SubCatClickListener implements View.OnClickListener {
    public final SubCategoryAdapter adapter;
    public final CategoryWSubModel.Subcategory subcategory;

    public SubCatClickListener(SubCategoryAdapter adapter, CategoryWSubModel.Subcategory subcategory) {
        this.adapter = adapter;
        this.subcategory = subcategory;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.activity, FinalAddStickerActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws NumberFormatException if the category id is not an integer string, before the
        // counter is touched or anything is opened.
        i.putExtra("packMainCatId", Integer.parseInt(subcategory.getCategoryId()));
        i.putExtra("packName", subcategory.getName());
        i.putExtra("SubCatId", subcategory.getId());

        // Count openings; the sixth one goes through an interstitial and resets the counter
        int inc = AdPrefs.getOpenCount(adapter.activity);
        inc = inc + 1;
        Log.e("BINC", String.valueOf(inc));
        // Values 1 to 5 are passed to setOpenCount as they are. At 6, setOpenCount gets 1 and the interstitial is shown
        // with this intent instead of a direct start.
        if (inc <= 5) {
            AdPrefs.setOpenCount(adapter.activity, inc);
        } else if (inc == 6) {
            AdPrefs.setOpenCount(adapter.activity, 1);
        }
        Log.e("INC", String.valueOf(inc));

        if (inc == 6) {
            AdInterstitialHelper.showInterstitial(adapter.activity, i);
        } else {
            adapter.activity.startActivity(i);
        }
    }
}
