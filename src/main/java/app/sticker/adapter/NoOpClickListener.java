/*
 * Click handler that does nothing; its adapter argument is not kept.
 */
package app.sticker.adapter;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(UsageStickerSliderAdapter adapter) {
    }

    @Override
    public void onClick(View v) {

    }
}
