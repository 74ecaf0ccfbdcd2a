/*
 * Feeds an image slider whose pictures come from local drawable resources held in each
 * UsageStickerModel. The slide count is the list size. Each bind sets the slide image from
 * getImageRes and gives the slide's root a click listener that does nothing.
 */
package app.sticker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.models.UsageStickerModel;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class UsageStickerSliderAdapter extends SliderViewAdapter<UsageStickerSliderAdapter.SliderViewHolder> {
    /**
     * Must be non-null; getCount reads its size directly.
     */
    public List<UsageStickerModel> usageStickers ;

    public UsageStickerSliderAdapter(Context context, List<UsageStickerModel> usageStickers) {
        this.usageStickers = usageStickers;
    }

    @Override
    public int getCount() {
        return usageStickers.size();
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        View slideView = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false);
        return new SliderViewHolder(slideView);
    }

    @Override
    public void onBindViewHolder(SliderViewHolder viewHolder, int position) {
        UsageStickerModel usageSticker = usageStickers.get(position);
        viewHolder.sliderImage.setImageResource(usageSticker.getImageRes());
        // Setting a listener makes the root clickable, so taps land on the slide but trigger no
        // action.
        viewHolder.rootView.setOnClickListener(new NoOpClickListener(this));
    }


    /**
     * Keeps the slide image and root view; the layout's gif container is looked up but not stored.
     */
    public static class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public ImageView sliderImage;
        public View rootView;

        public SliderViewHolder(View root) {
            super(root);


            sliderImage = root.findViewById(R.id.iv_auto_image_slider);
            ImageView gifView = root.findViewById(R.id.iv_gif_container);
            rootView = root;

        }

    }
}
