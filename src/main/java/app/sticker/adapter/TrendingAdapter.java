/*
 * Lists trending sticker packs, each row with an icon, a title and an add button whose label shows
 * whether the pack was already added. Binding loads the pack's inner icon with a
 * TrendingImageListener that hides the row's progress bar. It then builds a pack key and compares
 * it with the packId of every entry in MainActivity.stickers to choose between the add label and
 * the grey "Already Added" state. Tapping the row goes through TrendingClickListener to the pack
 * screen.
 */
package app.sticker.adapter;

import android.app.Activity;
import android.graphics.Color;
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
import com.selrevex.funnychatsemoji.wastickersnew.activities.MainActivity;
import com.selrevex.funnychatsemoji.wastickersnew.models.TrendingStickersModels;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.sticker.api.RetrofitClient;

import java.util.List;

public class TrendingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * Must be non-null; getItemCount reads its size directly.
     */
    public List<TrendingStickersModels> models;

    public Activity activity;

    public class TrendingViewHolder extends RecyclerView.ViewHolder{

        public ProgressBar progressBar;
        public ImageView imageView;
        public TextView titleText;
        public TextView addButton;
        public TrendingViewHolder(@NonNull View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.trending_pb);
            imageView = itemView.findViewById(R.id.trending_iv);
            titleText = itemView.findViewById(R.id.trending_title);
            addButton = itemView.findViewById(R.id.btn_add_me);


        }
    }

    public TrendingAdapter(List<TrendingStickersModels> models, Activity activity) {
        this.models = models;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View trendingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_trending_adapter_row,parent, false);

        return new TrendingViewHolder(trendingView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TrendingViewHolder trendingHolder = (TrendingViewHolder) holder;
        final TrendingStickersModels sticker = models.get(position);

        trendingHolder.titleText.setText(sticker.getName());

        String url = RetrofitClient.SERVER_URL + "icons/";

        RequestBuilder<Drawable> requestBuilder = Glide
                .with(activity)
                .load(url+sticker.getInnerIcon()
                        );

        requestBuilder.listener(new TrendingImageListener(this,trendingHolder));
        requestBuilder.into(trendingHolder.imageView);

        // Same key format as the packs already added in MainActivity
        String st = sticker.getId() + "-" + Integer.parseInt(sticker.getCategoryId()) + "-" + sticker.getName();
        // Reset to the add state first, because a recycled row may still show "Already Added" from
        // another pack.
        trendingHolder.addButton.setText(R.string.add);
        trendingHolder.addButton.setBackgroundResource(R.color.add_btn);

        // MainActivity.stickers is a static list read at bind time, so a pack added later shows as
        // added only after its row is bound again.
        if (MainActivity.stickers.size() > 0) {

            for (int i = 0; i < MainActivity.stickers.size(); i++) {

                // For id 12, category "07" and name "Cats", the key is "12-7-Cats", since parseInt
                // drops the leading zero; a non-numeric category id makes parseInt throw. The loop
                // keeps going after a match, which only sets the same state again.
                if (st.equals(MainActivity.stickers.get(i).packId)) {

                    trendingHolder.addButton.setText("Already Added");
                    trendingHolder.addButton.setBackgroundColor(Color.GRAY);
                }
            }

        }


        // The whole row is the tap target; the add button gets no listener of its own here.
        trendingHolder.itemView.setOnClickListener(new TrendingClickListener(this, sticker));


    }
}
