/*
 * Shows a row of images straight from a list of URIs, one cell per entry, each set on an ImageView
 * with setImageURI.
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
import java.util.List;

public class UriImageAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty; callers assign the list directly and then notify or attach the adapter.
     */
    public List<Uri> uris = new ArrayList<>();


    public UriImageAdapter(Context context) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params from the XML root are not applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_cat_sticker_row, null);
        return new UriViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UriViewHolder uriViewHolder = (UriViewHolder) holder;
        Uri uri = uris.get(position);
        uriViewHolder.bind(uri);
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    public class UriViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public UriViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.sticker_img);
        }
        public void bind(Uri uri) {
            // setImageURI decodes the image on the calling thread, so each bind reads the URI's
            // content right away.
            imageView.setImageURI(uri);
        }
    }

}
