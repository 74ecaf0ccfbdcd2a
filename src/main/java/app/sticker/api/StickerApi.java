/*
 * Declares the server endpoints as Retrofit calls that return the raw response body. Two are GET
 * listings. Three are form-encoded POSTs that send category, subcategory or offset numbers as form
 * fields.
 */
package app.sticker.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface StickerApi {
    @FormUrlEncoded
    @POST("all-stickerwsubcats")
    Call<ResponseBody> postStickersBySubCategories( @Field("cat_id") Integer id);

    @FormUrlEncoded
    @POST("sticker")
    Call<ResponseBody> postSticker(@Field("cat_id") Integer id1,@Field("sub_id") Integer id2);

    @GET("all-cats")
    Call<ResponseBody> getAllCategories();

    @GET("trending")
    Call<ResponseBody> getTrending();

    @FormUrlEncoded
    @POST("all-catwsub")
    Call<ResponseBody> postCategoriesWithOffset(@Field("offset") Integer id);
}
