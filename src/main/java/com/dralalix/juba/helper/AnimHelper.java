/*
 * Static helpers that run 200 ms ViewPropertyAnimator effects on a view: rotating a FAB, switch or
 * arrow, sliding a view up or down while fading it, and flipping it about the X axis. Slide
 * distances are read from view heights at call time, so a view that has not been laid out yet,
 * with height 0, only fades and does not move. Target values are absolute, not relative, so
 * repeating a call with the same flag leaves the view where it already is.
 */
package com.dralalix.juba.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AnimHelper {
    /**
     * 切换FAB的显示模式
     *
     * @param view
     * @param to       是否切换为显示状态
     * @return
     */
    public static boolean rotateFab(final View view, boolean to) {
        // No start() call is needed here, since ViewPropertyAnimator begins on the next frame by
        // itself; true turns to 135 degrees, false back to 0.
        view.animate()
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                })
                .rotation(to ? 135f : 0f);
        // The flag comes back unchanged, so a caller can keep its state in one step, as in open =
        // rotateFab(fab, !open).
        return to;
    }

    /**
     * 让View从下向上滑入
     *
     * @param view
     */
    public static void showIn(final View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        // The view starts one full height below its resting place: a 120 px view begins at
        // translationY 120 and rises to 0 while alpha goes from 0 to 1.
        view.setTranslationY(view.getHeight());
        view.animate()
                .setDuration(200)
                .translationY(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                })
                .alpha(1f)
                .start();
    }

    /**
     * 让View从顶部下滑入底部
     *
     * @param view
     * @param view2
     */
    public static void showbt(final View view, View view2) {
        view.setAlpha(0f);
        // Visibility is left as it is, and the offset comes from view2: with view2 80 px tall,
        // view starts at -80 and drops to 0.
        view.setTranslationY(-view2.getHeight());
        view.animate()
                .setDuration(200)
                .translationY(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                })
                .alpha(1F)
                .start();
    }

    /**
     * 让View向下滑出
     *
     * @param view
     */
    public static void showOut(final View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        // The view is reset to fully shown at rest first, so the slide always starts from 0 even
        // if an earlier animation left it part way.
        view.setTranslationY(0f);
        view.animate()
                .setDuration(200)
                .translationY(view.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // INVISIBLE rather than GONE keeps the view's layout space after it slides
                        // out, whereas initShowOut uses GONE.
                        view.setVisibility(View.INVISIBLE);
                        super.onAnimationEnd(animation);
                    }
                })
                .alpha(0f)
                .start();
    }


    public static void showOutbt(View view, View view2) {
        view.setAlpha(0f);
        view.setTranslationY(0F);
        view.animate()
                .setDuration(200)
                .translationY(-view2.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                })
                .alpha(1F)
                .start();
    }

    /**
     * 隐藏View时上下切换动画
     *
     * @param view
     * @param to   true：由高到低 false：由低到高
     */
    public static void switchUpDown(View view, boolean to, AnimatorListenerAdapter listenerAdapter) {
        view.animate()
                .setDuration(200)
                .rotationX(to ? 90f : 0f)
                .setListener(listenerAdapter)
                .start();
    }

    public static void rotateSwitch(View view, boolean to) {
        view.animate()
                .setDuration(200)
                .rotation(to ? 180f : -180f)
                .start();
    }

    /**
     * 初始化显示动画的View，同一时间隐藏
     *
     * @param view
     */
    public static void initShowOut(final View view) {
        // Leaves the view in the state showIn animates from: removed from layout, one height down
        // and transparent.
        view.setVisibility(View.GONE);
        view.setTranslationY(view.getHeight());
        view.setAlpha(0f);
    }

    public static boolean toggleArrow(View view) {
        // The comparison is exact: any other angle, including 180 or a mid-turn 90, counts as
        // open, so the arrow goes back to 0 and false is returned.
        if (view.getRotation() == 0f) {
            view.animate().setDuration(200).rotation(180f);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0f);
            return false;
        }
    }
}
