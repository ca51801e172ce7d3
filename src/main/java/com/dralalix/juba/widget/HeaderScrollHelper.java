/*
 * Holds the scrollable container that HeaderScrollView asks about. isTop reads that container's
 * current view on every call, so switching pages only needs a new container to be set.
 */
package com.dralalix.juba.widget;

import android.view.View;

/**
 * Tells HeaderScrollView whether the inner scrollable list is at its top, so a downward drag goes
 * to the header only when the list cannot scroll up any more.
 */
public class HeaderScrollHelper {
    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        mCurrentScrollableContainer = container;
    }

    public boolean isTop() {
        // With no container or no view there is nothing to scroll, so the list counts as being at
        // its top.
        if (mCurrentScrollableContainer == null) return true;
        View view = mCurrentScrollableContainer.getScrollableView();
        // canScrollVertically(-1) is false when the view cannot scroll any further up.
        return view == null || !view.canScrollVertically(-1);
    }

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
