package app.cutout.editor;

import android.view.View;
import android.widget.Button;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.createsticker.StickerDrawView;
import com.selrevex.funnychatsemoji.wastickersnew.createsticker.StickerEditingActivity;

/**
 * Switches the editor to zoom mode and marks this listener's mode button with the selected zoom
 * icon.
 */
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

    /**
     * Does nothing while zoom mode is already active, so the settings below are written only when
     * the mode is entered.
     */
    @Override
    public final void onClick(final View view) {
        // Deactivate the current button and activate the new one.
        if (!modeButton.isActivated()) {
            activity.drawView.setAction(StickerDrawView.Action.STICKER_ZOOM);
            modeButton.setActivated(true);
            modeButton.setBackgroundResource(R.drawable.ic_selected_zoom);
            secondModeButton.setActivated(false);
            zoomButton.setActivated(false);
            // The fields are written in place on the zoom view controller's settings object each
            // time zoom mode is entered.
            e.b.a.d_2 zoomSettings = activity.zoomView.getController().T;
            zoomSettings.i = 4.0f;
            zoomSettings.j = -1.0f;
            zoomSettings.r = true;
            zoomSettings.t = true;
            zoomSettings.w = true;
            zoomSettings.l = 0.0f;
            zoomSettings.m = 0.0f;
            zoomSettings.k = 2.0f;
        }
    }
}
