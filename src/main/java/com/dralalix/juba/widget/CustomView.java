/*
 * Draws an upload progress overlay entirely in onDraw from one clamped progress value. setProgress
 * stores the value and schedules a redraw, and the constructor sets up the three paints once, with
 * sizes scaled by screen density.
 */
package com.dralalix.juba.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Upload progress overlay for a picture tile: a dark veil with a ring that fills from the top and
 * the percentage in the middle. setProgress takes 0..100 and may be called off the main thread.
 */
public class CustomView extends View {
    private final Paint veilPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CustomView(Context context) {
        this(context, null);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width and text size are given in dp and multiplied by density, so on a density 3
        // screen the ring is 9 px wide and the text is 36 px.
        float density = getResources().getDisplayMetrics().density;
        veilPaint.setColor(0x99000000);
        ringPaint.setColor(0xFFFFFFFF);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped, so 150 draws as 100 and -5 draws as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        // postInvalidate rather than invalidate lets this be called from a worker thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, veilPaint);
        // The ring's radius is a quarter of the shorter side, so the ring spans half the view.
        float r = Math.min(w, h) / 4f;
        oval.set(w / 2f - r, h / 2f - r, w / 2f + r, h / 2f + r);
        // Starting at -90 degrees puts the arc's start at the top, and the sweep grows clockwise,
        // so 25 percent sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ringPaint);
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // and centres the glyphs vertically on the view's middle.
        canvas.drawText(progress + "%", w / 2f, h / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
