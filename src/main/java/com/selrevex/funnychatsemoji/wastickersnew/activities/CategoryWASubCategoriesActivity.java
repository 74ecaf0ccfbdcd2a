/*
 * Loads the sub-categories of one main category into a list and, when ads are allowed, mixes ad
 * placeholder entries into it. onAdsReady reads the "mainCatId" extra, which defaults to 0, and
 * queues a request. The response comes back through StickerResultCallback into onJsonObject with
 * flag 0. There the "data" array is parsed with Gson and first bound to a CategoryAdapter as is,
 * then replaced by subCategoryList once the ad checks pass. onResume starts loading an
 * interstitial whenever none is held.
 */
package com.selrevex.funnychatsemoji.wastickersnew.activities;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.firebasadsrelated.Ads;
import com.selrevex.funnychatsemoji.wastickersnew.models.CatWAllSubCatWStickerModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.sticker.adapter.CategoryAdapter;
import app.sticker.adapter.StickerListener;
import app.ads.helper.AdInterstitialHelper;
import app.ads.helper.InterstitialLoadCallback;
import app.ads.views.AdsBaseActivity;
import app.sticker.api.ResultCallback;
import app.sticker.api.RetrofitClient;
import app.sticker.api.StickerApi;
import app.sticker.api.StickerResultCallback;

import ads.helper.prefs.AdPrefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryWASubCategoriesActivity extends AdsBaseActivity implements
        ResultCallback, StickerListener {
    public RecyclerView categoryListView;
    /**
     * Is never cleared here, so each flag 0 response appends to whatever it already holds.
     */
    public List<CatWAllSubCatWStickerModel> subCategoryList = new ArrayList<>();

    @Override
    public void onAdsReady() {
        Intent intent = getIntent();

        categoryListView = findViewById(R.id.cat_listRv);
        // Flag 0 tags this request, and onJsonObject acts only on that flag.
        StickerResultCallback resultCallback = new StickerResultCallback(this, 0);
        int catId = intent.getIntExtra("mainCatId", 0);
        StickerApi api = RetrofitClient.getRetrofit().create(StickerApi.class);
        api.postStickersBySubCategories(catId).enqueue(resultCallback);

    }

    @Override
    public void onJsonObject(JSONObject jsonObject, int flag) {
        if (flag == 0) {
            String json = jsonObject.toString();

            Type collectionType = new TypeToken<List<CatWAllSubCatWStickerModel>>() {
            }.getType();
            List<CatWAllSubCatWStickerModel> list = new ArrayList<>();
            try {
                // The array sits under the "data" key. If that key is absent, the JSONException is
                // logged and list stays empty.
                list = new Gson().fromJson(jsonObject.get("data").toString(), collectionType);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            CategoryAdapter adapter = new CategoryAdapter(this, this);
            adapter.categories = list;
            adapter.notifyDataSetChanged();
            // The plain list is shown first, and it stays on screen when any of the ad checks
            // below fails.
            categoryListView.setAdapter(adapter);
            Ads ads = AdPrefs.getAds(this);
            // All four must hold: not ad-free, canShowAds true, an ad config present, and its
            // status exactly "enable".
            if (!(AdPrefs.isAdFree(this)) && AdPrefs.canShowAds(this) && ads != null
                    && ads.getAdStatus().equals("enable")) {



                // every third entry is preceded by an ad placeholder
                for (int i = 0; i < list.size(); i++) {

                    // Traced for 7 items, the list becomes items 0 to 2, ad, items 3 to 5, ad,
                    // item 6, which is 9 entries; no placeholder is ever added after the last
                    // item.
                    if (i != 0 && i % 3 == 0) {
                        subCategoryList.add(new CatWAllSubCatWStickerModel(

                                "ad"));

                    }

                    subCategoryList.add(list.get(i));

                }

                adapter.categories = subCategoryList;
                adapter.notifyDataSetChanged();
            }


        }

    }

    @Override
    public void onJsonArray(JSONArray jsonArray, int flag) {


    }

    @Override
    public void onError(String error, int flag) {


    }

    @Override
    public String getScreenName() {
        // The layout is set here as a side effect, and the views found in onAdsReady come from it.
        setContentView(R.layout.activity_category_wasub_categories);
        return "CatWSubCatActivity";

    }

    public void activityReturnClick(View view) {
        onBackPressed();

    }

    @Override
    public void onResume() {
        super.onResume();

        // The interstitial is held statically by AdInterstitialHelper, so a load starts only while
        // none is stored there.
        if (AdInterstitialHelper.interstitialAd == null) {

            if (!AdPrefs.isAdFree(this)) {

                if (AdPrefs.canShowAds(this)) {

                    Ads ads = AdPrefs.getInterstitialAds(this);

                    // Needs a non-empty ad id and a status of exactly "enable";
                    // InterstitialLoadCallback receives the load result.
                    if (ads != null && !ads.getAdId().equals("") && ads.getAdStatus().equals("enable")) {
                        String addId = ads.getAdId();

                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(this, addId, adRequest, new InterstitialLoadCallback());

                    }
                }
            }
        }

    }




}
