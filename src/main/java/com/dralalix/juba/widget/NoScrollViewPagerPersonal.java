/*
 * Turns off swiping by refusing every touch at both entry points.
 */
package com.dralalix.juba.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that ignores swipes; pages change only through setCurrentItem (e.g. its tabs).
 */
public class NoScrollViewPagerPersonal extends ViewPager {

    public NoScrollViewPagerPersonal(Context context) {
        super(context);
    }

    public NoScrollViewPagerPersonal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves touches to the page's children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming sends a drag on the pager itself back to its parent, so pages change only
        // from code.
        return false;
    }
}
