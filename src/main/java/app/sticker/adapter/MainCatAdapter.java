/*
 * Binds main categories to rows with a title, a network icon and a progress bar. Each bind starts
 * a Glide load from the server's icons path and passes the row's holder to a MainCatImageListener,
 * which hides the progress bar when the load ends. It also sets a MainCatClickListener that opens
 * the category's subcategory screen.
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
import com.selrevex.funnychatsemoji.wastickersnew.models.TotalMainCategories;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import ads.helper.prefs.AdPrefs;
import app.sticker.api.RetrofitClient;

import java.util.List;

public class MainCatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must not be null: getItemCount reads its size directly.
     */
    public List<TotalMainCategories> categories;
    public Activity activity;

    public class MainCatViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleText;
        public ProgressBar progressBar;

        public MainCatViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.top_cat_title);
            iconView = itemView.findViewById(R.id.top_iv);
            progressBar = itemView.findViewById(R.id.tp_cat_pb);
        }
    }

    public MainCatAdapter(List<TotalMainCategories> categories, Activity activity) {
        this.categories = categories;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_cat_adapt_row, parent, false);

        return new MainCatViewHolder(mainView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final MainCatViewHolder mainCatHolder = (MainCatViewHolder) holder;
        TotalMainCategories category = categories.get(position);

        mainCatHolder.titleText.setText(AdPrefs.capitalize(category.getName()));

        // For an icon name "cats.png" the request goes to SERVER_URL + "icons/cats.png".
        String url = RetrofitClient.SERVER_URL + "icons/";

        // override(100, 100) makes Glide decode the icon at 100 by 100 pixels instead of the
        // view's size.
        RequestBuilder<Drawable> requestBuilder = Glide
                .with(activity)
                .load(url + category.getIconUrl())
                .override(100, 100);


        requestBuilder.listener(new MainCatImageListener(this, mainCatHolder));
        requestBuilder.into(mainCatHolder.iconView);

        // A new listener on each bind replaces the one left on a recycled row, so a click always
        // uses the category shown.
        mainCatHolder.itemView.setOnClickListener(new MainCatClickListener(this, category));
    }

}
