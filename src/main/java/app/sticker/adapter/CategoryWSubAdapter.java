/*
 * Shows a vertical list where each row is either a native ad or a category with a nested
 * horizontal list of its subcategories. getItemViewType marks a row as type 1 when its category
 * name equals "ad", and onCreateViewHolder uses that type to pick the ad layout or the category
 * row layout. onBindViewHolder then tells the two apart by holder class. Each category row gets a
 * fresh SubCategoryAdapter over its subcategories, and its next icon opens the subcategory screen
 * for the category id.
 */
package app.sticker.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.helper.prefs.AdPrefs;
import app.ads.helper.AdInterstitialHelper;
import app.ads.views.NativeAdViewHolder;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.activities.CategoryWASubCategoriesActivity;
import com.selrevex.funnychatsemoji.wastickersnew.models.CategoryWSubModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryWSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list assigned from outside, with ad rows as entries in the same list. The
     * constructor leaves it null, so it must be set before getItemCount or binding runs.
     */
    public ArrayList<CategoryWSubModel> categories;
    /**
     * Serves as the Context for new intents, for the nested adapters and for the open counter in
     * AdPrefs.
     */
    public Activity activity;

    public CategoryWSubAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison is exact and case-sensitive, so only the name "ad" gives the ad type;
        // "Ad" or "ads" become ordinary category rows.
        if (categories.get(position).getCategoryName().equals("ad"))
            return 1;
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NativeAdViewHolder) {
            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;

            // Ad rows take no data from their list entry; the holder loads its own ad.
            nativeAdViewHolder.loadNativeAd();


        } else if (holder instanceof CategoryViewHolder) {

            // Final so the click listener below captures this row's model.
            final CategoryWSubModel category = categories.get(position);
            CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;

            categoryHolder.titleText.setText(AdPrefs.capitalize(category.getCategoryName()));

            List<CategoryWSubModel.Subcategory> subcategories = category.getSubcategories();

            // Rows with a null or empty subcategory list get their nested adapter cleared.
            if (subcategories != null && subcategories.size() > 0) {
                // A new nested adapter is built on every bind, so a recycled row never keeps the
                // previous category's subcategories.
                SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(subcategories, activity);
                categoryHolder.subCategoryList.setAdapter(subCategoryAdapter);
            } else {
                categoryHolder.subCategoryList.setAdapter(null);
            }

            // Only the next icon gets a listener here; the subcategory tiles get theirs from
            // SubCategoryAdapter.
            categoryHolder.nextIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, CategoryWASubCategoriesActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("mainCatId", category.getCategoryId());

                    // Count openings; the sixth one goes through an interstitial and resets the counter
                    int inc = AdPrefs.getOpenCount(activity);
                    inc = inc + 1;
                    Log.e("BINC", String.valueOf(inc));
                    // inc from 1 to 5 goes to setOpenCount unchanged. At 6, setOpenCount gets 1 and the interstitial
                    // path is taken; for example, getOpenCount returns 5, so inc is 6. Above 6, setOpenCount is not
                    // called and the activity opens directly.
                    if (inc <= 5) {
                        AdPrefs.setOpenCount(activity, inc);
                    } else if (inc == 6) {
                        AdPrefs.setOpenCount(activity, 1);
                    }
                    Log.e("INC", String.valueOf(inc));

                    if (inc == 6) {
                        AdInterstitialHelper.showInterstitial(activity, intent);
                    } else {
                        activity.startActivity(intent);
                    }

                }
            });


        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 1 comes from getItemViewType for ad entries; type 2 and any other value get the
        // category row layout.
        if (viewType == 1) {
            Log.e("CALL: ", "onCreateViewHolder is called for ad");
            return new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_horizontal_preview_item, null));
        } else if (viewType == 2) {
            Log.e("CALL: ", "onCreateViewHolder is called for list_type");
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_cat_wsub_cat_adapter_row, null));
        } else {
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_cat_wsub_cat_adapter_row, null));
        }


    }

    /**
     * Holds the title, the nested RecyclerView and the next icon of one category row, so binding
     * does not look them up again.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public RecyclerView subCategoryList;
        public ImageView nextIcon;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.cat_title_tv);
            nextIcon = itemView.findViewById(R.id.iv_next_activity);
            subCategoryList = itemView.findViewById(R.id.subCategoryRv);
        }
    }
}
