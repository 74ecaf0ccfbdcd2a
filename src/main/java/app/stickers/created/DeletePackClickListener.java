/*
 * Handles the confirm click of a delete dialog: it closes the dialog, deletes the folder of the
 * fragment's selectedPackName under stickerDir, and removes the entry at position from
 * displayedPacks.
 */
package app.stickers.created;

import android.app.Dialog;
import android.view.View;

import java.io.File;

public class DeletePackClickListener implements View.OnClickListener{
    public final CreatedStickersFragment fragment;
    public final int position;
    public final Dialog dialog;

    public DeletePackClickListener(CreatedStickersFragment fragment, Dialog dialog, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        CreatedStickersFragment.deleteRecursively(new File(fragment.stickerDir, fragment.selectedPackName), fragment.selectedPackName);
        // position indexes displayedPacks, which may hold ad placeholders. allPacks is left as it
        // is and is rebuilt on the next resume.
        fragment.displayedPacks.remove(position);
        fragment.adapter.notifyDataSetChanged();
    }
}
