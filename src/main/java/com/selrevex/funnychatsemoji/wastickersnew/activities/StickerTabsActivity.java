/*
 * Hosts a tabbed screen whose pages come from CreateGalleryPagerAdapter in a ViewPager, with the
 * TabLayout building its tabs from that pager. getScreenName sets the layout, and the view lookups
 * in onAdsReady depend on it.
 */
package com.selrevex.funnychatsemoji.wastickersnew.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.google.android.material.tabs.TabLayout;

import app.sticker.adapter.CreateGalleryPagerAdapter;
import app.ads.views.AdsBaseActivity;

public class StickerTabsActivity extends AdsBaseActivity {
    public ViewPager mainViewPager;
    public CreateGalleryPagerAdapter galleryPagerAdapter;
    public TabLayout adsTabLayout;

    @Override
    public void onAdsReady() {
        mainViewPager = findViewById(R.id.simpleFrameLayout);
        galleryPagerAdapter = new CreateGalleryPagerAdapter(getSupportFragmentManager());
        mainViewPager.setAdapter(galleryPagerAdapter);
        adsTabLayout = findViewById(R.id.mainTabsLayout);
        // setupWithViewPager runs after setAdapter, so the tabs are built from the adapter's
        // pages.
        adsTabLayout.setupWithViewPager(mainViewPager);
        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public String getScreenName() {
        setContentView(R.layout.activity_sticker_tabs);
        return "StickerTabsActivity";
    }

    /**
     * Header back control; it goes through onBackPressed, so it behaves like the system back key.
     */
    public void returningActivity(View v) {
        onBackPressed();
    }
}
