/*
 * Writes a bitmap to a PNG temp file in the app cache directory off the main thread. Back on the
 * main thread, it either returns the file's URI to the launching screen and finishes the activity,
 * or passes the failure to the activity's onSaveError. The progress view is shown before the work
 * starts. The activity is held weakly, and the background and completion steps check that it still
 * exists, because it can be collected while the task runs.
 */
package app.cutout.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.View;

import com.selrevex.funnychatsemoji.wastickersnew.createsticker.StickerEditingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class SaveCutoutTask extends AsyncTask<Bitmap, Void, Pair<File, Exception>> {
    public final WeakReference<StickerEditingActivity> activityRef;

    public SaveCutoutTask(StickerEditingActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        activityRef.get().progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public Pair<File, Exception> doInBackground(Bitmap... bitmaps) {
        Pair<File, Exception> result;
        if (activityRef.get() == null) {
            // A pair of two nulls means the activity was gone before its cache directory could be
            // found.
            return new Pair<>(null, null);
        }

        try {
            //noinspection ConstantConditions
            File tempFile = File.createTempFile(
                    "cutout_tmp", // prefix
                    ".png", // suffix
                    activityRef.get().getApplicationContext().getCacheDir() // directory
            );
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                // Only the first bitmap passed to execute is written; PNG ignores the quality.
                bitmaps[0].compress(
                        Bitmap.CompressFormat.PNG,
                        95,
                        out);

                result = new Pair<>(tempFile, null);
            }
        } catch (IOException e) {
            result = new Pair<>(null, e);
        }

        return result;
    }

    @Override
    public void onPostExecute(Pair<File, Exception> result) {
        super.onPostExecute(result);
        if (activityRef.get() == null) {
            return;
        }

        final Intent intent;
        intent = new Intent();

        // A null file means the write failed, and the IOException from the background step is in
        // result.second.
        if (result.first != null) {
            // The file URI goes back under CUTOUT_EXTRA_RESULT with RESULT_OK.
            intent.putExtra("CUTOUT_EXTRA_RESULT", Uri.fromFile(result.first));

            //noinspection ConstantConditions
            activityRef.get().setResult(Activity.RESULT_OK, intent);
            activityRef.get().finish();
        } else {
            activityRef.get().onSaveError(result.second);
        }
    }

}
