/*
 * Drives MainActivity against the local server started by AppTest. The tests cover the first load
 * of top categories, paged categories with subcategories, trending packs marked from the database,
 * scroll paging up to the server's row count, the error and offline paths, and the drawer items.
 * start() returns only once the first page of four is counted and a second trending row is bound.
 * categoryNames drops "ad" rows so that only real categories are compared.
 */
package com.selrevex.funnychatsemoji.wastickersnew.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.database.StickerDb;
import com.selrevex.funnychatsemoji.wastickersnew.models.CategoryWSubModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.cutout.storage.PackEntity;
import app.sticker.adapter.MainCatAdapter;
import app.sticker.adapter.TrendingAdapter;
import testsupport.AppTest;

public class MainActivityTest extends AppTest {
    private Context app;

    @Before
    public void freshStart() {
        app = RuntimeEnvironment.getApplication();
        // The first-launch privacy dialog is recorded as answered before any activity starts.
        privacyAccepted();
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The second trending holder is awaited as well because the first test reads the view
        // holder at position 1.
        assertTrue("first page and trending", idleUntil(() -> main.loadedCount == 4
                && main.trendingRecycler.findViewHolderForAdapterPosition(1) != null));
        return main;
    }

    private static List<String> categoryNames(MainActivity main) {
        return main.categoryAdapter.categories.stream().map(CategoryWSubModel::getCategoryName)
                .filter(name -> !name.equals("ad")).collect(Collectors.toList());
    }

    @Test
    public void showsCategoriesFirstPageAndTrendingWithAddedMarkAfterRestart() {
        // The pack is written through the singleton, which is then closed and cleared so that
        // MainActivity reopens the database from disk, as after a restart.
        StickerDb.getInstance(app).getDao().insert(new PackEntity("21-2-Hearts"));
        StickerDb.instance.close();
        StickerDb.instance = null;

        MainActivity main = start();

        // The top list holds all six categories, while the paged list below holds only the first
        // four.
        assertEquals(Arrays.asList("Funny", "Love", "Animals", "Greetings", "Food", "Sports"),
                ((MainCatAdapter) main.allCategoriesRecycler.getAdapter()).categories.stream()
                        .map(c -> c.getName()).collect(Collectors.toList()));
        assertEquals(Arrays.asList("Funny", "Love", "Animals", "Greetings"), categoryNames(main));
        assertEquals(Arrays.asList("Laughing Faces", "Silly Cats", "Memes"), main.categoryAdapter.categories
                .get(0).getSubcategories().stream().map(s -> s.getName()).collect(Collectors.toList()));
        // totalRows is the count the server reports; paging stops there.
        assertEquals(6, main.totalRows);
        assertEquals(Arrays.asList("Laughing Faces", "Hearts", "Birds", "Good Morning", "Desserts", "Running"),
                ((TrendingAdapter) main.trendingRecycler.getAdapter()).models.stream()
                        .map(t -> t.getName()).collect(Collectors.toList()));
        TrendingAdapter.TrendingViewHolder hearts = (TrendingAdapter.TrendingViewHolder)
                main.trendingRecycler.findViewHolderForAdapterPosition(1);
        TrendingAdapter.TrendingViewHolder laughing = (TrendingAdapter.TrendingViewHolder)
                main.trendingRecycler.findViewHolderForAdapterPosition(0);
        assertEquals("Hearts", hearts.titleText.getText().toString());
        // Only the pack stored in the database shows the added label.
        assertEquals("Already Added", hearts.addButton.getText().toString());
        assertEquals("Add", laughing.addButton.getText().toString());

        // Binding position 0 into the Hearts holder checks that the label is worked out per
        // position and not carried over from the holder's previous pack.
        main.trendingRecycler.getAdapter().onBindViewHolder(hearts, 0);
        assertEquals("a reused row shows its own pack", "Add", hearts.addButton.getText().toString());
    }

    @Test
    public void scrollingToTheBottomLoadsPagesUntilNumRows() {
        MainActivity main = start();

        scrollToBottom(main);
        // Two pages of four bring the count to 8, although only six categories exist.
        assertTrue("second page", idleUntil(() -> main.loadedCount == 8));
        // Waits a full second of real time so that an answer to a duplicate request from the
        // second flick would have arrived; the idleUntil result is ignored.
        long answered = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > answered);
        // Still six names with no repeats, so the double bottom hit loaded the second page only
        // once.
        assertEquals(Arrays.asList("Funny", "Love", "Animals", "Greetings", "Food", "Sports"), categoryNames(main));

        scrollToBottom(main);
        // With every row loaded, another bottom hit must send no request, which the unchanged
        // count of 8 shows after waiting.
        long until = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > until);
        assertEquals("no page past num_rows", 8, main.loadedCount);
        assertEquals(6, categoryNames(main).size());
    }

    /** Reaches the bottom twice before an answer can come, as a quick second flick does. */
    private static void scrollToBottom(MainActivity main) {
        // Layout must settle first, or getBottom and getHeight would give stale values.
        idleUntil(() -> !main.scrollView.isLayoutRequested());
        View content = main.scrollView.getChildAt(main.scrollView.getChildCount() - 1);
        assertTrue("content taller than the screen", content.getBottom() > main.scrollView.getHeight());
        for (int flick = 0; flick < 2; flick++) {
            main.scrollView.scrollTo(0, 0);
            // Jumping back to the top each time makes both passes reach the bottom anew.
            main.scrollView.scrollTo(0, content.getBottom() - main.scrollView.getHeight());
        }
    }

    @Test
    public void aFailedRequestEndsTheShimmerAndOffersRefresh() {
        // Built without start() because no successful load is awaited; onError is called directly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.onError("timeout", 1);

        assertEquals(View.GONE, main.shimmerLayout.getVisibility());
        assertEquals(View.VISIBLE, main.refreshButton.getVisibility());
        assertEquals("timeout", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsInfoDialogWhoseOkShowsRefreshWhichLoadsAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity see no connection at launch.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();

        assertEquals("No Internet connection!", ShadowToast.getTextOfLatestToast());
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Info", shadowOf(info).getTitle().toString());
        // The refresh button stays hidden until the dialog is confirmed.
        assertEquals(View.GONE, main.refreshButton.getVisibility());
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !info.isShowing());
        assertEquals(View.VISIBLE, main.refreshButton.getVisibility());

        // A connected Wi-Fi network is restored before refreshing, so the reload can reach the
        // server.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main.refreshButton.performClick();
        assertTrue("loaded after refresh", idleUntil(() -> main.loadedCount == 4
                && main.allCategoriesRecycler.getAdapter() != null));
        // The six categories of the top list appear after the reload.
        assertEquals(6, main.allCategoriesRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, main.refreshButton.getVisibility());
    }

    @Test
    public void drawerItemsOpenDownloadedPacksAndGuide() {
        MainActivity main = start();
        // Only the items' screens are checked: Robolectric does not draw, so the drawer's slide never ends.
        main.navView.getMenu().performIdentifierAction(R.id.nav_downloaded, 0);
        assertEquals(DownloadedStickersActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.navView.getMenu().performIdentifierAction(R.id.nav_guide, 0);
        assertEquals(StickerGuideActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
