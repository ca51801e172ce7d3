/*
 * Shows the user's orders as five swipeable tabs, each an OlderFragment built with its tab index
 * as a string, and opens on the tab index passed in the "postion" intent extra, which defaults to
 * 0. onInitView builds the fragment list, hands those prebuilt fragments to a pager adapter, links
 * the tab strip to the pager and keeps every page loaded.
 */
package com.dralalix.juba.activity.older;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.older.fragment.OlderFragment;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class OlderListActivity extends BaseActivity {


    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Tab titles. Their order sets each fragment's index argument, so the third title's fragment
     * gets "2".
     */
    private static String[] mTabTitle = {"全部", "待付款", "待成团", "待使用", "待评价"};
    private List<Fragment> fragments = new ArrayList<>();
    private int postion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_olderlist;
    }

    /**
     * Returns no view, unlike the other activities here, which pass themselves.
     */
    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.my_older));

        Intent intent = getIntent();
        postion = intent.getIntExtra("postion", 0);

        for (int i = 0; i < mTabTitle.length; i++) {
            fragments.add(OlderFragment.newInstance(String.valueOf(i)));
            tabLayout.addTab(tabLayout.newTab().setText(mTabTitle[i]));
        }
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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

        viewPager.setAdapter(fragmentPagerAdapter);
        // setupWithViewPager refills the tab strip from the adapter's getPageTitle, so the titles
        // shown come from mTabTitle through the adapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(fragmentPagerAdapter);
        // The limit equals the page count (5), so no fragment is destroyed while swiping between
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // ViewPager clamps an index outside 0–4 to the nearest valid page.
        viewPager.setCurrentItem(postion);
    }
}
