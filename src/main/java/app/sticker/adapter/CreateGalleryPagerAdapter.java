/*
 * Supplies the two pages of a tab pager: page 0 is a CreateStickerFragment titled "Create" and
 * page 1 is a CreatedStickersFragment titled "Gallery".
 */
package app.sticker.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.stickers.created.CreateStickerFragment;
import app.stickers.created.CreatedStickersFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CreateGalleryPagerAdapter extends FragmentPagerAdapter {

    public CreateGalleryPagerAdapter(FragmentManager fm){
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 leave this null; the count of 2 keeps the pager within that
        // range.
        Fragment fragment = null;

        if (position == 0){
            fragment = new CreateStickerFragment();
        }else if (position == 1){
            fragment = new CreatedStickersFragment();
        }

        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // Same mapping as getItem, so a tab title always matches its fragment.
        String title = null;

        if (position == 0){
            title = "Create";
        }else if (position == 1){
            title = "Gallery";
        }

        return title;
    }
}
