/* Stand-in for the smarteist auto image slider (not served here): shows one page of its adapter at a time;
   a swipe or a tap on the left or right third moves to the previous or next page (wrapping round) and
   reports the new position to the page listener. */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * There is no automatic cycling or page indicator here, while the real slider can advance pages on
 * a timer and draws an indicator.
 */
public class SliderView extends FrameLayout {
    private SliderViewAdapter<?> sliderAdapter;
    private OnSliderPageListener pageListener;
    private int currentPage;
    private final GestureDetector gestureDetector;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (e.getX() < getWidth() / 3f) {
                    movePage(-1);
                } else if (e.getX() > getWidth() * 2 / 3f) {
                    movePage(1);
                }
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    movePage(velocityX < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        this.sliderAdapter = sliderAdapter;
        currentPage = 0;
        showPage(sliderAdapter, currentPage);
    }

    public void setCurrentPageListener(OnSliderPageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return true;
    }

    private void movePage(int step) {
        if (sliderAdapter == null || sliderAdapter.getCount() == 0) {
            return;
        }
        int count = sliderAdapter.getCount();
        currentPage = (currentPage + step + count) % count;
        showPage(sliderAdapter, currentPage);
        if (pageListener != null) {
            pageListener.onSliderPageChanged(currentPage);
        }
    }

    private <VH extends SliderViewAdapter.ViewHolder> void showPage(SliderViewAdapter<VH> adapter, int position) {
        removeAllViews();
        if (adapter.getCount() == 0) {
            return;
        }
        VH viewHolder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(viewHolder, position);
        addView(viewHolder.itemView);
    }

    public interface OnSliderPageListener {
        void onSliderPageChanged(int position);
    }
}
