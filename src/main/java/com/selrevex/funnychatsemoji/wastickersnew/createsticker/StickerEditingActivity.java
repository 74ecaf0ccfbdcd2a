/*
 * Runs the cutout editor. It loads the source picture into StickerDrawView, wires the mode, undo,
 * redo and save buttons to listener classes that receive this activity, and ends by finishing with
 * a result Intent. The listeners reach the views through the public fields, so onCreate must
 * assign those fields and the draw view's buttons before any listener runs. A picture that cannot
 * be read finishes the activity through onSaveError before any listener is attached.
 */
package com.selrevex.funnychatsemoji.wastickersnew.createsticker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.selrevex.funnychatsemoji.wastickersnew.R;

import java.io.IOException;
import java.io.InputStream;

import app.cutout.editor.AutoClearClickListener;
import app.cutout.editor.ManualClearClickListener;
import app.cutout.editor.RedoClickListener;
import app.cutout.editor.SaveClickListener;
import app.cutout.editor.UndoClickListener;
import app.cutout.editor.ZoomClickListener;

/**
 * The cutout editor. Shows the picture from CUTOUT_EXTRA_SOURCE, lets the user clear parts of it
 * automatically or by hand, zoom, undo and redo, and returns the saved cutout under
 * CUTOUT_EXTRA_RESULT (RESULT_OK), or a failure under the same key with result code 3680.
 */
public class StickerEditingActivity extends AppCompatActivity {

    public StickerDrawView drawView;
    public GestureFrameLayout zoomView;
    public View manualClearControls;
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_editing);

        drawView = findViewById(R.id.drawView);
        zoomView = findViewById(R.id.zoomView);
        manualClearControls = findViewById(R.id.manualClearControls);
        progressView = findViewById(R.id.progressView);

        Button autoClearBtn = findViewById(R.id.autoClearBtn);
        Button manualClearBtn = findViewById(R.id.manualClearBtn);
        Button zoomBtn = findViewById(R.id.zoomBtn);
        Button undoBtn = findViewById(R.id.undoBtn);
        Button redoBtn = findViewById(R.id.redoBtn);
        Button saveBtn = findViewById(R.id.saveBtn);

        // SaveClickListener saves what the drawing cache holds.
        drawView.setDrawingCacheEnabled(true);
        // The draw view needs these buttons before the first touch, because pushChange toggles
        // them.
        drawView.undoButton = undoBtn;
        drawView.redoButton = redoBtn;
        // Both start disabled, and the first change enables undo.
        undoBtn.setEnabled(false);
        redoBtn.setEnabled(false);

        try {
            // Any read failure ends the activity here through the failure result, before the
            // buttons are wired.
            drawView.currentBitmap = loadPicture(getIntent().getParcelableExtra("CUTOUT_EXTRA_SOURCE"));
        } catch (IOException e) {
            onSaveError(e);
            return;
        }

        autoClearBtn.setOnClickListener(new AutoClearClickListener(this, autoClearBtn, manualClearBtn, zoomBtn));
        manualClearBtn.setOnClickListener(new ManualClearClickListener(this, manualClearBtn, autoClearBtn, zoomBtn));
        zoomBtn.setOnClickListener(new ZoomClickListener(this, zoomBtn, autoClearBtn, manualClearBtn));
        undoBtn.setOnClickListener(new UndoClickListener(this));
        redoBtn.setOnClickListener(new RedoClickListener(this));
        saveBtn.setOnClickListener(new SaveClickListener(this));

        // The editor opens in auto clear mode, which also turns the zoom gestures off.
        autoClearBtn.performClick();
    }

    /**
     * Turns the zoom view's panning and zooming off again and shows the whole picture, so touches
     * reach the draw view.
     */
    public void exitZoomMode() {
        Settings zoomSettings = zoomView.getController().getSettings();
        // The Settings object comes from the controller and is changed in place.
        zoomSettings.setPanEnabled(false);
        zoomSettings.setZoomEnabled(false);
        zoomSettings.setDoubleTapEnabled(false);
        zoomView.getController().resetState();
    }

    public void onSaveError(Exception e) {
        // Exceptions are Serializable, so the cause itself goes into the result under the same key
        // a success uses, and only the result code tells the two apart.
        setResult(3680, new Intent().putExtra("CUTOUT_EXTRA_RESULT", e));
        finish();
    }

    /** Reads the picture at a content or file Uri as a mutable ARGB_8888 bitmap. */
    private Bitmap loadPicture(Uri source) throws IOException {
        Bitmap decoded;
        // try-with-resources closes the stream even when decoding throws.
        try (InputStream in = getContentResolver().openInputStream(source)) {
            decoded = BitmapFactory.decodeStream(in);
        }
        // decodeStream returns null instead of throwing for data it cannot decode, so that case is
        // turned into an IOException here.
        if (decoded == null) {
            throw new IOException("Cannot read the picture " + source);
        }
        // The copy is mutable and has an alpha channel, which autoClear's setPixels and
        // transparent pixels need.
        return decoded.copy(Bitmap.Config.ARGB_8888, true);
    }
}
