/*
 * Shows an "add" tile followed by the images the user picked, given as URIs. Position 0 reports
 * clicks to ItemClickListener through StickerPickClickListener, and positions 1 and up show the
 * uris shifted down by one. setUris replaces the list and redraws everything, and it must run
 * before the RecyclerView asks for the count.
 */
package app.sticker.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevex.funnychatsemoji.wastickersnew.R;

import java.util.ArrayList;

public class StickerPickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Uri> uris;
    public Context context;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        PickViewHolder pHolder = (PickViewHolder) holder;

        ImageView icon = pHolder.createView;

        // Position 0 is the "add" tile; the picked images follow it
        if (position == 0) {
            icon.setOnClickListener(new StickerPickClickListener(this, position));

            pHolder.createView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_packsticer, context.getTheme()));
        } else {
            // A recycled holder may once have been the add tile, so its listener is cleared to
            // keep image tiles from reacting to clicks.
            icon.setOnClickListener(null);

            // Position 1 shows uris.get(0); with three URIs there are four items, and position 3
            // shows uris.get(2).
            Uri uri = uris.get(position - 1);
            icon.setImageURI(uri);

            pHolder.createView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View pickView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_picking_adapter_row, parent, false);

        return new PickViewHolder(pickView);
    }

    public class PickViewHolder extends RecyclerView.ViewHolder {

        public ImageView createView;

        public PickViewHolder(@NonNull View itemView) {
            super(itemView);

            createView = itemView.findViewById(R.id.sticker_view_create);
        }
    }


    public void setUris(ArrayList<Uri> uris) {
        this.uris = uris;
        notifyDataSetChanged();
    }

    public StickerPickAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra item for the add tile, so an empty list still yields 1.
        return (uris.size() + 1);
    }

    /**
     * Set by the constructor and read by StickerPickClickListener at click time.
     */
    public ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(int pos);
    }

}
