/*
 * Fills the horizontal list nested in each category row of CategoryWSubAdapter with subcategory
 * tiles. Each bind sets the title and starts a Glide load of the subcategory's outer icon from the
 * server's icons path. A SubCatImageListener hides the progress bar when the load ends. The bind
 * also attaches a SubCatClickListener that opens the sticker pack screen for that subcategory.
 */
package app.sticker.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.models.CategoryWSubModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.sticker.api.RetrofitClient;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * CategoryWSubAdapter passes a non-empty list here; getItemCount reads its size directly, so
     * null is not allowed.
     */
    public List<CategoryWSubModel.Subcategory> subcategories;
    /**
     * Glide requests are tied to this activity, and SubCatClickListener uses it to start
     * activities.
     */
    public Activity activity;

    public class SubCatViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleText;
        public ProgressBar progressBar;

        public SubCatViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.sub_cat_title);
            iconView = itemView.findViewById(R.id.sub_cat_image);
            progressBar = itemView.findViewById(R.id.loading_pB);

        }
    }

    public SubCategoryAdapter(List<CategoryWSubModel.Subcategory> subcategories, Activity activity) {
        this.subcategories = subcategories;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return subcategories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubCatViewHolder subHolder = (SubCatViewHolder) holder;
        CategoryWSubModel.Subcategory subcategory = subcategories.get(position);

        subHolder.titleText.setText(subcategory.getName());

        String url = RetrofitClient.SERVER_URL + "icons/";

        // With no override, Glide sizes the image to the target view; for outer icon "s.png" the
        // URL is SERVER_URL + "icons/s.png".
        RequestBuilder<Drawable> requestBuilder = Glide
                .with(activity)
                .load(url + subcategory.getOuterIcon());

        requestBuilder.listener(new SubCatImageListener(this, subHolder));
        requestBuilder.into(subHolder.iconView);

        // Set on each bind, so a recycled tile opens the subcategory it now shows.
        subHolder.itemView.setOnClickListener(new SubCatClickListener(this, subcategory));

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View subView = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_sub_cat_adapter_row, parent, false);

        return new SubCatViewHolder(subView);
    }

}
