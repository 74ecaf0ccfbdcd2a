/*
 * Handles the save tap by taking the draw view's drawing cache and handing a bitmap to a
 * SaveCutoutTask, which writes it in the background. When the intent asks for a border, it first
 * draws a black silhouette of the full frame and centers a shrunken copy on top.
 */
package app.cutout.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.View;

import com.selrevex.funnychatsemoji.wastickersnew.createsticker.StickerEditingActivity;

import java.io.File;

public final class SaveClickListener implements View.OnClickListener {

    public final StickerEditingActivity activity;

    public SaveClickListener(StickerEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final StickerEditingActivity activity = this.activity;
        final AsyncTask<Bitmap, Void, Pair<File, Exception>> saveCutoutTask;

        saveCutoutTask = new SaveCutoutTask(activity);

        // -1 is the default for a missing extra, so the bordered path runs only when the intent
        // supplies some other value.
        if (activity.getIntent().getIntExtra("CUTOUT_EXTRA_BORDER_COLOR", -1) != -1) {
            final Bitmap originalFrame;
            originalFrame = activity.drawView.getDrawingCache();

            final Bitmap newFrame;
            newFrame = Bitmap.createBitmap(
                    originalFrame.getWidth(),
                    originalFrame.getHeight(),
                    Bitmap.Config.ARGB_8888);

            final Canvas canvas;
            canvas = new Canvas(newFrame);

            final int width;
            width = originalFrame.getWidth() - 45;
            final int height;
            height = originalFrame.getHeight() - 45;
            final Bitmap imageFront;
            imageFront = Bitmap.createScaledBitmap(originalFrame, width, height, true);

            final Paint back = new Paint();
            back.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP));
            canvas.drawBitmap(originalFrame, 0, 0, back);
            // For a 500x500 frame the front copy is 455x455 and is drawn at 500*0.5 - 455*0.5 =
            // 22.5 on each axis. The black silhouette underneath therefore shows as a rim about 22
            // pixels wide around the shrunken copy.
            canvas.drawBitmap(imageFront, originalFrame.getWidth() * 0.5f - imageFront.getWidth() * 0.5f, originalFrame.getHeight() * 0.5f - imageFront.getHeight() * 0.5f, null);
            saveCutoutTask.execute(newFrame);
        } else {
            saveCutoutTask.execute(activity.drawView.getDrawingCache());
        }
    }
}
