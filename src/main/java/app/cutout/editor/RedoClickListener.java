/*
 * Re-applies the most recently undone edit by moving one entry from the draw view's redo stack to
 * its undo stack, as the undo listener does in reverse. It then updates both buttons and redraws.
 */
package app.cutout.editor;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;

import com.selrevex.funnychatsemoji.wastickersnew.createsticker.StickerDrawView;
import com.selrevex.funnychatsemoji.wastickersnew.createsticker.StickerEditingActivity;

public final class RedoClickListener implements View.OnClickListener {

    public final StickerEditingActivity activity;

    public RedoClickListener(StickerEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        StickerDrawView stickerDrawView = activity.drawView;

        if (stickerDrawView.redoStack.size() > 0) {
            Pair<Pair<float[], float[]>, Bitmap> entry;
            entry = stickerDrawView.redoStack.pop();

            // An entry that carries a bitmap is swapped with the current bitmap, and the replaced
            // bitmap goes onto the undo stack so undoing again restores it. Entries without a
            // bitmap move across unchanged.
            if (entry.second != null) {
                Pair<Pair<float[], float[]>, Bitmap> restoreEntry;

                //noinspection ConstantConditions
                restoreEntry = new Pair<>(null, stickerDrawView.currentBitmap);
                stickerDrawView.undoStack.push(restoreEntry);

                stickerDrawView.currentBitmap = entry.second;
            } else {
                stickerDrawView.undoStack.push(entry);
            }

            if (stickerDrawView.redoStack.isEmpty()) {
                stickerDrawView.redoButton.setEnabled(false);
            }
            // Undo is always enabled here, since its stack has just gained an entry.
            stickerDrawView.undoButton.setEnabled(true);
            stickerDrawView.invalidate();
        }
    }
}
