package app.sticker.api;

import h.i0;

import l.d_2;
import l.f0.c_2;
import l.f0.e_2;
import l.f0.f_2;
import l.f0.o;

/**
 * Paths have no leading slash and resolve beneath the base URL, which must end in "/".
 */
public interface StickerApi {
    @e_2
    @o("all-stickerwsubcats")
    d_2<i0> postStickersBySubCategories( @c_2("cat_id") Integer id);

    @e_2
    @o("sticker")
    d_2<i0> postSticker(@c_2("cat_id") Integer id1,@c_2("sub_id") Integer id2);

    @f_2("all-cats")
    d_2<i0> getAllCategories();

    @f_2("trending")
    d_2<i0> getTrending();

    @e_2
    @o("all-catwsub")
    d_2<i0> postCategoriesWithOffset(@c_2("offset") Integer id);
}
