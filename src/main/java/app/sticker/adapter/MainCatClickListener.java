package app.sticker.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import ads.helper.prefs.AdPrefs;
import app.ads.helper.AdInterstitialHelper;

import com.selrevex.funnychatsemoji.wastickersnew.activities.CategoryWASubCategoriesActivity;
import com.selrevex.funnychatsemoji.wastickersnew.models.TotalMainCategories;

/**
 * Opens the subcategory screen for one main category, using the same counter rule as the other
 * click handlers.
 */
public class MainCatClickListener implements View.OnClickListener {
    public final MainCatAdapter adapter;
    public final TotalMainCategories categories;

    public MainCatClickListener(MainCatAdapter adapter, TotalMainCategories categories) {
        this.adapter = adapter;
        this.categories = categories;
    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent(adapter.activity, CategoryWASubCategoriesActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The id is taken from the category captured when the row was bound.
        i.putExtra("mainCatId", categories.getId());

        // Count openings; the sixth one goes through an interstitial and resets the counter
        int inc = AdPrefs.getOpenCount(adapter.activity);
        inc = inc + 1;
        Log.e("BINC", String.valueOf(inc));
        // Values 1 to 5 go to setOpenCount unchanged. At 6, setOpenCount gets 1 and the interstitial is shown with this
        // intent. For example, getOpenCount returns 5, so inc is 6.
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
