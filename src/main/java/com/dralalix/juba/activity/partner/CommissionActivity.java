/*
 * Shows a commission screen with two tabbed pages, account entries and settlement amounts, in a
 * ViewPager, above the unsettled total passed in the intent. onInitView reads the total, builds
 * both fragments, adds the tab titles and links the TabLayout to the pager through a
 * FragmentPagerAdapter that takes its titles from the same array. getView returns null, so this
 * screen takes no presenter callbacks. initBar makes the status bar transparent over the custom
 * toolbar, and onDestroy releases that ImmersionBar setup.
 */
package com.dralalix.juba.activity.partner;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.partner.fragment.AccountDetailsFragment;
import com.dralalix.juba.activity.partner.fragment.SettlementDetailsFragment;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class CommissionActivity extends BaseActivity {
    /**
     * The order must match the fragments list: index 0 is the account details page and index 1 the
     * settlement page. getPageTitle reads this array by pager position.
     */
    private static String[] mTabTitle = new String[]{"入账明细", "结算金额"};

    @BindView(R.id.tooalbar)
    RelativeLayout tooalbar;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.tv_noSettTotal)
    TextView tvNoSettTotal;
    private List<Fragment> fragments = new ArrayList<>();
    private String noSettTotal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission;
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        // The value is null when the extra is missing; TextView.setText then shows empty text.
        noSettTotal = getIntent().getStringExtra("noSettTotal");
        tvNoSettTotal.setText(noSettTotal);

        fragments.add(new AccountDetailsFragment());
        fragments.add(new SettlementDetailsFragment());
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        // These tabs are added by hand, but setupWithViewPager below repopulates the tabs from the
        // adapter's page titles, which come from the same array.
        for (int i = 0; i < mTabTitle.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mTabTitle[i]));
        }
        tabLayout.setTabIndicatorFullWidth(false);
        // 设置FragmentAdapter
        final FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built in onInitView, so each position always maps to the
                // same fragment object.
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
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(fragmentPagerAdapter);
    }

    @Override
    protected void initBar() {
        // titleBar pads the toolbar by the status bar height, so its content sits below the
        // transparent status bar.
        ImmersionBar.with(this).titleBar(tooalbar).transparentStatusBar().init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
