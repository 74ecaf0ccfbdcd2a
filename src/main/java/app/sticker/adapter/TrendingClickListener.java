/*
 * Opens the sticker pack screen for a tapped trending pack, passing its main category id as an
 * int, its name and its id. It shares the AdPrefs open counter with the other list click listeners
 * to decide when to go through an interstitial.
 */
package app.sticker.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import ads.helper.prefs.AdPrefs;
import app.ads.helper.AdInterstitialHelper;

import com.selrevex.funnychatsemoji.wastickersnew.activities.FinalAddStickerActivity;
import com.selrevex.funnychatsemoji.wastickersnew.models.TrendingStickersModels;

public class TrendingClickListener implements View.OnClickListener {
    public final TrendingAdapter adapter;
    public final TrendingStickersModels models;

    public TrendingClickListener(TrendingAdapter adapter, TrendingStickersModels models) {
        this.adapter = adapter;
        this.models = models;
    }

    @Override
    public void onClick(View view) {

        Intent i = new Intent(adapter.activity, FinalAddStickerActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // parseInt throws NumberFormatException if the category id is not a plain integer string,
        // and the screen is then not opened.
        i.putExtra("packMainCatId", Integer.parseInt(models.getCategoryId()));
        i.putExtra("packName", models.getName());
        i.putExtra("SubCatId", models.getId());

        // Count openings; the sixth one goes through an interstitial and resets the counter
        int inc = AdPrefs.getOpenCount(adapter.activity);
        inc = inc + 1;
        Log.e("BINC", String.valueOf(inc));
        // A stored 2 gives inc 3, which is saved, and the screen opens directly. A stored 5 gives
        // 6, which saves 1 and uses the interstitial. Above 6 nothing is saved.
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
