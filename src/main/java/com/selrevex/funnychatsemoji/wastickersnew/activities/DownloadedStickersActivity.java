/*
 * Lists the sticker packs already saved under the app's external files folder "StickersToWhatsApp"
 * and shows them in a vertical list. Each subfolder becomes one DownloadedStickerModel, with a
 * display name taken from the folder name and URIs for every file inside it. When ads are allowed,
 * an "ad" placeholder entry is put before every third pack. An empty or unreadable folder shows a
 * toast and closes the screen.
 */
package com.selrevex.funnychatsemoji.wastickersnew.activities;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.firebasadsrelated.Ads;
import com.selrevex.funnychatsemoji.wastickersnew.models.DownloadedStickerModel;

import ads.helper.prefs.AdPrefs;
import app.sticker.adapter.CreatedCategoryAdapter;
import app.ads.views.AdsBaseActivity;

import java.io.File;
import java.util.ArrayList;

public class DownloadedStickersActivity extends AdsBaseActivity {
    public RecyclerView stickersRecycler;
    public ArrayList<DownloadedStickerModel> downloadedPacks = new ArrayList<>();
    public ArrayList<DownloadedStickerModel> packsWithAds = new ArrayList<>();
    private final static ArrayList<Uri> stickerUris = new ArrayList<>();
    public File stickersDir;

    @Override
    public String getScreenName() {
        // onAdsReady looks up views with findViewById, so it depends on this layout having been
        // set here first.
        setContentView(R.layout.activity_downloaded_stickers);
        return DownloadedStickersActivity.class.getSimpleName();
    }

    @Override
    public void onAdsReady() {
        stickersRecycler = findViewById(R.id.downloaded_stickerRv);
        // The path must match the one FinalAddStickerActivity writes to, or no packs are found.
        stickersDir = new File(getExternalFilesDir(null), "StickersToWhatsApp");
        try {
            // A missing folder makes listFiles return null, so the length check throws and the
            // catch below shows the same toast and closes the screen.
            File[] filesAndFolders = stickersDir.listFiles();
            if (filesAndFolders.length > 0) {
                for (int k = 0; k < filesAndFolders.length; k++) {
                    String folderName = filesAndFolders[k].getName();
                    File[] folders = filesAndFolders[k].listFiles();
                    ArrayList<Uri> stickers = new ArrayList<>();
                    for (int i = 0; i < folders.length; i++) {
                        stickers.add(Uri.parse(folders[i].getAbsolutePath()));
                    }
                    // Folder names follow FinalAddStickerActivity's packId,
                    // "subCatId-mainCatId-packName". The limit of 3 keeps dashes inside the name,
                    // so "12-3-My-Pack" shows as "My-Pack".
                    DownloadedStickerModel downloadedStickerModel = new DownloadedStickerModel(folderName.split("-", 3)[2], stickers);
                    downloadedPacks.add(downloadedStickerModel);
                }
            } else {
                Toast.makeText(DownloadedStickersActivity.this, "No stickers pack added yet...", Toast.LENGTH_SHORT).show();
                finish();
            }
            // This is skipped after the empty-folder finish() above, because no packs were added.
            if (downloadedPacks.size() > 0) {
                CreatedCategoryAdapter createdCategoryAdapter = new CreatedCategoryAdapter(DownloadedStickersActivity.this);
                stickersRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                stickersRecycler.setAdapter(createdCategoryAdapter);

                // This defaults to "disable", so a missing ad config counts as ads off.
                String Addstatus = "disable";
                Ads adsModel = AdPrefs.getAds(this);
                if (adsModel != null) {
                    Addstatus = adsModel.getAdStatus();
                }

                if (!AdPrefs.isAdFree(this) && AdPrefs.canShowAds(this) && Addstatus.equals("enable")) {
                    for (int i = 0; i < downloadedPacks.size(); i++) {
                        // The placeholder goes in before indices 3, 6, 9 and so on. For 7 packs
                        // the list becomes p0,p1,p2,ad,p3,p4,p5,ad,p6, which is 9 entries.
                        if (i != 0 && i % 3 == 0) {
                            packsWithAds.add(new DownloadedStickerModel("ad", null));
                        }
                        packsWithAds.add(downloadedPacks.get(i));
                    }
                    createdCategoryAdapter.downloadedStickers = packsWithAds;
                } else {
                    packsWithAds.addAll(downloadedPacks);
                    createdCategoryAdapter.downloadedStickers = packsWithAds;
                }
                createdCategoryAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Toast.makeText(DownloadedStickersActivity.this, "No stickers pack added yet...", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    public void backactivityClick(View view) {
        onBackPressed();
    }
}
