/*
 * Runnable that opens CreateStickerDetailActivity with the pack name and author as the packName
 * and packAuthor extras. It then finishes the calling CreateStickerActivity so that screen leaves
 * the back stack.
 */
package app.sticker.ui;

import android.app.Activity;
import android.content.Intent;

import com.selrevex.funnychatsemoji.wastickersnew.activities.CreateStickerActivity;
import com.selrevex.funnychatsemoji.wastickersnew.activities.CreateStickerDetailActivity;

import java.util.Objects;

public final class OpenDetailRunnable implements Runnable {


    public final CreateStickerActivity activity;

    public final String packName;

    public final String packAuthor;

    @Override
    public final void run() {
        Activity currentActivity = this.activity;
        String name = this.packName;
        String author = this.packAuthor;
        // A null activity throws NullPointerException here, outside the try, so it is not caught.
        Objects.requireNonNull(currentActivity);
        try {
            Intent intent = new Intent(currentActivity, CreateStickerDetailActivity.class);
            intent.putExtra("packName", name);
            intent.putExtra("packAuthor", author);

            currentActivity.startActivity(intent);

            // Finishing is skipped when startActivity throws, because control jumps to the catch.
            currentActivity.finish();

        } catch (Exception exception) {
            // A failure to start is only printed; the caller stays open and is not told.
            exception.printStackTrace();
        }

    }

    public OpenDetailRunnable(CreateStickerActivity activity, String packName, String packAuthor) {
        this.activity = activity;
        this.packName = packName;
        this.packAuthor = packAuthor;
    }
}
