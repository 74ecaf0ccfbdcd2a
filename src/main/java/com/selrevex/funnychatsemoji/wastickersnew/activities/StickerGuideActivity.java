/*
 * Shows a three-page image slider on using stickers, built from fixed UsageStickerModel entries
 * that each pair a caption with a mipmap image. Slides appear in the order they are added, and all
 * three share the same caption text. The "next" text view closes the guide through
 * StickerGuideCloseListener. The slider's page-change listener is registered with an empty body.
 */
package com.selrevex.funnychatsemoji.wastickersnew.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.models.UsageStickerModel;
import com.smarteist.autoimageslider.SliderView;

import app.sticker.ui.StickerGuideCloseListener;
import app.sticker.adapter.UsageStickerSliderAdapter;

import java.util.ArrayList;

public class StickerGuideActivity extends AppCompatActivity {
    public SliderView imageSlider;
    public TextView nextText;
    public ArrayList<UsageStickerModel> usageStickers=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_guide);
        imageSlider=findViewById(R.id.imageSlider);
        nextText=findViewById(R.id.nexttv);
        usageStickers=new ArrayList<>();
        usageStickers.add(new UsageStickerModel("image related Text",R.mipmap.slider_img_one));
        usageStickers.add(new UsageStickerModel("image related Text",R.mipmap.slider_image));
        usageStickers.add(new UsageStickerModel("image related Text",R.mipmap.slider_img_three));
        UsageStickerSliderAdapter sliderAdapter=new UsageStickerSliderAdapter(this,usageStickers);

        imageSlider.setSliderAdapter(sliderAdapter);

        nextText.setOnClickListener(new StickerGuideCloseListener(this));

        imageSlider.setCurrentPageListener(new SliderView.OnSliderPageListener() {
            @Override
            public void onSliderPageChanged(int position) {

            }
        });
    }


}
