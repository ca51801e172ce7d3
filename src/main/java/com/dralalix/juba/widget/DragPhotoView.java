/*
 * Turns a full-screen ImageView into a drag-to-dismiss picture. onTouchEvent tracks one finger
 * from ACTION_DOWN and turns a mostly vertical move into a translation plus a shrinking scale;
 * onDraw applies that translation and a scale about the centre before the ImageView draws. On
 * release the gesture ends in onExit, in a spring back through reset, or in onTap for a press that
 * never left the touch slop. finishAnimationCallBack sets the same state directly for the closing
 * animation.
 */
package com.dralalix.juba.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * A full-screen picture that can be dragged down to close. A vertical drag moves the picture with
 * the finger and shrinks it (never below the min scale); released far enough away it reports
 * onExit, otherwise it springs back. A tap without a drag reports onTap.
 */
public class DragPhotoView extends ImageView {
    /**
     * Vertical travel in pixels, not dp, beyond which a released drag exits.
     */
    private static final int MAX_EXIT_Y = 500;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mTranslateX;
    private float mTranslateY;
    /**
     * The current draw scale: 1 while idle, and between mMinScale and 1 while dragging.
     */
    private float mScale = 1;
    private float mMinScale = 0.5f;
    private boolean mDragging;
    /**
     * Set once the finger leaves the slop in any direction, which rules out a tap even when the
     * move never became a drag.
     */
    private boolean mMoved;
    private OnExitListener mExitListener;
    private OnTapListener mTapListener;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnExitListener(OnExitListener listener) {
        mExitListener = listener;
    }

    public void setOnTapListener(OnTapListener listener) {
        mTapListener = listener;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    /**
     * Before the exit animation: draws the picture at the min scale from the view's top-left, so
     * the caller can move the view itself onto the thumbnail.
     */
    public void finishAnimationCallBack() {
        mScale = mMinScale;
        // Scaling about the centre moves the picture's left edge in by half the lost width, and
        // this translation cancels that. For a 1000 px wide view at scale 0.5 the scaled left edge
        // sits at 250, and a translation of -250 puts it at 0.
        mTranslateX = -getWidth() / 2f + getWidth() * mScale / 2;
        mTranslateY = -getHeight() / 2f + getHeight() * mScale / 2;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The translation is applied before the centre scale, so the finger offset moves the
        // picture one to one whatever the scale.
        canvas.translate(mTranslateX, mTranslateY);
        canvas.scale(mScale, mScale, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events with a second finger are consumed and ignored, so no drag or tap state changes
        // while more than one pointer is down.
        if (event.getPointerCount() > 1) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDragging = false;
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                    mMoved = true;
                }
                // A drag begins only when the vertical distance passes the slop and exceeds the
                // horizontal one. The parent is then told not to intercept, so a swiping container
                // cannot take the rest of the gesture.
                if (!mDragging && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    mTranslateX = dx;
                    mTranslateY = dy;
                    float height = getHeight() > 0 ? getHeight() : 1;
                    // The scale falls as the finger moves away. On a 2000 px tall view a 500 px
                    // drag gives 0.75, and a 1500 px drag would give 0.25 but is clamped to the
                    // min scale. The height fallback of 1 avoids dividing by zero before layout.
                    mScale = Math.max(mMinScale, Math.min(1f, 1f - Math.abs(dy) / height));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // An exit needs both the distance and a listener; without a listener the
                    // picture always springs back.
                    if (Math.abs(mTranslateY) > MAX_EXIT_Y && mExitListener != null) {
                        mExitListener.onExit(this, mTranslateX, mTranslateY, getWidth(), getHeight());
                    } else {
                        reset();
                    }
                } else if (!mMoved && mTapListener != null) {
                    mTapListener.onTap(this);
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag springs back without reporting anything.
                if (mDragging) reset();
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Puts the picture back at full size with no offset; used after a short release and after a
     * cancel.
     */
    private void reset() {
        mTranslateX = 0;
        mTranslateY = 0;
        mScale = 1;
        invalidate();
    }

    public interface OnExitListener {
        /**
         * Receives the translation at release and the view's width and height.
         */
        void onExit(DragPhotoView view, float centerX, float centerY, float width, float height);
    }

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }
}
