/*
 * Shows one sticker pack fetched from the server by its sub- and main-category ids, then downloads
 * it to local files and offers it to WhatsApp. onAdsReady reads the intent extras, builds packId,
 * marks the button if that id is already stored, and posts the request. onJsonObject fills
 * packModel and the stickers list and sets the grid adapter. The add button only has work to do
 * after that, because it reads stickers and packModel. A background thread saves every sticker and
 * the tray image under a folder named packId. It then rebuilds the shared StickerPack and sends
 * the enable-pack intent, whose OK result is stored in the pack database.
 */
package com.selrevex.funnychatsemoji.wastickersnew.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.database.StickerDb;
import com.selrevex.funnychatsemoji.wastickersnew.models.FinalStickerWTrayModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.sticker.adapter.StickerTrayAdapter;
import app.sticker.api.ResultCallback;
import app.sticker.api.RetrofitClient;
import app.sticker.api.StickerApi;
import app.sticker.api.StickerResultCallback;
import app.stickers.packs.StickerPack;
import app.stickers.packs.StickerPackStore;
import app.cutout.storage.PackEntity;
import app.sticker.ui.BackPressListener;
import app.sticker.ui.DismissListener;
import app.sticker.ui.FinalAddErrorToast;
import app.ads.views.AdsBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinalAddStickerActivity extends AdsBaseActivity implements ResultCallback, StickerTrayAdapter.StickerClickListener {
    /**
     * This list is static and shared by every instance. It is cleared at the start of each
     * add-button press and filled by the worker thread with one URI per sticker saved
     * successfully.
     */
    public static ArrayList<Uri> stickerUris = new ArrayList<>();
    public FinalStickerWTrayModel packModel;
    public String packId, packName;
    public RecyclerView stickerRecycler;
    public TextView packNameView;
    public int subCatId, packMainCatId;
    public Uri trayUri;
    public ImageView backButton, trayImage;
    public int itemIndex;
    public ProgressBar progressBar;
    public TextView addButtonText;
    public View addContainer;
    /**
     * This holds the pack built by the last add press, so a repeated press can remove it from
     * StickerPackStore before adding the new one.
     */
    public StickerPack stickerPack;
    public File stickersDir;

    @Override
    public void onAdsReady() {
        Intent intent = getIntent();
        packMainCatId = intent.getIntExtra("packMainCatId", 0);
        packName = intent.getStringExtra("packName");
        subCatId = intent.getIntExtra("SubCatId", 0);
        // For example, SubCatId 12, packMainCatId 3 and packName "Cats" give "12-3-Cats". This
        // string is both the local folder name and the id saved in the database.
        packId = subCatId + "-" + packMainCatId + "-" + packName;
        stickerRecycler = findViewById(R.id.pack_sticker);
        // The span count depends on the RecyclerView's measured width, which is only known after
        // layout, so it is set in the layout listener below rather than here.
        stickerRecycler.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        stickerRecycler.addOnScrollListener(scrollListener);
        divider = findViewById(R.id.div);
        gridLayoutManager = new GridLayoutManager(this, 1);
        stickerRecycler.setLayoutManager(gridLayoutManager);
        packNameView = findViewById(R.id.pack_name);
        backButton = findViewById(R.id.returnBtn);
        trayImage = findViewById(R.id.pack_tray_iv);
        progressBar = findViewById(R.id.loading_tray_pb);
        backButton.setOnClickListener(new BackPressListener(this));
        packNameView.setText(packName);
        addContainer = findViewById(R.id.add_whatsApp_container);
        addButtonText = findViewById(R.id.add_tetx);
        // This compares packId with every stored PackEntity and disables the add button on a
        // match, so a pack already added cannot be sent again.
        if (MainActivity.stickers.size() > 0) {
            for (int i = 0; i < MainActivity.stickers.size(); i++) {
                if (packId.equals(MainActivity.stickers.get(i).packId)) {
                    addButtonText.setText("Already Added");
                    addButtonText.setBackgroundColor(Color.GRAY);
                    addContainer.setClickable(false);
                    addContainer.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
        // Request code 1 is passed to the callback, which reports the reply to onJsonObject or
        // onError on this activity.
        StickerResultCallback resultCallback = new StickerResultCallback(FinalAddStickerActivity.this, 1);
        RetrofitClient.getRetrofit().create(StickerApi.class).postSticker(packMainCatId, subCatId).enqueue(resultCallback);
    }

    @Override
    public void onJsonObject(JSONObject object, int requestCode) {
        String data = null;
        try {
            // If the reply has no "data" key, the exception is only printed and data stays null.
            data = object.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<FinalStickerWTrayModel>() {
        }.getType();
        Gson gson = new Gson();
        packModel = gson.fromJson(data, type);
        // The tray image is fetched from the server "icons/" path, which is built the same way as
        // the sticker URLs below, and resized to 250x250 pixels.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(RetrofitClient.SERVER_URL + "icons/" + packModel.getSubcat().getTray()).override(250, 250);
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                trayImage.setVisibility(View.VISIBLE);
                // Returning false lets Glide go on to place the image or error drawable in
                // trayImage. The listener only swaps the spinner for the image view, whether the
                // load worked or failed.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                trayImage.setVisibility(View.VISIBLE);
                return false;
            }
        });
        requestBuilder.into(trayImage);
        // This replaces the empty initial list. AddStickerBtnClicked iterates it, so pressing add
        // before this runs downloads nothing.
        stickers = packModel.getStickers();

        if (stickers != null) {
            StickerTrayAdapter adapter = new StickerTrayAdapter(this, stickers, this);
            stickerRecycler.setAdapter(adapter);
        }
    }

    public List<FinalStickerWTrayModel.Sticker> stickers = new ArrayList<>();
    public GridLayoutManager gridLayoutManager;
    /**
     * This holds the last column count that was applied, so layout passes that keep the same count
     * skip setSpanCount.
     */
    public int imageColumns;

    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // This is integer division of the list width by the sticker cell size. For example,
            // 1080 px / 200 px gives 5 columns.
            int desiredImageWidth = FinalAddStickerActivity.this.stickerRecycler.getWidth()
                    / stickerRecycler.getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);
            if (imageColumns != desiredImageWidth) {
                gridLayoutManager.setSpanCount(desiredImageWidth);
                imageColumns = desiredImageWidth;
            }
        }
    };
    public View divider;
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            updateDividerVisibility(recyclerView);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateDividerVisibility(recyclerView);
        }

        private void updateDividerVisibility(RecyclerView recyclerView) {
            // The divider shows only when the grid is scrolled away from the top, where the offset
            // is 0.
            boolean isScrolled = recyclerView.computeVerticalScrollOffset() > 0;
            if (divider != null) {
                divider.setVisibility(isScrolled ? View.VISIBLE : View.INVISIBLE);
            }
        }
    };

    public void AddStickerBtnClicked(View view) {
        if (stickerUris.size() > 0) {
            stickerUris.clear();
        }
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.downloading_dialog_layout);
        // This overrides the earlier setCancelable(true), so the user cannot close the dialog. It
        // closes only when the worker reaches dismiss below.
        dialog.setCancelable(false);
        showNativeAd(dialog);
        final ProgressBar progressBar = dialog.findViewById(R.id.downloading_pack_pb);
        dialog.show();

        // This is the same root folder that DownloadedStickersActivity lists, and mkdirs creates
        // any missing parent folders.
        stickersDir = new File(getExternalFilesDir(null), "StickersToWhatsApp");
        if (!stickersDir.exists()) {
            stickersDir.mkdirs();
        }
        Handler handlerForThreadWithMainLooper = new Handler(Looper.getMainLooper());
        // A single-thread executor runs the whole download and registration off the main thread.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d("TAG", "run: Started Thread");

                if (executor.isTerminated()) {
                    executor.shutdown();
                }
                // An empty sticker list only closes the dialog, with no files written and no pack
                // registered.
                if (stickers.size() > 0) {
                    for (int i = 0; i < stickers.size(); i++) {
                        final FinalStickerWTrayModel.Sticker stickerWTrayModel = stickers.get(i);
                        try {
                            File stickerFolder = new File(stickersDir.getAbsolutePath(), packId);
                            // The canonical path check rejects a packId such as "../x" that would
                            // resolve outside the stickers folder. It throws inside the
                            // per-sticker try, so each sticker is then skipped.
                            if (!isInsideFolder(stickersDir, stickerFolder)) {
                                throw new IOException("Invalid sticker path: " + packId);
                            }
                            if (!stickerFolder.exists()) {
                                stickerFolder.mkdir();
                            }
                            // The loop index keeps file names distinct even when stickers share a
                            // title and sub-category, for example "smile_12_0.png" and
                            // "smile_12_1.png".
                            File stickerFile = new File(stickerFolder.getAbsolutePath() + "/" + stickerWTrayModel.getTitle() + "_" + stickerWTrayModel.getSubcatId() + "_" + i + ".png");
                            if (!isInsideFolder(stickerFolder, stickerFile)) {
                                throw new IOException("Invalid sticker path: " + stickerWTrayModel.getTitle());
                            }
                            if (!stickerFile.exists()) {
                                stickerFile.createNewFile();
                            }
                            URL stickerUrl = new URL(RetrofitClient.SERVER_URL + "icons/" + stickerWTrayModel.getUrl());
                            URLConnection urlConnection = stickerUrl.openConnection();
                            OutputStream os = new FileOutputStream(stickerFile);
                            // The image is decoded to a Bitmap and written again as PNG at quality
                            // 100, so every saved file is PNG whatever format the server sent.
                            Bitmap bitmap = BitmapFactory.decodeStream(stickerUrl.openConnection().getInputStream());
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                            os.flush();
                            os.close();
                            Uri stickerUri = Uri.fromFile(stickerFile.getAbsoluteFile());
                            // Opening and closing a read descriptor checks that the new file can
                            // be opened. If it cannot, the exception skips adding its URI.
                            getApplicationContext().getContentResolver().openFileDescriptor(stickerUri, "r").close();
                            // Only stickers that passed every step above reach this list, so
                            // failed downloads make the pack smaller.
                            stickerUris.add(stickerUri);
                        } catch (Exception e) {
                            Log.e("TAG", e.getMessage());
                        }
                    }
                    FinalStickerWTrayModel.Sticker stickerWTrayModel = stickers.get(0);
                    // This runs after all stickers on the same thread and sets trayUri, which the
                    // StickerPack constructor below reads.
                    downloadTrayIcon();
                    dialog.dismiss();
                    // This drops the pack from any earlier press so the shared store holds one
                    // entry for this activity's pack.
                    StickerPackStore.stickerPacks.remove(stickerPack);
                    stickerPack = new StickerPack(packId, packName, "selreVex", trayUri, "", "", "", "", "", FinalAddStickerActivity.this);
                    StickerPackStore.stickerPacks.add(stickerPack);
                    for (int k = 0; k < stickerUris.size(); k++) {
                        stickerPack.addSticker(stickerUris.get(k), FinalAddStickerActivity.this);
                        Log.e("STICK", String.valueOf(stickerPack.stickers));
                    }
                    // The threshold of 3 follows the dialog text below. If only 2 downloads
                    // succeed, the user gets the "Invalid Action" dialog instead of the intent.
                    if (stickerPack.stickers.size() >= 3) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                            Log.e("IS IT A NEW IDENTIFIER?", stickerPack.identifier);
                            intent.putExtra("sticker_pack_id", stickerPack.identifier);
                            // The authority names this app's sticker content provider, which the
                            // receiving app queries for the pack by its id.
                            intent.putExtra("sticker_pack_authority", "com.selrevex.funnychatsemoji.wastickersnew.stickercontentprovider");
                            intent.putExtra("sticker_pack_name", stickerPack.name);
                            // Request code 200 is the one onActivityResult checks to record the
                            // pack as added.
                            startActivityForResult(intent, 200);
                        } catch (ActivityNotFoundException e) {
                            // If no app handles the action, an error toast is posted to the UI
                            // thread.
                            runOnUiThread(new FinalAddErrorToast(FinalAddStickerActivity.this));
                        }
                    } else {
                        // The dialog has to be built on the main thread
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final AlertDialog alertDialog = new AlertDialog.Builder(FinalAddStickerActivity.this)
                                            .setNegativeButton("Ok", DismissListener.instance).create();
                                    alertDialog.setTitle("Invalid Action");
                                    alertDialog.setMessage("In order to be applied to WhatsApp, the sticker pack must have at least 3 stickers. Please add more stickers first.");
                                    alertDialog.show();
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
        // shutdown stops new tasks from being accepted but lets the queued download finish, after
        // which the worker thread ends.
        executor.shutdown();
    }

    @SuppressLint("SetTextI18n")
    public final void downloadTrayIcon() {
        try {
            File stickerFolder = new File(stickersDir.getAbsolutePath(), packId);
            if (!isInsideFolder(stickersDir, stickerFolder)) {
                throw new IOException("Invalid sticker path: " + packId);
            }
            if (!stickerFolder.exists()) {
                stickerFolder.mkdir();
            }
            // The tray is saved as "Tray.png" next to the sticker files in the pack folder.
            File stickerFile = new File(stickerFolder.getAbsolutePath() + "/Tray.png");
            if (!stickerFile.exists()) {
                stickerFile.createNewFile();
            }
            URL stickerUrl = new URL(RetrofitClient.SERVER_URL + "icons/" + packModel.getSubcat().getTray());
            OutputStream os = new FileOutputStream(stickerFile);
            Bitmap bitmap = null;
            try {
                URLConnection urlConnection = stickerUrl.openConnection();
                bitmap = BitmapFactory.decodeStream(urlConnection.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("tag", e.toString());
            }

            // The tray is written as PNG at quality 100, like the stickers.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            os.close();
            Uri stickerUri = Uri.fromFile(stickerFile.getAbsoluteFile());
            getApplicationContext().getContentResolver().openFileDescriptor(stickerUri, "r").close();
            // trayUri is set only when every step succeeds. On failure it keeps its earlier value,
            // which is null on the first press.
            trayUri = stickerUri;
        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }
    }

    /**
     * The separator is appended so that a sibling folder sharing the prefix, such as
     * "StickersToWhatsAppX", is rejected. The base folder itself also fails, since its canonical
     * path lacks the trailing separator.
     */
    private static boolean isInsideFolder(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }

    @Override
    public void onError(String error, int requestCode) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            // Only a cancel carrying data is treated as WhatsApp rejecting the pack. Every other
            // cancel is dropped, and only an OK result records the pack as added.
            if (resultCode == Activity.RESULT_CANCELED && data != null) {
                String validationError = data.getStringExtra("validation_error");
                if (validationError != null) {
                    Log.e("tag", "Validation failed:" + validationError);
                }
            } else if (resultCode == Activity.RESULT_OK) {
                // After the pack id is saved, the stored list is reloaded into
                // MainActivity.stickers, which onAdsReady scans to show "Already Added" on later
                // visits.
                StickerDb.getInstance(this).getDao().insert(new PackEntity(packId));
                MainActivity.stickers = (ArrayList<PackEntity>) StickerDb.getInstance(this).getDao().getAll();
                addButtonText.setText("Already Added");
                addButtonText.setBackgroundColor(Color.GRAY);
                addContainer.setClickable(false);
                addContainer.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void onJsonArray(JSONArray jsonArray, int requestCode) {
    }

    @Override
    public String getScreenName() {
        // onAdsReady's findViewById calls depend on this layout having been set here first.
        setContentView(R.layout.activity_final_whatsap);
        return FinalAddStickerActivity.class.getSimpleName();
    }
}
