/*
 * Shows downloaded sticker categories as rows, each either a native-ad slot or a title above a
 * horizontal strip of images from the model's download paths. Entries whose category name is "ad"
 * become type 1 and get a NativeAdViewHolder; all others become type 2 rows bound by
 * CreatedCategoryViewHolder. The caller fills downloadedStickers and notifies the adapter, and
 * every bind builds a fresh UriImageAdapter for that row's strip.
 */
package app.sticker.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.models.DownloadedStickerModel;

import ads.helper.prefs.AdPrefs;
import app.ads.views.NativeAdViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CreatedCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Starts empty, so getItemCount returns 0 until a caller fills or replaces the list.
     */
    public List<DownloadedStickerModel> downloadedStickers = new ArrayList<>();


    public CreatedCategoryAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return downloadedStickers.size();
    }
    @Override
    public int getItemViewType(int position) {
        // The comparison is exact and case-sensitive, and it throws if a category name is null.
        if (downloadedStickers.get(position).getStickerCatName().equals("ad")) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            final View ITEM_VIEW = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_horizontal_preview_item, null);
            Log.e("CALL: ", "onCreateViewHolder is called for ad");

            return new NativeAdViewHolder(ITEM_VIEW);

        } else if (viewType == 2) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_sub_cat_row, null);
            Log.e("CALL: ", "onCreateViewHolder is called for list_type");

            return new CreatedCategoryViewHolder(itemView);

        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_sub_cat_row, null);

            return new CreatedCategoryViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NativeAdViewHolder) {
            final NativeAdViewHolder nativeViewHolder = (NativeAdViewHolder) holder;
            nativeViewHolder.loadNativeAd();

        } else if (holder instanceof CreatedCategoryViewHolder) {
            CreatedCategoryViewHolder viewHolder = (CreatedCategoryViewHolder) holder;
            DownloadedStickerModel catModel = downloadedStickers.get(position);
            viewHolder.bind(catModel);
        }
    }

    public class CreatedCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, moreText;
        public RecyclerView stickerRecycler;

        public CreatedCategoryViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.subCat_title_tv);
            stickerRecycler = itemView.findViewById(R.id.cat_stickerRv);
            moreText = itemView.findViewById(R.id.view_all_tv);

        }

        public void bind(DownloadedStickerModel catModel){
            String stickerCatName = catModel.getStickerCatName();
            // The title is the whole category name passed through AdPrefs.capitalize, while
            // CreatedStickerAdapter shows only the part before "_".
            String title = AdPrefs.capitalize(stickerCatName);
            titleText.setText(title);

            // Hidden on every bind, and this adapter attaches no action to it.
            moreText.setVisibility(View.GONE);
            // A fresh strip adapter and horizontal layout manager are built per bind, so a
            // recycled row never keeps the previous row's images.
            UriImageAdapter uriImageAdapter = new UriImageAdapter(context);
            uriImageAdapter.uris = catModel.getDownloadPaths();
            uriImageAdapter.notifyDataSetChanged();
            stickerRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            stickerRecycler.setAdapter(uriImageAdapter);
        }
    }
}
