/*
 * Tests the cutout editor on a 200 by 200 picture whose left half is red and right half blue. The
 * picture is written as a PNG to the cache and passed to StickerEditingActivity through
 * CUTOUT_EXTRA_SOURCE. touch() places events at fractions of drawView's size, so the tests do not
 * depend on the laid-out pixel size. The tests cover the automatic clear with undo and redo, a
 * manual erase stroke checked in the saved result, and a save task that runs after its activity
 * reference is cleared.
 */
package com.selrevex.funnychatsemoji.wastickersnew.createsticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.selrevex.funnychatsemoji.wastickersnew.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.cutout.editor.SaveCutoutTask;
import testsupport.AppTest;

/** The cutout editor on a picture whose left half is red and right half blue. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerEditingActivityTest extends AppTest {
    private StickerEditingActivity editor;
    private StickerDrawView view;

    @Before
    public void openEditor() throws Exception {
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // Columns 0 to 99 become red, and 100 to 199 keep the blue fill.
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 200; y++) {
                picture.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "source.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the colours survive the round trip exactly; Android ignores the
            // quality value for this format.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerEditingActivity.class)
                .putExtra("CUTOUT_EXTRA_SOURCE", Uri.fromFile(file));
        editor = Robolectric.buildActivity(StickerEditingActivity.class, intent).setup().visible().get();
        view = editor.drawView;
        // A laid-out view is needed because touch() scales fractions by the view's width and
        // height.
        assertTrue(view.getWidth() > 0);
    }

    @Test
    public void autoClearThenUndoAndRedoRestoreEachState() {
        // A tap at a quarter of the width lands in the red half. The automatic clear makes red
        // transparent and leaves the blue half opaque.
        touch(MotionEvent.ACTION_DOWN, 0.25f, 0.5f);
        assertEquals(0, Color.alpha(view.currentBitmap.getPixel(20, 20)));
        assertEquals(Color.BLUE, view.currentBitmap.getPixel(150, 150));
        assertTrue(editor.findViewById(R.id.undoBtn).isEnabled());

        editor.findViewById(R.id.undoBtn).performClick();
        assertEquals(Color.RED, view.currentBitmap.getPixel(20, 20));
        // One undo empties the history, so the undo button turns off.
        assertFalse(editor.findViewById(R.id.undoBtn).isEnabled());

        editor.findViewById(R.id.redoBtn).performClick();
        assertEquals(0, Color.alpha(view.currentBitmap.getPixel(20, 20)));
        assertEquals(Color.BLUE, view.currentBitmap.getPixel(150, 150));
        // After the single redo there is nothing left to redo.
        assertFalse(editor.findViewById(R.id.redoBtn).isEnabled());
    }

    @Test
    public void manualStrokeIsTransparentInTheSavedPicture() throws Exception {
        editor.findViewById(R.id.manualClearBtn).performClick();
        // The stroke runs straight across the middle, from 10% to 90% of the width, so it crosses
        // both colour halves.
        touch(MotionEvent.ACTION_DOWN, 0.1f, 0.5f);
        touch(MotionEvent.ACTION_MOVE, 0.5f, 0.5f);
        touch(MotionEvent.ACTION_UP, 0.9f, 0.5f);

        editor.findViewById(R.id.saveBtn).performClick();
        // The save runs off the main thread, so the test waits until the editor finishes.
        assertTrue(idleUntil(() -> editor.isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Uri result = shadowOf(editor).getResultIntent().getParcelableExtra("CUTOUT_EXTRA_RESULT");
        Bitmap saved;
        try (InputStream in = editor.getContentResolver().openInputStream(result)) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertNotNull(saved);
        int w = saved.getWidth();
        int h = saved.getHeight();
        // Points are taken as fractions of the saved size because the saved picture's dimensions
        // can differ from the view's. The stroke's height gives transparency at mid height in both
        // halves, while a tenth from the top and bottom stays opaque.
        assertEquals(0, Color.alpha(saved.getPixel(w / 4, h / 2)));
        assertEquals(0, Color.alpha(saved.getPixel(3 * w / 4, h / 2)));
        assertEquals(255, Color.alpha(saved.getPixel(w / 4, h / 10)));
        assertEquals(255, Color.alpha(saved.getPixel(3 * w / 4, 9 * h / 10)));
    }

    @Test
    public void aSaveThatOutlivesTheEditorEndsQuietly() {
        SaveCutoutTask task = new SaveCutoutTask(editor);
        // Clearing the activity reference mimics the editor being gone before the save completes.
        task.activityRef.clear();

        // Both steps run directly on the test thread; post-execution must neither finish the
        // editor nor throw.
        task.onPostExecute(task.doInBackground(view.currentBitmap));
        assertFalse(editor.isFinishing());
    }

    private void touch(int action, float fx, float fy) {
        long now = SystemClock.uptimeMillis();
        // The event starts and ends now, with meta state 0, at coordinates in view pixels.
        MotionEvent event = MotionEvent.obtain(now, now, action, fx * view.getWidth(), fy * view.getHeight(), 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
