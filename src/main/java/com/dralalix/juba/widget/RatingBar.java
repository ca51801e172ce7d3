/*
 * Renders five stars from one float, starCount. onDraw builds each star path with buildStar, draws
 * it empty, then draws it again in the fill colour, clipped to the filled fraction. setStar clamps
 * the value and redraws; onTouchEvent maps the finger's x to a whole star count, updates it
 * through setStar and calls the listener only when the count changes.
 */
package com.dralalix.juba.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars in a row, filled up to the star count (halves and other fractions are filled in
 * part). With a listener set, a tap or drag picks a whole number of stars, 1 to 5, and reports it.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starCount;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(0xFFDDDDDD);
        fillPaint.setColor(0xFFFFB400);
    }

    public void setStar(float star) {
        starCount = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 16 dp per star, five in a row, plus padding; resolveSize lets an
        // exact or at-most spec override it.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Cells are square and as large as both the width and the height allow; stars start at the
        // left padding, so any extra width stays empty on the right.
        float cell = Math.min(w / COUNT, h);
        // A radius of 0.45 of the cell leaves a small margin between neighbouring stars.
        float r = cell * 0.45f;
        for (int i = 0; i < COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            float cy = getPaddingTop() + h / 2;
            buildStar(cx, cy, r);
            canvas.drawPath(star, emptyPaint);
            // For starCount 3.5 the fourth star gets part 0.5, so the clip covers its left half;
            // the fifth gets -0.5 and is skipped.
            float part = Math.min(1f, starCount - i);
            if (part > 0) {
                canvas.save();
                canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * part, cy + r);
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points 36 degrees apart, starting straight up at -90 degrees, alternate between
            // the outer radius and 0.4 of it to give five tips.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the bar is read-only, and touches get the default View handling.
        if (onRatingChangeListener == null) return super.onTouchEvent(event);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float cell = Math.min(w / COUNT, getHeight() - getPaddingTop() - getPaddingBottom());
        // Every touch action sets the count, moves and release included. With 48 px cells, an x
        // 100 px past the padding gives ceil(2.08) = 3 stars; a touch on or left of the padding
        // gives 0 or less and is raised to 1.
        int count = (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
        count = Math.max(1, Math.min(COUNT, count));
        // Only changes are reported, so dragging within one star does not call the listener again.
        if (count != starCount) {
            setStar(count);
            onRatingChangeListener.onRatingChange(count);
        }
        // Returning true keeps the whole gesture coming to this view.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }
}
