/*
 * Feeds a RecyclerView of sticker categories, where each row is either a native-ad slot or a
 * category row with a title, a strip of its stickers and two click targets. getItemViewType marks
 * entries named "ad" as type 1 and all others as 3. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder either loads the native ad or binds the category. Binding checks
 * MainActivity.stickers for a pack whose packId matches the row's composite key, and shows an
 * already-added label on a match. Row clicks go to OpenStickerPackListener and view-all clicks go
 * to AddStickerClickListener, both reaching the activity through outer().
 */
package app.sticker.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.activities.MainActivity;
import com.selrevex.funnychatsemoji.wastickersnew.models.CatWAllSubCatWStickerModel;

import app.ads.views.NativeAdViewHolder;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Must be assigned before the adapter is attached, because getItemCount, getItemViewType and
     * onBindViewHolder read it directly and the constructor does not set it.
     */
    public List<CatWAllSubCatWStickerModel> categories;



    /**
     * Only the activity is kept; it is the context for each sticker strip and the launch source
     * for both click listeners.
     */
    public CategoryAdapter(Activity activity, StickerListener listener) {
        this.activity = activity;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.e("CALL: ", "onCreateViewHolder is called for ad");

        if (holder instanceof NativeAdViewHolder) {
            final NativeAdViewHolder nativeViewHolder = (NativeAdViewHolder) holder;
            nativeViewHolder.loadNativeAd();
        } else if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            CatWAllSubCatWStickerModel category = categories.get(position);
            categoryViewHolder.bind(category);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison is exact and case-sensitive, and it throws if an entry's name is null.
        // Any other name gets 3, which onCreateViewHolder handles in its final branch.
        if (categories.get(position).getName().equals("ad")) {
            return 1;
        } else {
            return 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only 1 yields the native ad holder; type 2 and any other value both build a
        // CategoryViewHolder on all_sub_cat_row.
        if (viewType == 1) {
            final View ITEM_VIEW = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_horizontal_preview_item, null);
            Log.e("CALL: ", "onCreateViewHolder is called for ad");

            return new NativeAdViewHolder(ITEM_VIEW);

        } else if (viewType == 2) {

            final View LIST_TYPE = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.all_sub_cat_row, null);
            Log.e("CALL: ", "onCreateViewHolder is called for list_type");

            return new CategoryViewHolder(LIST_TYPE);

        } else {
            final View LIST_TYPE = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.all_sub_cat_row, null);
            return new CategoryViewHolder(LIST_TYPE);
        }
    }


    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView viewAllText;
        public TextView addedText;
        public RecyclerView stickerRecycler;
        public ConstraintLayout itemClickLayout;

        public CategoryViewHolder(View categoryView) {
            super(categoryView);
            titleText = categoryView.findViewById(R.id.subCat_title_tv);
            viewAllText = categoryView.findViewById(R.id.view_all_tv);
            addedText = categoryView.findViewById(R.id.validation_added_tv);
            stickerRecycler = categoryView.findViewById(R.id.cat_stickerRv);
            itemClickLayout= categoryView.findViewById(R.id.itemClick);
        }

        /**
         * Each bind makes a new sticker strip, or clears it when getStickers returns null.
         */
        void bind(CatWAllSubCatWStickerModel category) {
            String packName = category.getName();
            titleText.setText(packName);
            // The label is hidden on every bind because a recycled holder may still show it from
            // an earlier row.
            addedText.setVisibility(View.GONE);

            List<CatWAllSubCatWStickerModel.Sticker> stickers = category.getStickers();
            if (stickers != null) {
                StickerAdapter sa = new StickerAdapter(activity, stickers);
                stickerRecycler.setAdapter(sa);

                // The key has the form id-categoryId-name, so id 12, category 3 and name Cats give
                // "12-3-Cats". It must equal a packId in MainActivity.stickers exactly.
                String key = category.getId() + "-" + category.getCategoryId()+ "-"+packName;
                if(MainActivity.stickers.size() > 0){
                    // There is no break, so a match anywhere in the list sets the label, and
                    // several matches just repeat the same settings.
                    for (int i = 0; i < MainActivity.stickers.size(); i++) {
                        if(key.equals(MainActivity.stickers.get(i).packId)){
                            addedText.setVisibility(View.VISIBLE);
                            addedText.setText("Already Added");
                            addedText.setBackgroundColor(Color.GRAY);
                        }
                    }
                }
            } else {
                stickerRecycler.setAdapter(null);
            }
            // Both listeners are rebuilt on each bind so they capture this row's category and
            // name, not those of a row the holder showed before.
            itemClickLayout.setOnClickListener(new OpenStickerPackListener(this, category, packName));
            viewAllText.setOnClickListener(new AddStickerClickListener(this, category, packName));
        }

        /**
         * Lets the click listeners reach the enclosing adapter's activity.
         */
        CategoryAdapter outer() {
            return CategoryAdapter.this;
        }
    }

}
