/*
 * Inflates a page holding a single button and wires the button to start CreateStickerActivity.
 */
package app.stickers.created;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.activities.CreateStickerActivity;

/**
 * The "Create" page of StickerTabsActivity. Its one button opens CreateStickerActivity, where a new
 * pack gets its name and author.
 */
public class CreateStickerFragment extends Fragment {

    public Button createNewPackButton;

    public CreateStickerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_create_sticker, container, false);

        createNewPackButton = view.findViewById(R.id.create_new_pack_btn);
        createNewPackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity supplies the Context for the explicit Intent. The click can only
                // happen while the view exists, so the fragment is attached at that point.
                startActivity(new Intent(getActivity(), CreateStickerActivity.class));
            }
        });

        return view;
    }
}
