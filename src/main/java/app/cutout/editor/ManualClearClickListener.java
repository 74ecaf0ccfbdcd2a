/*
 * Switches the sticker editor into manual-clear mode when its button is tapped and is not already
 * active. It shows the manual-clear controls and deactivates the other two buttons of the group.
 */
package app.cutout.editor;

import android.view.View;
import android.widget.Button;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.createsticker.StickerDrawView;
import com.selrevex.funnychatsemoji.wastickersnew.createsticker.StickerEditingActivity;

public final class ManualClearClickListener implements View.OnClickListener {

    public final StickerEditingActivity activity;
    public final Button modeButton;
    public final Button secondModeButton;
    public final Button zoomButton;

    public ManualClearClickListener(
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
            activity.drawView.setAction(StickerDrawView.Action.STICKER_MANUAL_CLEAR);
            // The auto-clear listener hides these controls, so they appear only while manual
            // clearing is the chosen mode.
            activity.manualClearControls.setVisibility(View.VISIBLE);
            modeButton.setActivated(true);
            secondModeButton.setActivated(false);
            zoomButton.setBackgroundResource(R.drawable.ic_stickerzoom);
            zoomButton.setActivated(false);
            // exitZoomMode runs after the zoom button is reset, so every real switch into manual
            // clearing also leaves zoom.
            activity.exitZoomMode();
        }
    }
}
