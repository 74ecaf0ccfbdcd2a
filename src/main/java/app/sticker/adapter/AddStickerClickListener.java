/*
 * Click handler for a category row's view-all text. It opens FinalAddStickerActivity for one pack,
 * passing the main category id, pack name and sub-category id as extras. An open counter kept in
 * AdPrefs decides whether the launch goes straight to the activity or through the interstitial ad
 * helper.
 */
package app.sticker.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.selrevex.funnychatsemoji.wastickersnew.activities.FinalAddStickerActivity;
import com.selrevex.funnychatsemoji.wastickersnew.models.CatWAllSubCatWStickerModel;

import ads.helper.prefs.AdPrefs;
import app.ads.helper.AdInterstitialHelper;

public class AddStickerClickListener implements View.OnClickListener {

    public final CatWAllSubCatWStickerModel category;
    public final String packName;
    public final CategoryAdapter.CategoryViewHolder adapterHolder;
    public AddStickerClickListener(CategoryAdapter.CategoryViewHolder adapterHolder, CatWAllSubCatWStickerModel category, String packName) {
        this.adapterHolder = adapterHolder;
        this.category = category;
        this.packName = packName;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(adapterHolder.outer().activity, FinalAddStickerActivity.class);
        // The extras are the same ones OpenStickerPackListener sends, so both click targets open
        // the same screen for the pack.
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.putExtra("packMainCatId", category.getCategoryId());
        in.putExtra("packName", packName);
        in.putExtra("SubCatId", category.getId());

        // Every sixth open shows an interstitial ad and restarts the counter
        int countForAD = AdPrefs.getOpenCount(adapterHolder.outer().activity);
        // Example: a stored count of 5 becomes 6 here, so 1 is written back and the ad path runs.
        // Later clicks raise it to 2, 3, 4 and 5, and the fifth click after the reset reaches 6
        // again.
        countForAD++;
        Log.e("BINC",String.valueOf(countForAD));
        if (countForAD <=5) {
             AdPrefs.setOpenCount(adapterHolder.outer().activity, countForAD);
        }
        else if (countForAD == 6) {
             AdPrefs.setOpenCount(adapterHolder.outer().activity, 1);
        }
        Log.e("INC",String.valueOf(countForAD));
        // Only at 6 is the intent handed to AdInterstitialHelper instead of being started directly
        // here.
        if(countForAD == 6){
            AdInterstitialHelper.showInterstitial(adapterHolder.outer().activity, in);
        }
        else {
            adapterHolder.outer().activity.startActivity(in);
        }
    }
}
