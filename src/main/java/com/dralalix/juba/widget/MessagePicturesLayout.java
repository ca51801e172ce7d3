/*
 * Keeps nine ImageViews as fixed children, made once in the constructor and reused. set() shows
 * and loads the first count of them, hides the rest and asks for layout; onMeasure and onLayout
 * then size and place only those count views, in row-major order, using the same cellSize. onClick
 * passes the tapped view to the callback together with the visible views and the full-size list.
 */
package com.dralalix.juba.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine pictures in a three-column grid (a single picture gets a larger square). set() loads
 * the thumbnails; tapping one hands the callback that view, the shown views by index and the
 * full-size list. With no pictures the layout takes no height.
 */
public class MessagePicturesLayout extends ViewGroup implements View.OnClickListener {
    private static final int MAX = 9;
    private static final int COLUMNS = 3;
    /**
     * 4 dp between cells, in pixels.
     */
    private final int gap;
    private final List<ImageView> imageViews = new ArrayList<>();
    /**
     * Maps index to visible view and is rebuilt on every set(), so a callback can find each shown
     * thumbnail by its position.
     */
    private final SparseArray<ImageView> visibleViews = new SparseArray<>();
    private List<Uri> dataList = new ArrayList<>();
    /**
     * The number of shown pictures, thumbs.size() capped at nine; measure and layout both use it.
     */
    private int count;
    private Callback mCallback;

    public MessagePicturesLayout(Context context) {
        this(context, null);
    }

    public MessagePicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < MAX; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xFFEEEEEE);
            imageView.setVisibility(GONE);
            imageView.setOnClickListener(this);
            imageViews.add(imageView);
            addView(imageView);
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void set(List<Uri> thumbs, List<Uri> full) {
        // The full-size list is kept as given, not capped or checked against the thumbs.
        dataList = full;
        count = Math.min(MAX, thumbs.size());
        visibleViews.clear();
        for (int i = 0; i < MAX; i++) {
            ImageView imageView = imageViews.get(i);
            if (i < count) {
                imageView.setVisibility(VISIBLE);
                visibleViews.put(i, imageView);
                Glide.with(getContext()).load(thumbs.get(i)).into(imageView);
            } else {
                imageView.setVisibility(GONE);
                // Hidden views drop their drawable, so they hold no earlier picture when the count
                // grows again.
                imageView.setImageDrawable(null);
            }
        }
        requestLayout();
    }

    private int cellSize(int width) {
        // One picture gets two thirds of the width; otherwise three cells share the width minus
        // two gaps. At 900 px with a 12 px gap a cell is (900 - 24) / 3 = 292 px, and a single
        // picture is 600 px.
        return count == 1 ? width * 2 / 3 : (width - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width - getPaddingLeft() - getPaddingRight());
        // Rounds up, so four pictures need two rows.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            imageViews.get(i).measure(spec, spec);
        }
        // Two rows of 292 px give 292 * 2 + 12 plus padding; zero pictures give zero height,
        // padding included.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        // The width is taken from the spec as it is, whatever its mode.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < count; i++) {
            // The column is i modulo three and the row is i divided by three, so index 4 lands in
            // the middle of the second row.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            imageViews.get(i).layout(left, top, left + cell, top + cell);
        }
    }

    @Override
    public void onClick(View v) {
        if (mCallback != null) {
            // Only the nine children have this listener, so the cast holds.
            mCallback.onThumbPictureClick((ImageView) v, visibleViews, dataList);
        }
    }

    public interface Callback {
        void onThumbPictureClick(ImageView thumbView, SparseArray<ImageView> imageGroupList, List<Uri> urlList);
    }
}
