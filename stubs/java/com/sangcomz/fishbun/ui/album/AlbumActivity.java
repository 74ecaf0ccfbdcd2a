/* Stand-in for the FishBun album picker (not served here): lists the device's pictures (MediaStore, newest
   first) in a grid; a tap picks or unpicks one, and with the max count reached and automatic close on (or on
   "Done" with at least the min count) it returns RESULT_OK with the picked Uris as the ArrayList extra
   "intent_path". Views are built in code. */
package com.sangcomz.fishbun.ui.album;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sangcomz.fishbun.FishBun;

import java.util.ArrayList;

/**
 * This is a single grid of all pictures, while the real FishBun picker first lists albums and then
 * opens a picker for the chosen one.
 */
public class AlbumActivity extends Activity {
    public static final String EXTRA_MAX_COUNT = "fishbun_max_count";
    public static final String EXTRA_MIN_COUNT = "fishbun_min_count";
    public static final String EXTRA_EXCEPT_GIF = "fishbun_except_gif";
    public static final String EXTRA_TITLE = "fishbun_title";
    public static final String EXTRA_BAR_COLOR = "fishbun_bar_color";
    public static final String EXTRA_STATUS_BAR_COLOR = "fishbun_status_bar_color";
    public static final String EXTRA_STATUS_BAR_LIGHT = "fishbun_status_bar_light";
    public static final String EXTRA_TITLE_COLOR = "fishbun_title_color";
    public static final String EXTRA_AUTO_CLOSE = "fishbun_auto_close";
    public static final String INTENT_PATH = "intent_path";

    public final ArrayList<Uri> images = new ArrayList<>();
    public final ArrayList<Uri> pickedImages = new ArrayList<>();
    public GridView albumGrid;
    private int maxCount;
    private int minCount;
    private boolean automaticClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxCount = intent.getIntExtra(EXTRA_MAX_COUNT, 10);
        minCount = intent.getIntExtra(EXTRA_MIN_COUNT, 1);
        automaticClose = intent.getBooleanExtra(EXTRA_AUTO_CLOSE, false);
        int barColor = intent.getIntExtra(EXTRA_BAR_COLOR, Color.parseColor("#3F51B5"));
        int titleColor = intent.getIntExtra(EXTRA_TITLE_COLOR, Color.WHITE);
        getWindow().setStatusBarColor(intent.getIntExtra(EXTRA_STATUS_BAR_COLOR, barColor));
        if (intent.getBooleanExtra(EXTRA_STATUS_BAR_LIGHT, false)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(barColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleText = new TextView(this);
        String title = intent.getStringExtra(EXTRA_TITLE);
        titleText.setText(title != null ? title : "Album");
        titleText.setTextColor(titleColor);
        titleText.setTextSize(20);
        titleText.setPadding(padding, padding, padding, padding);
        bar.addView(titleText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView doneText = new TextView(this);
        doneText.setText("Done");
        doneText.setTextColor(titleColor);
        doneText.setPadding(padding, padding, padding, padding);
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickedImages.size() >= minCount) {
                    finishWithPicked();
                } else {
                    Toast.makeText(AlbumActivity.this, "Select at least " + minCount, Toast.LENGTH_SHORT).show();
                }
            }
        });
        bar.addView(doneText);

        // The storage permission is neither checked nor requested here, unlike the real picker,
        // which asks for it before loading pictures.
        loadImages(intent.getBooleanExtra(EXTRA_EXCEPT_GIF, false));
        final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        albumGrid = new GridView(this);
        albumGrid.setNumColumns(3);
        albumGrid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = (ImageView) convertView;
                if (cell == null) {
                    cell = new ImageView(AlbumActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                    cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                Uri uri = images.get(position);
                cell.setAlpha(pickedImages.contains(uri) ? 0.5f : 1f);
                FishBun.imageAdapter.loadImage(cell, uri);
                return cell;
            }
        });
        albumGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Uri uri = images.get(position);
                if (pickedImages.contains(uri)) {
                    pickedImages.remove(uri);
                } else if (pickedImages.size() < maxCount) {
                    pickedImages.add(uri);
                } else {
                    Toast.makeText(AlbumActivity.this, "You can select up to " + maxCount, Toast.LENGTH_SHORT).show();
                }
                if (automaticClose && pickedImages.size() == maxCount) {
                    finishWithPicked();
                } else {
                    ((BaseAdapter) albumGrid.getAdapter()).notifyDataSetChanged();
                }
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(albumGrid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private void loadImages(boolean exceptGif) {
        String selection = exceptGif ? MediaStore.Images.Media.MIME_TYPE + " != ?" : null;
        String[] selectionArgs = exceptGif ? new String[]{"image/gif"} : null;
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, selection, selectionArgs,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
        while (cursor.moveToNext()) {
            images.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumn)));
        }
        cursor.close();
    }

    private void finishWithPicked() {
        Intent result = new Intent();
        result.putParcelableArrayListExtra(INTENT_PATH, pickedImages);
        setResult(RESULT_OK, result);
        finish();
    }
}
