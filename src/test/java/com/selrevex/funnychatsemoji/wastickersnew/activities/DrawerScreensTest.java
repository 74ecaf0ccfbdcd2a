/*
 * Checks the drawer's two screens. The downloaded-packs list reads folders under
 * StickersToWhatsApp and titles each row from the folder name; with no packs it toasts and closes.
 * The guide shows three slides that are advanced by taps and closes on next.
 */
package com.selrevex.funnychatsemoji.wastickersnew.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevex.funnychatsemoji.wastickersnew.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.AppTest;

/** The drawer's screens: downloaded packs and the usage guide. */
public class DrawerScreensTest extends AppTest {

    @Test
    public void downloadedPacksNamedByThirdFieldOfTheFolder() throws Exception {
        File packs = new File(privacyAccepted().getExternalFilesDir(null), "StickersToWhatsApp");
        // Folder names follow <subcategory>-<main category>-<name>, and the third field,
        // capitalised, is the row title, so 11-1-cats shows as Cats.
        pack(new File(packs, "11-1-cats"), 3);
        pack(new File(packs, "21-2-dogs"), 2);

        DownloadedStickersActivity screen = Robolectric.buildActivity(DownloadedStickersActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.downloaded_stickerRv);
        assertTrue(idleUntil(() -> list.getChildCount() == 2));
        // Sticker counts are summed by title because row order is not fixed; each title must end
        // up with its own folder's count.
        int cats = 0;
        int dogs = 0;
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            String title = ((TextView) row.findViewById(R.id.subCat_title_tv)).getText().toString();
            int stickers = ((RecyclerView) row.findViewById(R.id.cat_stickerRv)).getAdapter().getItemCount();
            cats += title.equals("Cats") ? stickers : 0;
            dogs += title.equals("Dogs") ? stickers : 0;
        }
        assertEquals(3, cats);
        assertEquals(2, dogs);
    }

    @Test
    public void missingOrEmptyFolderToastsAndCloses() {
        File packs = new File(privacyAccepted().getExternalFilesDir(null), "StickersToWhatsApp");
        // The first pass runs with the folder missing; mkdirs then creates it empty for the second
        // pass. Both passes must toast and finish.
        for (int i = 0; i < 2; i++) {
            DownloadedStickersActivity screen = Robolectric.buildActivity(DownloadedStickersActivity.class).setup().get();
            assertEquals("No stickers pack added yet...", ShadowToast.getTextOfLatestToast());
            assertTrue(screen.isFinishing());
            // Clears the toast, so the second pass reads its own toast rather than the first one.
            ShadowToast.reset();
            packs.mkdirs();
        }
    }

    @Test
    public void guideShowsThreeSlidesInOrderAndNextCloses() {
        StickerGuideActivity guide = Robolectric.buildActivity(StickerGuideActivity.class).setup().visible().get();
        int[] slides = {R.mipmap.slider_img_one, R.mipmap.slider_image, R.mipmap.slider_img_three};
        for (int i = 0; i < slides.length; i++) {
            if (i > 0) {
                // A down followed by an up on the right side moves one slide; the first slide is
                // checked before any tap.
                tap(guide.imageSlider, MotionEvent.ACTION_DOWN);
                tap(guide.imageSlider, MotionEvent.ACTION_UP);
            }
            ImageView image = guide.imageSlider.findViewById(R.id.iv_auto_image_slider);
            // getCreatedFromResId gives the resource the drawable was made from, which is compared
            // with the expected slide.
            assertEquals(slides[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        // Next closes the guide; here it is tapped while the last slide shows.
        guide.findViewById(R.id.nexttv).performClick();
        assertTrue(guide.isFinishing());
    }

    /**
     * Creates the folder and writes the given number of blank 32x32 PNGs named 0.png, 1.png and so
     * on.
     */
    private static void pack(File dir, int stickers) throws Exception {
        dir.mkdirs();
        for (int i = 0; i < stickers; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, i + ".png"))) {
                Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** A tap on the right third of the slider, which moves to the next slide. */
    private static void tap(View slider, int action) {
        long now = SystemClock.uptimeMillis();
        // x at 0.9 of the width lands in the right third; y is the vertical middle. Down time and
        // event time are both now, and recycle returns the event to its pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, slider.getWidth() * 0.9f, slider.getHeight() / 2f, 0);
        slider.dispatchTouchEvent(event);
        event.recycle();
    }
}
