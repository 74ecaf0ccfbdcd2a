/*
 * Switches the sticker editor into zoom mode when its button is tapped and is not already active.
 * It marks the button selected with its own icon and configures the gesture zoom view's controller
 * so the image can be panned, zoomed and double-tap zoomed.
 */
package app.cutout.editor;

import android.view.View;
import android.widget.Button;

import com.alexvasilkov.gestures.Settings;
import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.createsticker.StickerDrawView;
import com.selrevex.funnychatsemoji.wastickersnew.createsticker.StickerEditingActivity;

public final class ZoomClickListener implements View.OnClickListener {

    public final StickerEditingActivity activity;
    public final Button modeButton;
    public final Button secondModeButton;
    public final Button zoomButton;

    public ZoomClickListener(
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
            activity.drawView.setAction(StickerDrawView.Action.STICKER_ZOOM);
            modeButton.setActivated(true);
            // The other mode listeners put ic_stickerzoom back on their zoomButton when they
            // switch away from zoom.
            modeButton.setBackgroundResource(R.drawable.ic_selected_zoom);
            secondModeButton.setActivated(false);
            zoomButton.setActivated(false);
            // These settings are applied on every switch into zoom mode, and nothing in this
            // listener reverts them when another mode is chosen.
            Settings zoomSettings = activity.zoomView.getController().getSettings();
            zoomSettings.setMaxZoom(4.0f);
            zoomSettings.setDoubleTapZoom(-1.0f);
            zoomSettings.setPanEnabled(true);
            zoomSettings.setZoomEnabled(true);
            zoomSettings.setDoubleTapEnabled(true);
            zoomSettings.setOverscrollDistance(0.0f, 0.0f);
            zoomSettings.setOverzoomFactor(2.0f);
        }
    }
}
