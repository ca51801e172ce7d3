/*
 * Hosts the five-page main screen: a ViewPager of fragments driven only by a TabLayout, where the
 * middle tab launches HairCorpsActivity instead of showing a page. An EventBus "talkPush" message
 * jumps to the fourth page and refreshes it, and back needs two quick presses to exit. EventBus
 * registration happens in onInitView and is undone in onDestroy, so the subscriber lives as long
 * as the activity.
 */
package com.dralalix.juba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.release.HairCorpsActivity;
import com.dralalix.juba.base.ActivityManager;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseFragment;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.fragment.AccountFragment;
import com.dralalix.juba.fragment.GraphTheoryFragment;
import com.dralalix.juba.fragment.HomeFragment;
import com.dralalix.juba.fragment.MapFragment;
import com.dralalix.juba.fragment.NullFragment;
import com.dralalix.juba.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：首页、发现、（发团）、图说、我的。中间的页是空的，从不显示：点它的 Tab 打开 HairCorpsActivity。
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Kept as a field, not only in the page list, so talkPush refreshes the same instance that
     * sits at index 3.
     */
    private GraphTheoryFragment graphTheoryFragment = new GraphTheoryFragment();
    /**
     * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
     * always shows the hint.
     */
    private long exitTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        List<BaseFragment> list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new MapFragment());
        list.add(new NullFragment());
        list.add(graphTheoryFragment);
        list.add(new AccountFragment());
        TabPageAdapter adapter = new TabPageAdapter(getSupportFragmentManager(), this, list);
        // 所有页常驻，页面的 setUserVisibleHint 和 EventBus 注册都依赖视图一直存在
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        // One tab per page, in list order, so a tab's position is also its page index.
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(adapter.getCustomView(i)));
        }
        // 页面不能滑动，只随 Tab 切换；中间的 Tab 不切页，打开发团后仍选中原来的 Tab
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 2) {
                    startActivity(new Intent(MainActivity.this, HairCorpsActivity.class));
                    // Selecting the old tab calls this listener again, which takes the else branch
                    // and sets the pager to the page it is already on.
                    tabLayout.getTabAt(viewPager.getCurrentItem()).select();
                } else {
                    viewPager.setCurrentItem(tab.getPosition(), false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void talkPush(MessageEvent event) {
        if ("talkPush".equals(event.getMessage())) {
            // Goes through the tab listener, which switches the pager to page 3.
            tabLayout.getTabAt(3).select();
            graphTheoryFragment.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: presses at 10,000 ms and 11,500 ms differ by 1,500, not over 2,000, so the
        // second one exits; presses 3,000 ms apart just show the hint again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showToast(this, "再按一次退出");
            exitTime = System.currentTimeMillis();
        } else {
            ActivityManager.finishActivityAll();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
