/*
 * Lists packs the user created, each row either a native-ad slot or a titled horizontal strip of
 * the pack's images with edit and delete actions. Binding splits the stored category name on "_"
 * into category and sub-category parts and reloads every saved pack from StickerDb into
 * MainActivity.stickers. It hides the edit action when a saved packId matches the
 * "category-subcategory" key. Edit opens CreateStickerDetailActivity with the pack's name and
 * image list. Delete shows a confirmation dialog that hands the fragment, dialog and row position
 * to DeletePackClickListener, so the action listener passed in must be a CreatedStickersFragment.
 */
package app.sticker.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.activities.CreateStickerDetailActivity;
import com.selrevex.funnychatsemoji.wastickersnew.activities.MainActivity;
import com.selrevex.funnychatsemoji.wastickersnew.database.StickerDb;
import com.selrevex.funnychatsemoji.wastickersnew.models.DownloadedStickerModel;

import ads.helper.prefs.AdPrefs;
import app.ads.views.NativeAdViewHolder;
import app.stickers.created.CreatedStickersFragment;
import app.stickers.created.DeletePackClickListener;
import app.stickers.created.DismissClickListener;

import java.util.ArrayList;
import java.util.List;

public class CreatedStickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Starts empty, so getItemCount returns 0 until a caller fills or replaces the list.
     */
    public List<DownloadedStickerModel> downloadedStickers = new ArrayList<>();
    public CreatedStickerActionListener actionListener;

    public CreatedStickerAdapter(Context context, CreatedStickerActionListener actionListener) {
        this.context = context;
        this.actionListener = actionListener;
    }


    @Override
    public int getItemCount() {
        return downloadedStickers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries whose category name is exactly "ad" get the native ad layout, and all others get
        // created_row. A null name throws here.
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

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.created_row, null);
            Log.e("CALL: ", "onCreateViewHolder is called for list_type");

            return new CreatedStickerViewHolder(itemView);

        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.created_row, null);

            return new CreatedStickerViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NativeAdViewHolder) {
            final NativeAdViewHolder nativeViewHolder = (NativeAdViewHolder) holder;
            nativeViewHolder.loadNativeAd();

        } else if (holder instanceof CreatedStickerViewHolder) {
            // The edit action is made visible first on every bind, so a recycled row does not keep
            // a hidden state from another pack.
            DownloadedStickerModel stickerModel = downloadedStickers.get(position);
            ((CreatedStickerViewHolder) holder).editText.setVisibility(View.VISIBLE);
            try {
                String catName = stickerModel.getStickerCatName();
                // For example, "cats_3" gives the key "cats-3". A name with no "_" makes
                // strArray[1] throw, which the catch below handles, leaving edit visible.
                String[] strArray = catName.split("_");
                String packCatId = strArray[0];
                String packSubCatId = strArray[1];
                // Replaces the shared MainActivity.stickers list with a fresh read of all saved
                // packs on every bind, so CategoryAdapter's already-added check sees this data
                // afterward.
                MainActivity.stickers = (ArrayList) StickerDb.getInstance(context).getDao().getAll();
                String key = packCatId+"-"+packSubCatId;
                if(MainActivity.stickers.size() > 0){
                    for (int i = 0; i < MainActivity.stickers.size(); i++) {
                        if(key.equals(MainActivity.stickers.get(i).packId)){
                            ((CreatedStickerViewHolder) holder).editText.setVisibility(View.GONE);
                        }
                    }
                }
            }catch (Exception e){
                Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            }

            CreatedStickerViewHolder viewHolder = (CreatedStickerViewHolder) holder;
            DownloadedStickerModel catModel = downloadedStickers.get(position);
            viewHolder.bind(catModel);
            // The listener captures the bind-time position and reads that entry again when
            // clicked.
            viewHolder.editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DownloadedStickerModel stickerModel = downloadedStickers.get(position);
                    Intent intent = new Intent(context, CreateStickerDetailActivity.class);
                    // The extras carry the full stored name, including its "_" part, and the
                    // pack's download paths as a parcelable list.
                    intent.putExtra("editedname", stickerModel.getStickerCatName());
                    intent.putExtra("from","createdAdapter");
                    intent.putParcelableArrayListExtra("listdata", stickerModel.getDownloadPaths());
                    context.startActivity(intent);
                }
            });
        }
    }

    public class CreatedStickerViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, viewAllText, editText;
        public RecyclerView stickerRecycler;
        /**
         * Set by bind and read by the delete handler, so the handler acts on whatever pack this
         * holder last showed.
         */
        public String stickerCatName;

        public CreatedStickerViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.subCat_title_tv);
            stickerRecycler = itemView.findViewById(R.id.cat_stickerRv);
            viewAllText = itemView.findViewById(R.id.view_all_tv);
            editText = itemView.findViewById(R.id.edit_tv);

            // Set once per holder in the constructor, not per bind. It reads stickerCatName and
            // getAdapterPosition at click time, so it follows the holder's current row.
            viewAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CreatedStickerActionListener listener = actionListener;
                    String catName = stickerCatName;
                    int position = getAdapterPosition();
                    // Throws ClassCastException if the adapter was built with any listener other
                    // than a CreatedStickersFragment.
                    CreatedStickersFragment fragment = (CreatedStickersFragment) listener;
                    // The pack name is recorded on the fragment before the dialog opens, so it is
                    // in place when either dialog button acts.
                    fragment.selectedPackName = catName;

                    // Ask for confirmation before deleting the pack
                    Dialog dialog = new Dialog(fragment.getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Back presses and outside touches do not close the dialog; only its own
                    // buttons act.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_delete_confirmtion);
                    TextView cancelText = dialog.findViewById(R.id.tv_cancel);
                    TextView continueText = dialog.findViewById(R.id.tv_continue);
                    ((TextView) dialog.findViewById(R.id.message_text))
                            .setText("Are you sure to go delete this record?");
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                    // being removed, and the value is passed on as it is.
                    continueText.setOnClickListener(new DeletePackClickListener(fragment, dialog, position));
                    cancelText.setOnClickListener(new DismissClickListener(fragment, dialog));
                    // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    dialog.show();
                }
            });
        }

        public void bind(DownloadedStickerModel catModel) {
            stickerCatName = catModel.getStickerCatName();
            // Only the part before the first "_" is shown, so "cats_3" is titled from "cats". A
            // name with no "_" is shown whole.
            String[] strArray = stickerCatName.split("_");
            String title = AdPrefs.capitalize(strArray[0]);
            titleText.setText(title);

            UriImageAdapter uriImageAdapter = new UriImageAdapter(context);
            uriImageAdapter.uris = catModel.getDownloadPaths();
            uriImageAdapter.notifyDataSetChanged();
            stickerRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            stickerRecycler.setAdapter(uriImageAdapter);
        }
    }

    /**
     * Marker type with no methods; the fragment is passed through it and cast back when delete is
     * clicked.
     */
    public interface CreatedStickerActionListener  {
    }
}
