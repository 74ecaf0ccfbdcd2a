/*
 * Runnable that shows the long error_adding_sticker_pack toast on the held
 * CreateStickerDetailActivity. Because it creates a Toast, it must run on a thread with a Looper,
 * such as the main thread.
 */
package app.sticker.ui;

import android.widget.Toast;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.activities.CreateStickerDetailActivity;

public class CreateErrorToast implements Runnable {
    public final CreateStickerDetailActivity activity;

    public CreateErrorToast(CreateStickerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
    }
}
