/*
 * Shows a user-made sticker pack as a grid and builds it up one image at a time before handing it
 * to an external app to enable. onAdsReady runs in one of two modes chosen by the "from" extra. In
 * "createdAdapter" mode it loads given file uris, keeps the ones that open, and marks the pack as
 * added if StickerDb holds its id. In the other mode it starts empty with a "name-author"
 * identifier. Tapping the tray or a grid cell leads through the image choice dialog to the album
 * picker and then to StickerEditingActivity under request 368. That result becomes either the tray
 * image or a PNG sticker, and CreateStickerAdding sends the enable intent under request 200.
 */
package com.selrevex.funnychatsemoji.wastickersnew.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.createsticker.StickerEditingActivity;
import com.selrevex.funnychatsemoji.wastickersnew.database.StickerDb;
import com.sangcomz.fishbun.ui.album.AlbumActivity;

import app.sticker.ui.CreateErrorToast;
import app.sticker.ui.DismissDialogListener;
import app.sticker.ui.StickerDetailDialogListener;
import app.sticker.adapter.StickerPickAdapter;
import app.ads.views.AdsBaseActivity;
import app.cutout.editor.ImageChoiceDialog;
import app.cutout.storage.PackEntity;
import app.stickers.packs.StickerPack;
import app.stickers.packs.StickerPackStore;

import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CreateStickerDetailActivity extends AdsBaseActivity implements StickerPickAdapter.ItemClickListener {
    public TextView packNameText, packAuthorText, addButtonText;
    public TextView packTitleText;
    public ImageView trayImage;
    public RecyclerView stickerRecycler;
    public GridLayoutManager gridManager;
    public View divider;
    /**
     * Last span count applied, compared on every layout pass so the grid is only reset when the
     * column count changes.
     */
    public int imageColumns;
    public String packName;
    public String packAuthor;
    public String packIdentifier;
    public String fromSource;
    public FrameLayout addWhatsAppContainer;
    public ArrayList<Uri> stickerUris = new ArrayList<>();
    public StickerPickAdapter stickerAdapter;
    /**
     * Set by a tray tap; while true, the next editor result becomes the tray image rather than a
     * new sticker.
     */
    public boolean trayPending = false;
    public boolean packReady = false;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Integer division of the grid width by the sticker cell size; for example, a width of
            // 1080 and a size of 300 gives 3 columns.
            int columns = stickerRecycler.getWidth() / stickerRecycler.getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);
            if (imageColumns != columns) {
                gridManager.setSpanCount(columns);
                imageColumns = columns;
            }
        }
    };
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private void updateDividerVisibility(RecyclerView recyclerView) {
            // True once the grid is scrolled away from its top, so the divider shows only while
            // content sits under it.
            boolean canScrollVertically = recyclerView.computeVerticalScrollOffset() > 0;
            if (divider != null) {
                divider.setVisibility(canScrollVertically ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            updateDividerVisibility(recyclerView);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateDividerVisibility(recyclerView);
        }
    };
    public StickerPack stickerPack;
    public File cutoutDir;

    @Override
    public void onAdsReady() {

        stickerRecycler = findViewById(R.id.sticker_Rv);
        stickerRecycler.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        stickerRecycler.addOnScrollListener(scrollListener);
        divider = findViewById(R.id.div);
        // Starts with 3 columns until the first layout pass sets the measured count.
        gridManager = new GridLayoutManager(this, 3);
        stickerRecycler.setLayoutManager(gridManager);
        packNameText = findViewById(R.id.pack_name);
        packAuthorText = findViewById(R.id.pub);
        trayImage = findViewById(R.id.c_pack_tray_iv);
        packTitleText = findViewById(R.id.s_Pack_title);
        addWhatsAppContainer = findViewById(R.id.add_whatsApp_container);
        addButtonText = findViewById(R.id.add_tetxC);
        Intent intent = getIntent();

        fromSource = intent.getStringExtra("from");
        stickerAdapter = new StickerPickAdapter(this, new StickerDetailDialogListener(this));
        stickerRecycler.setAdapter(stickerAdapter);

        // The match ignores case, and a missing "from" extra falls into the other branch.
        if (fromSource != null && fromSource.equalsIgnoreCase("createdAdapter")) {

            packName = intent.getStringExtra("editedname");
            stickerUris = getIntent().getParcelableArrayListExtra("listdata");

            ArrayList<Uri> reachableUris = new ArrayList<>();
            if (stickerUris.size() > 0) {
                for (int i = 0; i < stickerUris.size(); i++) {

                    // Each entry is a file uri. Opening its file for reading
                    // checks that it is reachable, and a FileNotFoundException means the uri is
                    // not added.
                    Uri uri = Uri.fromFile(new File(stickerUris.get(i).getPath()));

                    try {
                        // The descriptor is closed at once, because it only serves as a
                        // reachability check; FileNotFoundException is an IOException and lands in
                        // the catch.
                        getApplicationContext().getContentResolver().openFileDescriptor(uri, "r").close();
                        reachableUris.add(uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            stickerUris = reachableUris;

            addWhatsAppContainer.setVisibility(View.VISIBLE);
            // The tray shows the first reachable sticker.
            trayImage.setImageURI(stickerUris.get(0));
            stickerAdapter.setUris(stickerUris);
            // In this mode the identifier and the author both equal the pack name, so the
            // StickerDb lookup below compares against the name.
            packIdentifier = packName;
            packAuthor = packName;
            MainActivity.stickers = (ArrayList<PackEntity>) StickerDb.getInstance(this).getDao().getAll();

            if (MainActivity.stickers.size() > 0) {

                for (int i = 0; i < MainActivity.stickers.size(); i++) {
                    // A match greys out the add button and makes its container unclickable.
                    if (packIdentifier.equals(MainActivity.stickers.get(i).packId)) {
                        addButtonText.setText(" Already Added");
                        addButtonText.setBackgroundColor(Color.GRAY);
                        addWhatsAppContainer.setClickable(false);
                        addWhatsAppContainer.setBackgroundColor(Color.TRANSPARENT);


                    }
                }

            }


        } else {
            packName = getIntent().getStringExtra("packName");
            packAuthor = getIntent().getStringExtra("packAuthor");


            stickerUris = new ArrayList<Uri>();

            // For example, a pack "Cats" by "Ann" gets the identifier "Cats-Ann".
            packIdentifier = packName + "-" + packAuthor;
            stickerAdapter.setUris(stickerUris);

        }

        packNameText.setText(packName);
        packAuthorText.setText(packAuthor);

        // The tray click handler checks this flag before it opens the dialog.
        packReady = true;

        packTitleText.setText(packName);

        trayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only while packReady is true, and trayPending then routes the
                // next editor result to the tray image.
                if (packReady) {
                    trayPending = packReady;
                }

                if (trayPending && packReady) {
                    ImageChoiceDialog.showImageChoiceDialog(CreateStickerDetailActivity.this, getLayoutInflater(), new ImageChoiceDialog.ImageChoiceListener() {
                        @Override
                        public void onChoice(int choice) {
                            // Only choice 11 leads to the album picker; any other choice does
                            // nothing here.
                            if (choice == 11) {
                                launchAlbumPicker(CreateStickerDetailActivity.this);
                            }
                        }
                    });
                }
            }
        });


    }

    @Override
    public String getScreenName() {
        setContentView(R.layout.activity_create_sticker_detail);
        return "CreateStickerDetailActivity";
    }


    public void returningBack(View view) {
        onBackPressed();
        finish();

    }

    public static final int defaultFlag = 0;

    /**
     * Picks exactly one image, excludes GIFs and allows the camera, closing automatically at the
     * limit; the pick comes back under FishBun.FISHBUN_REQUEST_CODE.
     */
    public static void launchAlbumPicker(CreateStickerDetailActivity activity) {
        FishBun.with(activity).setImageAdapter(new GlideAdapter()).setMaxCount(1).setMinCount(1).exceptGif(true).setCamera(true).setActionBarTitle("Select ").setActionBarColor(Color.parseColor("#128c7e"), Color.parseColor("#128c7e"), true).setActionBarTitleColor(Color.parseColor("#ffffff")).setReachLimitAutomaticClose(true).startAlbum();


    }

    public void CreateStickerAdding(View view) {
        // Drops this activity's previous pack from the shared store before adding a fresh one, so
        // repeated taps leave one entry for it.
        StickerPackStore.stickerPacks.remove(stickerPack);
        // The first sticker uri is passed as the pack's tray uri, not the picked tray image.
        stickerPack = new StickerPack(packIdentifier, packName, packAuthor, stickerUris.get(0), "", "", "", "", "", this);
        StickerPackStore.stickerPacks.add(stickerPack);

        for (int i = 0; i < stickerUris.size(); i++) {

            stickerPack.addSticker(stickerUris.get(i), this);
            Log.e("STICK", String.valueOf(stickerPack.stickers));
        }


        // At least 3 stickers are needed to send the intent; with fewer, a dialog explains this
        // and nothing is sent.
        if (stickerPack.stickers.size() >= 3) {
            try {
                StickerPack stickerPack = this.stickerPack;
                Intent intent = new Intent();
                // The authority names this app's sticker content provider, and request code 200
                // routes the answer to onActivityResult.
                intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                Log.e("IS IT A NEW IDENTIFIER?", stickerPack.identifier);
                intent.putExtra("sticker_pack_id", stickerPack.identifier);
                intent.putExtra("sticker_pack_authority", "com.selrevex.funnychatsemoji.wastickersnew.stickercontentprovider");
                intent.putExtra("sticker_pack_name", stickerPack.name);
                this.startActivityForResult(intent, 200);
            } catch (ActivityNotFoundException e) {
                // When no app handles the action, the error toast is posted to the UI thread.
                runOnUiThread(new CreateErrorToast(this));
            }
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setNegativeButton("Ok", DismissDialogListener.instance)
                    .create();
            dialog.setTitle("Invalid Action");
            dialog.setMessage("In order to be applied to WhatsApp, the sticker pack must have at least 3 stickers. Please add more stickers first.");
            dialog.show();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "onActivityResult: " + requestCode);
        // Request 368 is the answer from StickerEditingActivity started in the picker branch
        // below.
        if (requestCode == 368) {


            switch (resultCode) {
                case RESULT_OK:

                    // The edited image uri comes under "CUTOUT_EXTRA_RESULT" and is null when no
                    // data was returned.
                    final Uri resultUri = data != null ? (Uri) data.getParcelableExtra("CUTOUT_EXTRA_RESULT") : null;

                    // For example, pack "Cats" by "Ann" gives the folder name "Cats_Ann".
                    String name = this.packName + "_" + packAuthor;
                    if (trayPending) {

                        // The tray update is posted back to the main looper. trayPending is
                        // cleared on the background thread, possibly before that posted update
                        // runs.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                Handler handler = new Handler(getMainLooper());
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        trayImage.setImageURI(resultUri);
                                        trayImage.setTag("image_added");
                                        // The tag was just set, so this check reduces to having at
                                        // least 3 stickers.
                                        if ((stickerUris.size() >= 3) && trayImage.getTag().equals("image_added")) {
                                            addWhatsAppContainer.setVisibility(View.VISIBLE);

                                        } else {
                                            Toast.makeText(CreateStickerDetailActivity.this, "Add atleast 3 images and tray image ", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });
                                trayPending = false;

                            }
                        });

                    } else {
                        String author = this.packAuthor;
                        try {
                            // Traced with two stickers already present, the file becomes
                            // Cutouts/Cats_Ann/Cats_Ann_Ann_2.png under the app's external files
                            // directory; the count suffix gives each new sticker its own name.
                            cutoutDir = new File(getExternalFilesDir(null), "Cutouts");
                            if (!cutoutDir.exists()) {
                                cutoutDir.mkdirs();
                            }

                            File StickerDirs = new File(cutoutDir.getAbsolutePath(), name);
                            if (!StickerDirs.exists()) {
                                StickerDirs.mkdir();
                            }

                            File StickerFile = new File(StickerDirs.getAbsolutePath() + "/" + name + "_" + author + "_" + stickerUris.size() + ".png");
                            if (!StickerFile.exists()) {
                                StickerFile.createNewFile();
                            }

                            InputStream imageStream = getContentResolver().openInputStream(resultUri);
                            // The edited image is decoded and re-encoded as PNG; the PNG format
                            // ignores the quality value of 100.
                            Bitmap imageFinal = BitmapFactory.decodeStream(imageStream);
                            if (imageStream != null) {
                                imageStream.close();
                            }
                            OutputStream fileOutputStream = new FileOutputStream(StickerFile);
                            imageFinal.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();

                            Uri stickerUri = Uri.fromFile(StickerFile.getAbsoluteFile());
                            // The new file must open for reading before its uri joins the list.
                            getApplicationContext().getContentResolver().openFileDescriptor(stickerUri, "r").close();
                            stickerUris.add(stickerUri);
                            // The add container appears once there are at least 3 stickers and the
                            // tray is tagged "image_added"; otherwise a toast asks for more.
                            if ((stickerUris.size() >= 3) && trayImage.getTag().equals("image_added")) {
                                addWhatsAppContainer.setVisibility(View.VISIBLE);

                            } else {
                                Toast.makeText(CreateStickerDetailActivity.this, "Add atleast 3 images and tray image ", Toast.LENGTH_SHORT).show();
                            }
                            stickerAdapter.setUris(stickerUris);
                        } catch (Exception e) {
                            Log.e("TAG", e.getMessage());
                        }
                    }

                    break;

                // Any result code other than those two cases only prints a message.
                default:
                    System.out.print("User cancelled the CutOut screen");
                    break;

                // For this result code the extra under "CUTOUT_EXTRA_RESULT" holds an Exception
                // instead of a uri.
                case 3680:
                    Exception error = null;
                    if (data != null) {
                        error = (Exception) data.getSerializableExtra("CUTOUT_EXTRA_RESULT");
                    }
                    break;
            }

        } else if (requestCode == FishBun.FISHBUN_REQUEST_CODE) {
            Uri resultUri = null;
            if (data != null) {
                resultUri = data.getParcelableExtra("CUTOUT_EXTRA_RESULT");
            }
            switch (resultCode) {
                case RESULT_OK:

                    // The picked uris arrive under "intent_path", and only the first is used
                    // because the picker allows one image.
                    List<Uri> listOfPaths = data.getParcelableArrayListExtra("intent_path");

                    Uri uri = listOfPaths.get(0);

                    Intent intent = new Intent();
                    intent.setClass(this, StickerEditingActivity.class);

                    if (uri != null) {
                        intent.putExtra("CUTOUT_EXTRA_SOURCE", uri);
                    }
                    // The crop and intro flags are passed on to the editor together with the
                    // source uri.
                    intent.putExtra("CUTOUT_EXTRA_CROP", true);
                    intent.putExtra("CUTOUT_EXTRA_INTRO", true);


                    // Request 368 sends the edited image back to the first branch above.
                    startActivityForResult(intent, 368);
                    break;
            }
        } else if (requestCode == 200) {
            // A cancelled result may carry "validation_error", which is only logged.
            if (resultCode == RESULT_CANCELED && data != null) {
                String errorMessage = data.getStringExtra("validation_error");
                if (errorMessage != null) {
                    Log.e("tag", "Validation failed:" + errorMessage);
                }
            } else if (resultCode == RESULT_OK) {
                // An OK result records the pack id in
                // StickerDb, refreshes MainActivity.stickers and disables the add button.
                StickerDb.getInstance(this).getDao().insert(new PackEntity(packIdentifier));
                MainActivity.stickers = (ArrayList<PackEntity>) StickerDb.getInstance(this).getDao().getAll();
                addButtonText.setText("Already Added");
                addButtonText.setBackgroundColor(Color.GRAY);
                addWhatsAppContainer.setClickable(false);
                addWhatsAppContainer.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void onItemClick(int pos) {
        // The tapped position is ignored, and every cell opens the same dialog as the tray image.
        ImageChoiceDialog.showImageChoiceDialog(CreateStickerDetailActivity.this, getLayoutInflater(), new ImageChoiceDialog.ImageChoiceListener() {
            @Override
            public void onChoice(int choice) {
                if (choice == 11) {
                    launchAlbumPicker(CreateStickerDetailActivity.this);
                }
            }
        });
    }

    /**
     * Image choice handler that StickerDetailDialogListener hands to the dialog: only choice 11
     * opens the album picker, as the activity's own handlers do.
     */
    public static class AlbumLaunchListener implements ImageChoiceDialog.ImageChoiceListener {
        /**
         * The activity that onChoice starts the album picker from.
         */
        public final CreateStickerDetailActivity activity;

        public AlbumLaunchListener(CreateStickerDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChoice(int choice) {
            if (choice == 11) {
                launchAlbumPicker(activity);
            }
        }
    }
}
