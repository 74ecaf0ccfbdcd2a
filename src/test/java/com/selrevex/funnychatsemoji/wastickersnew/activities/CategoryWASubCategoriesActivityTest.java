/*
 * Checks the screen that lists the packs of one main category: which packs appear and in what
 * order, the added badge, row reuse, and the tap that opens a pack. A second test feeds answers
 * straight into onJsonObject. It checks that an answer without data lists nothing, and that a
 * missing recycler native-ad setting still lists the packs.
 */
package com.selrevex.funnychatsemoji.wastickersnew.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selrevex.funnychatsemoji.wastickersnew.models.CatWAllSubCatWStickerModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import ads.helper.prefs.AdPrefs;
import app.cutout.storage.PackEntity;
import app.sticker.adapter.CategoryAdapter;
import testsupport.AppTest;

public class CategoryWASubCategoriesActivityTest extends AppTest {

    @Test
    public void listsTheCategoryPacksWithAddedBadgeAndOpensAPack() {
        privacyAccepted();
        // Marks 12-1-Silly Cats as added before the screen opens. That entry is what makes the
        // Silly Cats badge show below.
        MainActivity.stickers = new ArrayList<>(Arrays.asList(new PackEntity("12-1-Silly Cats")));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CategoryWASubCategoriesActivity.class)
                .putExtra("mainCatId", 1);
        CategoryWASubCategoriesActivity screen = Robolectric.buildActivity(CategoryWASubCategoriesActivity.class, open)
                .setup().visible().get();
        // Waiting for position 1 ensures that at least the first two rows are bound before the
        // holders are read.
        assertTrue("packs listed", idleUntil(() -> screen.categoryListView.findViewHolderForAdapterPosition(1) != null));

        // Ad placeholder rows are named "ad", so they are filtered out and only the server's packs
        // are compared in order.
        List<CatWAllSubCatWStickerModel> packs = ((CategoryAdapter) screen.categoryListView.getAdapter()).categories
                .stream().filter(p -> !p.getName().equals("ad")).collect(Collectors.toList());
        assertEquals(Arrays.asList("Laughing Faces", "Silly Cats", "Memes"),
                packs.stream().map(CatWAllSubCatWStickerModel::getName).collect(Collectors.toList()));
        // The first pack's sticker urls are plain file names in server order.
        assertEquals(Arrays.asList("s11_1.png", "s11_2.png", "s11_3.png"),
                packs.get(0).getStickers().stream().map(s -> s.getUrl()).collect(Collectors.toList()));
        CategoryAdapter.CategoryViewHolder laughing = (CategoryAdapter.CategoryViewHolder)
                screen.categoryListView.findViewHolderForAdapterPosition(0);
        CategoryAdapter.CategoryViewHolder silly = (CategoryAdapter.CategoryViewHolder)
                screen.categoryListView.findViewHolderForAdapterPosition(1);
        assertEquals("Laughing Faces", laughing.titleText.getText().toString());
        assertEquals(3, laughing.stickerRecycler.getAdapter().getItemCount());
        // Silly Cats matches the stored id, so its badge shows "Already Added"; Laughing Faces is
        // not stored, so its badge stays gone.
        assertEquals(View.VISIBLE, silly.addedText.getVisibility());
        assertEquals("Already Added", silly.addedText.getText().toString());
        assertEquals(View.GONE, laughing.addedText.getVisibility());
        // Rebinds the Silly Cats holder at position 0. The badge must hide, so binding has to
        // clear it for packs that are not added.
        screen.categoryListView.getAdapter().onBindViewHolder(silly, 0);
        assertEquals("a reused row shows its own pack", View.GONE, silly.addedText.getVisibility());

        laughing.itemClickLayout.performClick();
        Intent pack = shadowOf(screen).getNextStartedActivity();
        assertEquals(FinalAddStickerActivity.class.getName(), pack.getComponent().getClassName());
        // The pack screen gets main id 1, subcategory 11 and the name; together these form the id
        // 11-1-Laughing Faces used for its files.
        assertEquals(1, pack.getIntExtra("packMainCatId", 0));
        assertEquals(11, pack.getIntExtra("SubCatId", 0));
        assertEquals("Laughing Faces", pack.getStringExtra("packName"));
    }

    @Test
    public void anAnswerWithoutDataOrARecyclerAdConfigListsWhatThereIs() throws Exception {
        Context app = privacyAccepted();
        // Waits until ads are allowed, so the branch that inserts ad rows is active.
        assertTrue(idleUntil(() -> AdPrefs.canShowAds(app)));
        // The server knows no category 99, so only the answers below reach the list.
        CategoryWASubCategoriesActivity screen = Robolectric.buildActivity(CategoryWASubCategoriesActivity.class,
                new Intent(app, CategoryWASubCategoriesActivity.class).putExtra("mainCatId", 99)).setup().get();

        // An object with no data key leaves the list empty instead of failing.
        screen.onJsonObject(new JSONObject(), 0);
        assertEquals(0, screen.categoryListView.getAdapter().getItemCount());

        // With the recycler native-ad setting removed, a one-pack answer must give exactly one row
        // and no ad row.
        app.getSharedPreferences("WA_STICKERS_ADS", 0).edit().remove("RECYCLE_Native_AD").commit();
        screen.onJsonObject(new JSONObject("{\"data\":[{\"name\":\"Memes\"}]}"), 0);
        assertEquals(1, screen.categoryListView.getAdapter().getItemCount());
    }
}
