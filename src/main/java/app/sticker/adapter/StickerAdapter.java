/*
 * Shows stickers as rows holding a single image each, loaded with Glide from the server's icons
 * path plus the sticker's url value. The list and context come in through the constructor, and the
 * adapter has one view type.
 */
package app.sticker.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.models.CatWAllSubCatWStickerModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.sticker.api.RetrofitClient;

import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    public List<CatWAllSubCatWStickerModel.Sticker> stickers;
    public Context context;

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public StickerViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.sticker_img);
        }
    }

    public StickerAdapter(Context context, List<CatWAllSubCatWStickerModel.Sticker> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View stickerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_cat_sticker_row, parent, false);

        return new StickerViewHolder(stickerView);


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only makes StickerViewHolder, so this check always passes here.
        if (holder instanceof StickerViewHolder){

            StickerViewHolder sticker_holder = (StickerViewHolder) holder;
            CatWAllSubCatWStickerModel.Sticker sticker = stickers.get(position);

            // For a sticker url "x.webp" the request becomes SERVER_URL + "icons/x.webp".
            String url = RetrofitClient.SERVER_URL + "icons/";

            // override(250,250) asks Glide to decode at 250 by 250 pixels. No listener is
            // attached, since this row has no progress bar to hide.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(url+sticker.getUrl()).override(250,250);

            requestBuilder.into(sticker_holder.imageView);
        }

    }
}
