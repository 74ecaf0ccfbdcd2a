/*
 * Shows a non-cancelable dialog offering two image sources, reports the tapped one to the caller's
 * listener as an integer code, then dismisses itself. The built dialog is kept in a static field
 * because the click handlers are created before the dialog exists, and this is how they reach it
 * to dismiss it.
 */
package app.cutout.editor;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.selrevex.funnychatsemoji.wastickersnew.R;


public class ImageChoiceDialog {

    public interface ImageChoiceListener {
        void onChoice(int choice);
    }

    /**
     * Holds the most recently shown dialog; each call to showImageChoiceDialog replaces it, so a
     * tap dismisses whichever dialog was created last.
     */
    public static AlertDialog dialog;

    public static void showImageChoiceDialog(Context context, LayoutInflater inflater, final ImageChoiceListener listener) {
        final View dialogView = inflater.inflate(R.layout.custom_dilaog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        ImageView imgGallery = (ImageView) dialogView.findViewById(R.id.img_galery_chose);
        ImageView imgTextChose = (ImageView) dialogView.findViewById(R.id.img_text_chose);

        builder.setView(dialogView);

        imgGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first and the dialog is dismissed after; the gallery image
                // reports 11 and the text image reports 2.
                listener.onChoice(11);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        imgTextChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onChoice(2);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };

        builder.setNegativeButton("Cancel", negativeListener);

        builder.setCancelable(false);

        dialog = builder.create();
        dialog.show();
    }
}
