// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: wraps one content view; pull down refreshes, pull up
// (or scrolling a RecyclerView to its end) loads more, and autoRefresh()/autoLoadMore() do the same from code.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final int barHeight = DensityUtil.dp2px(60);
    private final int touchSlop;
    private final Header header;
    private final TextView footer;
    private View content;
    private OnMultiPurposeListener listener;
    private boolean enableLoadMore = true;
    private int state = IDLE;
    private int offset;
    private float startY;
    private boolean dragging;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new Header(context);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setText("上拉加载更多");
    }

    private static class Header extends TextView implements RefreshHeader {
        Header(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setText("下拉刷新");
        }

        @Override
        public View getView() {
            return this;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUp();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUp();
    }

    private void setUp() {
        if (header.getParent() != null) return;
        // Only the first child is taken as content, and the header and footer are always plain
        // text bars; the library can also take a header or footer given as a child view or set
        // from code.
        content = getChildCount() > 0 ? getChildAt(0) : null;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) autoLoadMore();
                }
            });
        }
        moveTo(0, false);
    }

    private void moveTo(int value, boolean isDragging) {
        offset = value;
        if (content != null) content.setTranslationY(value);
        header.setTranslationY(value - barHeight);
        footer.setTranslationY(barHeight + value);
        if (state == IDLE) {
            header.setText(value >= barHeight ? "释放立即刷新" : "下拉刷新");
            footer.setText(-value >= barHeight ? "释放立即加载" : "上拉加载更多");
        }
        if (listener != null && value >= 0) {
            listener.onHeaderMoving(header, isDragging, value / (float) barHeight, value, barHeight, barHeight * 3);
        }
    }

    private void animateTo(int target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.start();
    }

    private boolean canPullDown() {
        return state == IDLE && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return state == IDLE && enableLoadMore && content != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                    startY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                return state == IDLE;
            case MotionEvent.ACTION_MOVE:
                int value = (int) ((ev.getY() - startY) / 2);
                if (value > 0 && !canPullDown() || value < 0 && !canPullUp()) value = 0;
                dragging = true;
                moveTo(Math.max(-barHeight * 3, Math.min(barHeight * 3, value)), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                if (offset >= barHeight) {
                    startRefresh();
                } else if (-offset >= barHeight && enableLoadMore) {
                    startLoadMore();
                } else {
                    animateTo(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        state = REFRESHING;
        header.setText("正在刷新...");
        animateTo(barHeight);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    private void startLoadMore() {
        state = LOADING;
        footer.setText("正在加载...");
        animateTo(-barHeight);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
    }

    @Override
    public boolean autoRefresh() {
        if (state != IDLE) return false;
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (state != IDLE || !enableLoadMore) return false;
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == REFRESHING) {
                    state = IDLE;
                    animateTo(0);
                }
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        // The pull is taken from the content only at its top or bottom edge, so nested scrolling needs nothing more.
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener l) {
        listener = l;
        return this;
    }
}
