// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), which no registry serves: a see-through status bar over the layout, title bars padded below it.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();
    private static final Map<View, Integer> PADDED = new WeakHashMap<>();

    private final Activity activity;
    private boolean darkFont;
    private float darkAlpha;
    private View titleBar;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    /** Dark status bar icons; where the system can't draw them, the bar is darkened by the given alpha instead. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        darkAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        return this;
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        // This stub uses the API 21 window calls at every level; the library instead handles
        // Android 4.4 with the translucent flag and a drawn status bar view.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Only Android 6.0 and later count as supporting dark icons here; the library also sets
        // them through vendor-specific calls on some older systems.
        boolean lightIcons = darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (lightIcons) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.setStatusBarColor(darkFont && !lightIcons ? Color.argb((int) (255 * darkAlpha), 0, 0, 0) : Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(flags);
        if (titleBar != null) setTitleBar(activity, titleBar);
    }

    public void destroy() {
        BARS.remove(activity);
    }

    /** Pushes the view's content below the status bar, once per view. */
    public static void setTitleBar(Activity activity, View view) {
        if (activity == null || view == null || PADDED.containsKey(view)) return;
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        PADDED.put(view, height);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
