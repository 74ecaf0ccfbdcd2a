package app.sticker.adapter;

import android.view.View;

/**
 * Forwards a click to the adapter's ItemClickListener with the position captured at bind time,
 * which StickerPickAdapter only sets to 0.
 */
public class StickerPickClickListener implements View.OnClickListener {
    public final StickerPickAdapter adapter;
    public final int position;

    public StickerPickClickListener(StickerPickAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
