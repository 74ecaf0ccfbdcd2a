/*
 * A RecyclerView adapter for a pack's stickers, where each cell loads its image from the server's
 * icons path with Glide while a progress bar shows. Binding attaches a StickerImageLoadListener
 * that swaps the bar for the image when loading ends, and a StickerPreviewClickListener that opens
 * the preview dialog. The preview reaches this adapter's listener through outer() and casts it to
 * FinalAddStickerActivity.
 */
package app.sticker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.models.FinalStickerWTrayModel;

import java.util.List;

import app.sticker.api.RetrofitClient;

public class StickerTrayAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; getItemCount and binding read it directly, so it must be non-null.
     */
    public List<FinalStickerWTrayModel.Sticker> stickers;
    public Context context;
    public StickerClickListener listener;
    public StickerTrayAdapter(Context context, List<FinalStickerWTrayModel.Sticker> stickers, StickerClickListener listener) {
        this.context = context;
        this.stickers = stickers;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with parent and attachToRoot false, so the cell's layout params come from the
        // RecyclerView without attaching it twice.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_recycler_item_row, parent, false);
        return new StickerTrayViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StickerTrayViewHolder) {
            StickerTrayViewHolder stickerTrayViewHolder = (StickerTrayViewHolder) holder;
            FinalStickerWTrayModel.Sticker sticker = stickers.get(position);
            stickerTrayViewHolder.bind(sticker, position);

            // A new preview listener is attached per bind, and it reads the position at click
            // time.
            stickerTrayViewHolder.imageView.setOnClickListener(new StickerPreviewClickListener(stickerTrayViewHolder));

        }
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public class StickerTrayViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ProgressBar progressBar;
        public StickerTrayViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.sticker_view);
            progressBar = itemView.findViewById(R.id.progress);
        }

        void bind(FinalStickerWTrayModel.Sticker sticker, int i) {
            String url = sticker.getUrl();
            // The URL is SERVER_URL + "icons/" + the sticker's url, so "a.png" loads SERVER_URL
            // followed by "icons/a.png". override(250, 250) loads the image at that size.
            Glide.with(context).load(RetrofitClient.SERVER_URL + "icons/" + url).override(250, 250)
                    .listener(new StickerImageLoadListener(this))
                    .into(this.imageView);
        }

        /**
         * Gives the preview click listener access to this adapter's listener.
         */
        StickerTrayAdapter outer() {
            return StickerTrayAdapter.this;
        }

    }

    /**
     * Empty marker type; the listener passed in is cast to FinalAddStickerActivity when a sticker
     * is clicked.
     */
    public interface StickerClickListener {

    }
}
