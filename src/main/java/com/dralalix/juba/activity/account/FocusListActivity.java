/*
 * Shows two swipeable tabs, a follow list and a fans list, each backed by one fragment, and opens
 * on the tab the caller chose. onInitView builds the fragment list, fills the tabs from the fixed
 * title array, attaches an adapter that serves fragments and titles by the same index, and links
 * the TabLayout to the ViewPager. initBar then gives the status bar dark icons and fits the
 * toolbar beneath it.
 */
package com.dralalix.juba.activity.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.fragment.FansFragment;
import com.dralalix.juba.activity.account.fragment.FocusFragment;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class FocusListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;

    /**
     * Titles and fragments are paired by position, so both lists must keep the same order and
     * length.
     */
    private static String mTabTitle[] = {"关注","粉丝"};
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_focus_list;
    }
    @Override
    protected BaseView getView() {
        return null;
    }
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        fragments.add(new FocusFragment());
        fragments.add(new FansFragment());
        // The extra defaults to 1, which selects the second page, the fans fragment, when the
        // caller passes nothing.
        int type = getIntent().getIntExtra("type",1);
        for (int i = 0; i < mTabTitle.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mTabTitle[i]));
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTabTitle[position];
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Linking rebuilds the tabs from the adapter's page titles, which replaces the tabs added
        // in the loop above.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        // This is set last so the chosen page is selected after the tabs exist. ViewPager clamps
        // an index outside 0..1 to the valid range.
        viewPager.setCurrentItem(type);
    }
    @Override
    protected void initBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f);
        mImmersionBar.titleBar(toolbar);
        mImmersionBar.init();
    }
}
