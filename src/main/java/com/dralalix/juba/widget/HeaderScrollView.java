/*
 * Scrolls this whole layout between 0 and the header's height. onMeasure records that height as
 * maxY and makes the layout that much taller. onInterceptTouchEvent decides from the drag
 * direction, the current scroll and HeaderScrollHelper whether to take a gesture; onTouchEvent
 * then moves the scroll by each finger step, and scrollTo keeps it in range. Touches stay with the
 * children whenever the header cannot move in the drag's direction.
 */
package com.dralalix.juba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout whose first child is a header that scrolls away before the rest. The
 * rest is measured one header taller than this view, so once the header is gone the content below
 * it fills the view. An upward drag scrolls the header out first; a downward drag brings it back
 * once the current scrollable container is at its top. Every scroll is reported to the listener.
 */
public class HeaderScrollView extends LinearLayout {
    private final HeaderScrollHelper mScrollHelper = new HeaderScrollHelper();
    private final int mTouchSlop;
    private OnScrollListener onScrollListener;
    /**
     * The scroll range in pixels, equal to the header's measured height; it is set in onMeasure,
     * so it stays 0 until the first measure.
     */
    private int maxY;
    private float downY;
    private float lastY;
    private boolean dragging;

    public HeaderScrollView(Context context) {
        this(context, null);
    }

    public HeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        mScrollHelper.setCurrentScrollableContainer(container);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header != null) {
            // The header is measured with an unspecified height, so it takes its natural height.
            // For example, a 1600 px tall view with a 400 px header is laid out 2000 px tall and
            // scrolls from 0 to 400.
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            maxY = header.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // An upward drag is taken only while the header is not fully hidden, and a
                // downward drag only while some of it is hidden and the inner list is at its top.
                // lastY moves to the current point so the first scroll step does not jump by the
                // slop.
                if (Math.abs(dy) > mTouchSlop
                        && ((dy < 0 && getScrollY() < maxY) || (dy > 0 && getScrollY() > 0 && mScrollHelper.isTop()))) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
        }
        // Once this is true, the rest of the gesture goes to onTouchEvent; a new ACTION_DOWN
        // clears it.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Reached when no child took the down; claiming it keeps the following moves
                // coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up lowers y, so the difference is positive and the header
                // scrolls out; each step is cast to whole pixels.
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps every scroll to 0..maxY, including those from scrollBy, so a drag past either end
        // stops at the edge.
        super.scrollTo(x, Math.max(0, Math.min(maxY, y)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Reports each change, clamped ones included, as the new and old scrollY.
            onScrollListener.onScroll(t, oldt);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY, int oldScrollY);
    }
}
