/*
 * Checks that StickerResultCallback routes each kind of answer to the matching ResultCallback
 * method, passing on the code it was built with. Three requests go out one after another: a
 * category object, a bare array from the ad node, and a request that fails. Each waits until the
 * previous outcome is recorded, so the recorded list has a fixed order.
 */
package app.sticker.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import testsupport.AppTest;

public class StickerResultCallbackTest extends AppTest {
    /** No sticker endpoint answers a bare array; the stand-in's ad node (Ads.json) does. */
    public interface AdsNode {
        @GET("Ads.json")
        Call<ResponseBody> ads();
    }

    /**
     * Outcomes in arrival order, each written as kind, code and a size or message, so one list
     * comparison checks both the routing and the payload.
     */
    private final List<String> outcomes = new ArrayList<>();
    private final ResultCallback recorder = new ResultCallback() {
        @Override
        public void onJsonArray(JSONArray jsonArray, int code) {
            outcomes.add("array " + code + " " + jsonArray.length());
        }

        @Override
        public void onJsonObject(JSONObject jsonObject, int code) {
            // optJSONArray returns null when data is absent, so an object answer without a data
            // array would throw here.
            outcomes.add("object " + code + " " + jsonObject.optJSONArray("data").length());
        }

        @Override
        public void onError(String error, int code) {
            outcomes.add("error " + code + " " + error);
        }
    };

    @Test
    public void objectArrayAndErrorAnswersReachTheirCallbacks() {
        new StickerResultCallback(recorder, 1).fetchAllCategories();
        // Waiting before the next request keeps outcomes in request order; without it the answers
        // could be recorded in any order.
        assertTrue(idleUntil(() -> outcomes.size() == 1));
        RetrofitClient.getRetrofit().create(AdsNode.class).ads().enqueue(new StickerResultCallback(recorder, 2));
        assertTrue(idleUntil(() -> outcomes.size() == 2));
        RetrofitClient.getRetrofit().create(StickerApi.class).postStickersBySubCategories(99)
                .enqueue(new StickerResultCallback(recorder, 3));
        assertTrue(idleUntil(() -> outcomes.size() == 3));

        // Six categories in data, seven entries in the array, and the server's message for the
        // unknown category 99, each tagged with its own code.
        assertEquals(Arrays.asList("object 1 6", "array 2 7", "error 3 Unknown category: 99"), outcomes);
    }
}
