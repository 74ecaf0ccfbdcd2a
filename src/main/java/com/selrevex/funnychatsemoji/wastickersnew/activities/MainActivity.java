/*
 * Runs the sticker home screen. After a connectivity check it sends request 1 for the main
 * categories. The reply to request 1 sends request 2 for the first page of categories with
 * subcategories, and the first page reply sends request 3 for trending stickers. All replies come
 * back through onJsonObject, keyed by that request id, and failures come back through onError.
 * Later pages are requested when the scroll view reaches its end, tracked by loadedCount,
 * totalRows and pageLoading. The screen also holds the navigation drawer, an exit dialog and an
 * interstitial preload in onResume.
 */
package com.selrevex.funnychatsemoji.wastickersnew.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.firebasadsrelated.Ads;
import com.selrevex.funnychatsemoji.wastickersnew.models.CategoryWSubModel;
import com.selrevex.funnychatsemoji.wastickersnew.models.TotalMainCategories;
import com.selrevex.funnychatsemoji.wastickersnew.models.TrendingStickersModels;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.sticker.api.ResultCallback;
import app.sticker.api.StickerResultCallback;
import app.sticker.api.RetrofitClient;
import app.sticker.api.StickerApi;
import app.sticker.ui.DismissOnClickListener;
import app.sticker.ui.FinishClickListener;
import app.sticker.adapter.CategoryWSubAdapter;
import app.sticker.adapter.MainCatAdapter;
import app.sticker.adapter.TrendingAdapter;
import app.ads.views.AdsBaseActivity;
import app.cutout.storage.PackEntity;
import app.ads.helper.AdInterstitialHelper;
import app.ads.helper.InterstitialLoadCallback;
import ads.helper.prefs.AdPrefs;
import com.selrevex.funnychatsemoji.wastickersnew.database.StickerDb;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AdsBaseActivity implements
        ResultCallback, NavigationView.OnNavigationItemSelectedListener {
    public RecyclerView catWithSubCatRecycler;
    /**
     * Offset sent with the next page request. It starts at zero and grows by four after each page
     * reply.
     */
    public int loadedCount = 0;
    public NestedScrollView scrollView;
    public RecyclerView allCategoriesRecycler;
    public RecyclerView trendingRecycler;
    public View backView;
    public NavigationView navView;
    /**
     * Rows shown by categoryAdapter, with each page appended in order and "ad" placeholder entries
     * mixed in when ads are enabled; nothing here clears it.
     */
    public ArrayList<CategoryWSubModel> categoryList = new ArrayList<>();
    public CategoryWSubAdapter categoryAdapter;
    /**
     * Static, so one list is shared by every instance; it is replaced whenever getScreenName reads
     * the database.
     */
    public static ArrayList<PackEntity> stickers = new ArrayList<>();
    public ShimmerFrameLayout shimmerLayout;
    public TextView titleText;
    /**
     * Row total reported by the server as "num_rows"; paging stops once loadedCount reaches it. It
     * is zero until the first page arrives, so no scroll request goes out before then.
     */
    public int totalRows;
    /** True while a scroll's page request waits for its answer, so that no second one is sent. */
    public boolean pageLoading;
    public ImageView refreshButton;

    @Override
    public void onAdsReady() {
        ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        boolean isConnected = false;
        // A connection counts only when an active network exists and reports both connected and
        // available; otherwise the toast here is followed by the dialog below.
        if (networkInfo != null && networkInfo.isConnected() &&
                networkInfo.isAvailable()) {
            isConnected = true;
        } else {
            Toast.makeText(MainActivity.this, "No Internet connection!",
                    Toast.LENGTH_LONG).show();
        }
        if (isConnected) {
            // Request 1 fetches the main categories; its reply in onJsonObject starts the first
            // page request.
            new StickerResultCallback(MainActivity.this, 1)
                    .fetchAllCategories();
            initViews();
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY,
                                           int oldScrollX, int oldScrollY) {
                    // diff is zero only when the bottom of the scroll view's last child lines up
                    // exactly with the visible bottom, that is, when the user has scrolled to the
                    // end.
                    View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                    int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                            .getScrollY()));
                    if (diff == 0) {
                        if (pageLoading) {
                            return;
                        }
                        // The flag is set only when a request is actually sent, and onJsonObject
                        // (source 2) or onError (id 2) clears it. Example: with totalRows 10 and
                        // loadedCount 8, offset 8 is sent; the reply raises loadedCount to 12, so
                        // later scrolls send nothing.
                        pageLoading = loadedCount < totalRows;
                        if (loadedCount < totalRows)
                            new StickerResultCallback(MainActivity.this, 2)
                                    .fetchCategoriesFromOffset(loadedCount);
                    }
                }
            });
            // The adapter starts empty; page replies fill it through categoryList.
            categoryAdapter = new CategoryWSubAdapter(this);
            catWithSubCatRecycler.setAdapter(categoryAdapter);
        } else {
            try {

                final AlertDialog dialog = new AlertDialog.Builder(this)
                        .create();

                dialog.setTitle("Info");
                dialog.setMessage("Internet not available, Cross check your internet connectivity and " +
                        "try again");
                dialog.setIcon(android.R.drawable.ic_dialog_alert);
                // The refresh button stays hidden until the offline dialog is acknowledged.
                dialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        refreshButton.setVisibility(View.VISIBLE);
                        dialog.dismiss();

                    }
                });
                dialog.show();

            } catch (Exception e) {
                Log.d("FirebaseMessaging", "Show Dialog: " + e.getMessage());
            }
        }
    }

    @Override
    public String getScreenName() {
        // The theme is chosen from the app-wide night mode and set before setContentView, so the
        // layout inflates with it.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.DarkTheme);
        } else {
            setTheme(R.style.LightTheme);
        }


        setContentView(R.layout.sticker_drawer_layout);
        // Looked up here and not in initViews because the offline branch of onAdsReady uses it
        // without initViews having run.
        refreshButton = findViewById(R.id.refreshButton);
        // Loaded at start so the "Already Added" marks survive a restart.
        stickers = (ArrayList<PackEntity>) StickerDb.getInstance(this).getDao().getAll();

        return "StickerMainActivity";
    }

    public void menuBtnClick(View view) {
        DrawerLayout drawer = findViewById(R.id.layout_drawer);
        // Toggles the drawer on the start edge: it closes the drawer if it is open and otherwise
        // opens it animated.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START, true);
        }
    }


    @Override
    public void onJsonObject(JSONObject jsonObject, int sourceName) {
        // Every reply, whatever its source, first hides the loading shimmer and shows the main
        // category list.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        allCategoriesRecycler.setVisibility(View.VISIBLE);

        if (sourceName == 1) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<TotalMainCategories>>() {
            }.getType();
            List<TotalMainCategories> mainCatList = null;
            jsonObject.toString();
            try {
                // Only the "data" array is converted, into TotalMainCategories objects.
                mainCatList = gson.fromJson(jsonObject.get("data").toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MainCatAdapter adapter = new MainCatAdapter(mainCatList, this);
            allCategoriesRecycler.setAdapter(adapter);

            // The first page request goes out only after the main categories arrive, so pages
            // always follow the category strip.
            new StickerResultCallback(this, 2).fetchCategoriesFromOffset(loadedCount);
        } else if (sourceName == 2) {
            // Cleared first, so a later scroll can request the next page even if parsing below
            // fails.
            pageLoading = false;
            catWithSubCatRecycler.setVisibility(View.VISIBLE);
            Type type = new TypeToken<List<CategoryWSubModel>>() {
            }.getType();
            ArrayList<CategoryWSubModel> wSubCategories = null;
            try {
                Gson gson = new Gson();
                wSubCategories = gson.fromJson(jsonObject.get("data").toString(),
                        type);
                totalRows = Integer.parseInt(jsonObject.get("num_rows").toString());
                // loadedCount is still zero only for the first page reply, so trending is
                // requested once per screen load.
                if (loadedCount == 0) {
                    // first page: also request the trending stickers
                    StickerResultCallback trendingCallback = new StickerResultCallback(this, 3);
                    RetrofitClient.getRetrofit().create(StickerApi.class)
                            .getTrending().enqueue(trendingCallback);
                }
                // The offset moves by four per reply, however many items arrived.
                loadedCount += 4;
                Ads ads = AdPrefs.getAds(MainActivity.this);
                // Defaults to "disable" when no Ads settings are stored, which turns off the ad
                // placeholders.
                String adsRate = "disable";
                if (ads != null)
                    adsRate = ads.getAdStatus();


                CategoryWSubAdapter adapter1;
                ArrayList<CategoryWSubModel> arrayList1;
                if (!(AdPrefs.isAdFree(this)) && AdPrefs.canShowAds(this)
                        && adsRate.equals("enable")) {

                    // Indexes restart at zero for each page, so an "ad" entry goes before each
                    // item at index 3, 6, 9 and so on. Example: a page A, B, C, D, E becomes A, B,
                    // C, ad, D, E.
                    for (int i = 0; i < wSubCategories.size(); i++) {
                        if (i == 0 || i % 3 != 0) {
                            categoryList.add(wSubCategories.get(i));
                        } else {
                            categoryList.add(new CategoryWSubModel("ad"));
                            categoryList.add(wSubCategories.get(i));
                        }

                    }
                    adapter1 = categoryAdapter;
                    arrayList1 = categoryList;
                } else {
                    categoryList.addAll(wSubCategories);
                    adapter1 = categoryAdapter;
                    arrayList1 = categoryList;
                }


                // The adapter points at categoryList itself, so it sees every page appended so
                // far, and notifyDataSetChanged redraws all rows.
                adapter1.categories = arrayList1;
                adapter1.notifyDataSetChanged();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (sourceName == 3) {
            // The trending list, its backdrop and its title stay hidden until this reply arrives.
            trendingRecycler.setVisibility(View.VISIBLE);
            backView.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<TrendingStickersModels>>() {
            }.getType();
            List<TrendingStickersModels> trendingStickersModels = null;
            try {
                trendingStickersModels = gson.fromJson(jsonObject.get("data").toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            TrendingAdapter adapter = new TrendingAdapter(trendingStickersModels, this);
            trendingRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onJsonArray(JSONArray arraydata, int sourceName) {

    }

    @Override
    public void onError(String error, int requestId) {
        // Only a failed page request releases the paging lock; failures of requests 1 and 3 leave
        // pageLoading as it is.
        if (requestId == 2) {
            pageLoading = false;
        }
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        // Any failure hides the shimmer and shows the refresh button for a retry.
        refreshButton.setVisibility(View.VISIBLE);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    public final void initViews() {
        // Looks up the views that the network replies use. onAdsReady and refreshWholeActivity
        // call it, and it hides the refresh button while their new requests load.
        refreshButton.setVisibility(View.GONE);
        shimmerLayout = findViewById(R.id.shimmerAnim);
        navView = findViewById(R.id.nav_view);
        navView.setNavigationItemSelectedListener(this);
        allCategoriesRecycler = findViewById(R.id.allCategoriesRV);
        catWithSubCatRecycler = findViewById(R.id.catWSubCatRV);
        trendingRecycler = findViewById(R.id.sticker_trendRV);
        scrollView = findViewById(R.id.sticker_sub_nsv);
        backView = findViewById(R.id.viewback);
        titleText = findViewById(R.id.title_tv);

        LottieAnimationView createSticker = findViewById(R.id.create_sticker_action_btn);

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each item opens its screen, then the drawer closes.
        if (item.getItemId() == R.id.nav_downloaded) {
            startActivity(new Intent(this, DownloadedStickersActivity.class));
        } else if (item.getItemId() == R.id.nav_guide) {
            startActivity(new Intent(this, StickerGuideActivity.class));
        }
        DrawerLayout drawer = findViewById(R.id.layout_drawer);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void openingCreateStickerActivity(View view) {
        // Opens StickerTabsActivity through startActivityAfterAd rather than startActivity
        // directly.
        startActivityAfterAd(new Intent(this, StickerTabsActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back shows a confirmation dialog carrying a native ad instead of leaving at once; the
        // inherited back handling is not called.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_app_close);
        Button tv_close = (Button) dialog.findViewById(R.id.tv_no);
        Button tv_exit_yes = (Button) dialog.findViewById(R.id.tv_yes);

        showNativeAd(dialog);
        tv_close.setOnClickListener(new DismissOnClickListener(dialog));
        tv_exit_yes.setOnClickListener(new FinishClickListener(this));

        dialog.getWindow().setLayout(-2, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().clearFlags(2);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An interstitial is loaded only when AdInterstitialHelper.interstitialAd is null and both
        // AdPrefs checks pass.
        if (AdInterstitialHelper.interstitialAd == null && !(AdPrefs.isAdFree(this))
                && AdPrefs.canShowAds(this)) {
            Ads ads = AdPrefs.getInterstitialAds(this);
            // The stored interstitial settings must exist, have a non-empty unit id and have
            // status "enable"; the load result goes to InterstitialLoadCallback.
            if (ads != null && !ads.getAdId().equals("") && ads.getAdStatus().equals("enable")) {
                String adUnitId = ads.getAdId();
                AdRequest adLoader = new AdRequest.Builder().build();

                InterstitialLoadCallback loadCallback = new InterstitialLoadCallback();
                InterstitialAd.load(this, adUnitId, adLoader, loadCallback);
            }
        }
    }

    public void refreshWholeActivity(View view) {
        // Repeats the connected branch of onAdsReady without checking connectivity again;
        // loadedCount, totalRows and categoryList are not reset here.
        new StickerResultCallback(MainActivity.this, 1)
                .fetchAllCategories();
        initViews();
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // Same end-of-scroll check as in onAdsReady: at the bottom, one page request is
                // sent unless one is pending or all rows are loaded.
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                        .getScrollY()));
                if (diff == 0) {
                    if (pageLoading) {
                        return;
                    }
                    pageLoading = loadedCount < totalRows;
                    if (loadedCount < totalRows)
                        new StickerResultCallback(MainActivity.this, 2)
                                .fetchCategoriesFromOffset(loadedCount);
                }
            }
        });
        categoryAdapter = new CategoryWSubAdapter(this);
        catWithSubCatRecycler.setAdapter(categoryAdapter);
    }
}
