/*
 * Switches the sticker editor into automatic-clear mode when its button is tapped and is not
 * already active. The three buttons work as a group, so activating this one deactivates the other
 * two, and the manual-clear controls are hidden in this mode.
 */
package app.cutout.editor;

import android.view.View;
import android.widget.Button;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.createsticker.StickerDrawView;
import com.selrevex.funnychatsemoji.wastickersnew.createsticker.StickerEditingActivity;

public final class AutoClearClickListener implements View.OnClickListener {

    public final StickerEditingActivity activity;
    public final Button modeButton;
    public final Button secondModeButton;
    public final Button zoomButton;

    public AutoClearClickListener(
            StickerEditingActivity activity,
            Button modeButton,
            Button secondModeButton,
            Button zoomButton) {
        this.activity = activity;
        this.modeButton = modeButton;
        this.secondModeButton = secondModeButton;
        this.zoomButton = zoomButton;
    }

    @Override
    public final void onClick(final View view) {
        // Deactivate the current button and activate the new one.
        if (!modeButton.isActivated()) {
            activity.drawView.setAction(StickerDrawView.Action.STICKER_AUTO_CLEAR);
            activity.manualClearControls.setVisibility(View.INVISIBLE);
            modeButton.setActivated(true);
            secondModeButton.setActivated(false);
            zoomButton.setActivated(false);
            // The zoom button gets its unselected drawable back, undoing the selected icon that
            // the zoom listener sets when zoom mode starts.
            zoomButton.setBackgroundResource(R.drawable.ic_stickerzoom);
            activity.exitZoomMode();
        }
    }
}
