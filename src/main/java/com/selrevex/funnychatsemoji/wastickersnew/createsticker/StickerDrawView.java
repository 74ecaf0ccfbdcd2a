/*
 * A custom View that shows a bitmap scaled to fit and edits it in two ways: a tolerance-based
 * flood fill that clears a connected area, and freehand strokes erased with a CLEAR transfer mode.
 * Touches are mapped from view pixels to bitmap pixels, so stored strokes and fills do not depend
 * on the view's size. Every edit goes through pushChange, which keeps the undo and redo stacks and
 * the owner's two buttons in step. autoClear copies the picture with the current strokes already
 * erased, so after it those strokes are erased again on draw with no further effect.
 */
package com.selrevex.funnychatsemoji.wastickersnew.createsticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Shows the picture being cut out and clears parts of it. Auto clear empties the touched area of
 * one colour; manual clear erases along the finger's stroke. The undo stack holds both kinds of
 * change: a stroke as its points (first), an auto clear as the bitmap from before it (second).
 * Strokes are never painted into currentBitmap; they are erased again on every draw, so moving a
 * stroke between the stacks is enough to undo or redo it.
 */
public class StickerDrawView extends View {

    /**
     * Set through setAction. ZOOM makes onTouchEvent decline every touch.
     */
    public enum Action {
        STICKER_AUTO_CLEAR,
        STICKER_MANUAL_CLEAR,
        STICKER_ZOOM
    }

    /**
     * How far each colour channel (0-255) of a pixel may differ from the touched pixel for auto
     * clear to take it.
     */
    private static final int AUTO_CLEAR_TOLERANCE = 40;

    /**
     * The picture as edited so far. An auto clear replaces it with a new bitmap instead of
     * changing it, so the previous one can be kept for undo.
     */
    public Bitmap currentBitmap;
    /**
     * Each entry has exactly one side set: either a stroke's x and y arrays in bitmap pixels, or
     * the bitmap from before an auto clear.
     */
    public final Stack<Pair<Pair<float[], float[]>, Bitmap>> undoStack = new Stack<>();
    /**
     * This class only ever empties it, in pushChange.
     */
    public final Stack<Pair<Pair<float[], float[]>, Bitmap>> redoStack = new Stack<>();
    /**
     * Both buttons must be set before the first change, because pushChange calls setEnabled on
     * them without a null check.
     */
    public View undoButton;
    public View redoButton;
    /** Width of a manual stroke in view pixels. */
    private final float strokeWidth;

    private Action action = Action.STICKER_AUTO_CLEAR;
    /**
     * Filtering smooths the bitmap when it is scaled to fit the view.
     */
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The stroke in progress, in bitmap pixels, or null when no stroke is open. The x and y lists
     * are always created and cleared together.
     */
    private List<Float> strokeXs;
    private List<Float> strokeYs;

    public StickerDrawView(Context context) {
        this(context, null);
    }

    public StickerDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24dp in view pixels, which is 72 px at density 3.
        strokeWidth = 24 * getResources().getDisplayMetrics().density;
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        // CLEAR makes the covered pixels transparent instead of painting a colour over them.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setAction(Action action) {
        this.action = action;
    }

    /**
     * Takes the largest size of the picture's shape that fits the space given, so the drawing
     * cache holds just the picture.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (currentBitmap == null || maxWidth == 0 || maxHeight == 0) {
            // Without a picture, or when the spec gives no size, default measuring is used.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // A 1000x500 bitmap in 800x800 gives scale min(0.8, 1.6) = 0.8, so the view becomes
        // 800x400.
        float scale = Math.min(maxWidth / (float) currentBitmap.getWidth(), maxHeight / (float) currentBitmap.getHeight());
        // max(1, ...) keeps a very small scale from producing a zero size.
        setMeasuredDimension(
                Math.max(1, Math.round(currentBitmap.getWidth() * scale)),
                Math.max(1, Math.round(currentBitmap.getHeight() * scale)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The strokes are cleared inside a layer, so they leave holes in the picture only.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        // With the canvas scaled, the bitmap, the strokes and the erase paint all work in bitmap
        // coordinates.
        canvas.scale(getWidth() / (float) currentBitmap.getWidth(), getHeight() / (float) currentBitmap.getHeight());
        canvas.drawBitmap(currentBitmap, 0, 0, bitmapPaint);
        eraseStrokes(canvas);
        // Restoring the layer composites it, holes included, onto the view.
        canvas.restoreToCount(layer);
    }

    /**
     * Clears, on a canvas in bitmap coordinates, the strokes of the undo stack and the stroke
     * being drawn.
     */
    private void eraseStrokes(Canvas canvas) {
        // The stroke width is set in view pixels but drawn on the bitmap, so it is scaled back. A
        // 72 px stroke on a 2000 px wide bitmap shown 1000 px wide clears 144 bitmap pixels.
        erasePaint.setStrokeWidth(strokeWidth * currentBitmap.getWidth() / getWidth());
        for (Pair<Pair<float[], float[]>, Bitmap> entry : undoStack) {
            // Auto clear entries carry no points and are skipped, since their effect is already in
            // currentBitmap.
            if (entry.first != null) {
                eraseStroke(canvas, entry.first.first, entry.first.second);
            }
        }
        if (strokeXs != null) {
            eraseStroke(canvas, toArray(strokeXs), toArray(strokeYs));
        }
    }

    private void eraseStroke(Canvas canvas, float[] xs, float[] ys) {
        // Guards the xs[0] access below.
        if (xs.length == 0) {
            return;
        }
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        // Starting the lines at the first point gives a single tap a round dot.
        for (int i = 0; i < xs.length; i++) {
            path.lineTo(xs[i], ys[i]);
        }
        canvas.drawPath(path, erasePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In zoom mode the touches go on to the zoom view around this view.
        if (action == Action.STICKER_ZOOM || currentBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // The x and y scales are kept separate because onMeasure's rounding can make the aspect
        // ratio differ slightly.
        float scaleX = currentBitmap.getWidth() / (float) getWidth();
        float scaleY = currentBitmap.getHeight() / (float) getHeight();
        float x = event.getX() * scaleX;
        float y = event.getY() * scaleY;

        if (action == Action.STICKER_AUTO_CLEAR) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Only the down event fills, so dragging does not keep filling.
                autoClear((int) x, (int) y);
            }
            // The gesture is still consumed, so its later events come here and are ignored.
            return true;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new down replaces any stroke left unfinished.
                strokeXs = new ArrayList<>();
                strokeYs = new ArrayList<>();
                strokeXs.add(x);
                strokeYs.add(y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (strokeXs != null) {
                    // Historical samples are the points batched since the last event. Adding them
                    // keeps fast strokes from turning into straight jumps.
                    for (int h = 0; h < event.getHistorySize(); h++) {
                        strokeXs.add(event.getHistoricalX(h) * scaleX);
                        strokeYs.add(event.getHistoricalY(h) * scaleY);
                    }
                    strokeXs.add(x);
                    strokeYs.add(y);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // The null check ignores an up that had no down in manual mode, for example when
                // the mode changed mid-gesture.
                if (strokeXs != null) {
                    strokeXs.add(x);
                    strokeYs.add(y);
                    float[] xs = toArray(strokeXs);
                    float[] ys = toArray(strokeYs);
                    strokeXs = null;
                    strokeYs = null;
                    // Only finished strokes become undo entries.
                    pushChange(new Pair<Pair<float[], float[]>, Bitmap>(new Pair<>(xs, ys), null));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is dropped without an undo entry.
                strokeXs = null;
                strokeYs = null;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Clears to transparent the area around (x, y), in bitmap pixels, whose colour is like the
     * touched pixel's. It works on the picture as shown, with the strokes erased.
     */
    private void autoClear(int x, int y) {
        int width = currentBitmap.getWidth();
        int height = currentBitmap.getHeight();
        // The (int) casts truncate toward zero, so -0.5 becomes 0 and is still accepted, while x
        // equal to width is rejected.
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return;
        }
        Bitmap before = currentBitmap;
        // The old bitmap is left untouched so that undo can put it back.
        Bitmap cleared = before.copy(Bitmap.Config.ARGB_8888, true);
        // Erasing the strokes into the copy first means transparent stroke pixels fail isLike
        // against a visible target, so the fill stops at erased lines as it looks on screen.
        eraseStrokes(new Canvas(cleared));

        int[] pixels = new int[width * height];
        cleared.getPixels(pixels, 0, width, 0, 0, width, height);
        int target = pixels[y * width + x];
        if (Color.alpha(target) == 0) {
            // Already clear: nothing to do, and nothing to undo.
            return;
        }

        // Flood fill with an explicit stack of pixel indexes; each pixel is pushed at most once.
        boolean[] seen = new boolean[width * height];
        int[] todo = new int[width * height];
        int count = 0;
        todo[count++] = y * width + x;
        seen[y * width + x] = true;
        while (count > 0) {
            int index = todo[--count];
            pixels[index] = Color.TRANSPARENT;
            // With width 100, index 250 is (50, 2), and its neighbours are 249, 251, 150 and 350.
            int px = index % width;
            int py = index / width;
            // The px and py checks stop the fill from wrapping from the end of one row to the
            // start of the next.
            if (px > 0 && !seen[index - 1] && isLike(pixels[index - 1], target)) {
                seen[index - 1] = true;
                todo[count++] = index - 1;
            }
            if (px < width - 1 && !seen[index + 1] && isLike(pixels[index + 1], target)) {
                seen[index + 1] = true;
                todo[count++] = index + 1;
            }
            if (py > 0 && !seen[index - width] && isLike(pixels[index - width], target)) {
                seen[index - width] = true;
                todo[count++] = index - width;
            }
            if (py < height - 1 && !seen[index + width] && isLike(pixels[index + width], target)) {
                seen[index + width] = true;
                todo[count++] = index + width;
            }
        }
        // The pixels go into the copy only, and currentBitmap still points to the old bitmap until
        // the next line.
        cleared.setPixels(pixels, 0, width, 0, 0, width, height);

        currentBitmap = cleared;
        pushChange(new Pair<Pair<float[], float[]>, Bitmap>(null, before));
    }

    private static boolean isLike(int color, int target) {
        // All four channels must be within 40. For an ARGB target of (255, 200, 100, 50), (255,
        // 230, 70, 90) matches but (255, 241, 100, 50) does not, because red differs by 41.
        return Math.abs(Color.alpha(color) - Color.alpha(target)) <= AUTO_CLEAR_TOLERANCE
                && Math.abs(Color.red(color) - Color.red(target)) <= AUTO_CLEAR_TOLERANCE
                && Math.abs(Color.green(color) - Color.green(target)) <= AUTO_CLEAR_TOLERANCE
                && Math.abs(Color.blue(color) - Color.blue(target)) <= AUTO_CLEAR_TOLERANCE;
    }

    /**
     * Records a new change: it goes on the undo stack and the redo stack is emptied.
     */
    private void pushChange(Pair<Pair<float[], float[]>, Bitmap> entry) {
        undoStack.push(entry);
        // A new change makes the undone ones unreachable, so redo is cleared and its button turned
        // off.
        redoStack.clear();
        undoButton.setEnabled(true);
        redoButton.setEnabled(false);
        invalidate();
    }

    private static float[] toArray(List<Float> values) {
        // Unboxes the stored Floats into a primitive array for storage and drawing.
        float[] array = new float[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i);
        }
        return array;
    }
}
