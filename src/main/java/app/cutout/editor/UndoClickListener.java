/*
 * Reverts the most recent edit by moving one entry from the draw view's undo stack to its redo
 * stack, the reverse of the redo listener. It then updates both buttons and redraws.
 */
package app.cutout.editor;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;

import com.selrevex.funnychatsemoji.wastickersnew.createsticker.StickerDrawView;
import com.selrevex.funnychatsemoji.wastickersnew.createsticker.StickerEditingActivity;

public final class UndoClickListener implements View.OnClickListener {

    public final StickerEditingActivity activity;

    public UndoClickListener(StickerEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        StickerDrawView stickerDrawView = activity.drawView;

        if (stickerDrawView.undoStack.size() > 0) {
            Pair<Pair<float[], float[]>, Bitmap> entry;
            entry = stickerDrawView.undoStack.pop();

            // A bitmap entry is swapped with the current bitmap, and the replaced bitmap is pushed
            // onto the redo stack so a redo brings it back. Entries without a bitmap are moved as
            // they are.
            if (entry.second != null) {
                Pair<Pair<float[], float[]>, Bitmap> restoreEntry;

                //noinspection ConstantConditions
                restoreEntry = new Pair<>(null, stickerDrawView.currentBitmap);
                stickerDrawView.redoStack.push(restoreEntry);

                stickerDrawView.currentBitmap = entry.second;
            } else {
                stickerDrawView.redoStack.push(entry);
            }

            if (stickerDrawView.undoStack.isEmpty()) {
                stickerDrawView.undoButton.setEnabled(false);
            }
            // Redo is enabled because its stack has just gained an entry.
            stickerDrawView.redoButton.setEnabled(true);
            stickerDrawView.invalidate();
        }
    }
}
