/*
 * Shows five GroupListFragment pages in a ViewPager under a TabLayout with custom tab views, and
 * routes toolbar menu choices and tab re-taps to the matching fragment. onInitView builds the
 * fragments, attaches the adapter, links tabs to pager and then replaces each tab's view. A tab
 * listener keeps position and each title's selected state in step with the chosen tab.
 * onMenuItemClick reads position to pick the fragment to change, flag toggles the price tab's sort
 * icon and status, and tapping tv_sheach opens SearchActivity.
 */
package com.dralalix.juba.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.group.adapter.GroupTabAdapter;
import com.dralalix.juba.activity.group.fragment.GroupListFragment;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class GroupListActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The five pages in tab order, so a tab index is also an index into this list.
     */
    private List<GroupListFragment> mList;
    private GroupTabAdapter groupTabAdapter;
    /**
     * Index of the selected tab, updated in onTabSelected; it starts at 0 to match the first tab,
     * which is marked selected by hand below.
     */
    private int position = 0;
    /**
     * True means the next re-tap of tab 4 shows group_tabx and sends "0"; each re-tap flips it.
     */
    private boolean flag = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grouplist;
    }

    @Override
    protected BaseView getView() {
        return null;
    }


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The overflow icon is set and the menu inflated before the listener is attached, so item
        // clicks reach onMenuItemClick.
        toolbar.setOverflowIcon(getResources().getDrawable(R.mipmap.select_icon));
        toolbar.inflateMenu(R.menu.menu_toolbar);

        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mList = new ArrayList<>();
        // Pages in tab order: the first gets "1" with an empty second argument, the rest get "0"
        // with distance, createtime, join_num and price; the price page is index 4, which
        // onTabReselected depends on.
        mList.add(GroupListFragment.newInstance("1", ""));
        mList.add(GroupListFragment.newInstance("0", "distance"));
        mList.add(GroupListFragment.newInstance("0", "createtime"));
        mList.add(GroupListFragment.newInstance("0", "join_num"));
        mList.add(GroupListFragment.newInstance("0", "price"));
        //创建一个viewpager适配器
        groupTabAdapter = new GroupTabAdapter(getSupportFragmentManager(), GroupListActivity.this, mList);
        //给ViewPager添加适配器
        viewpager.setAdapter(groupTabAdapter);
        //将TabLayout和ViewPager关联起来
        tablayout.setupWithViewPager(viewpager);
        //让ViewPager缓存全部fragment
        viewpager.setOffscreenPageLimit(mList.size());

        /**
         *为每个tab设置自定义视图，默认选中第一个
         */
        for (int i = 0; i < mList.size(); i++) {
            // Custom views are set after setupWithViewPager because that call rebuilds the tabs
            // from the adapter, which would discard views set earlier.
            TabLayout.Tab tab = tablayout.getTabAt(i);
            tab.setCustomView(groupTabAdapter.getCustomView(i));
            if(i == 0){
                // Done by hand because the selection listener is added only after this loop and
                // does not fire for the tab that is already selected.
                tab.getCustomView().findViewById(R.id.tv_title).setSelected(true);
            }
        }

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored so later menu clicks act on the page under this tab.
                position = tab.getPosition();
                TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
                textView.setSelected(true);
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
                textView.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //再点一下回调
                switch ( tab.getPosition()){
                    // Only the price tab reacts to a second tap: with flag true the first re-tap
                    // shows group_tabx and passes "0", the next shows group_tab and passes "1",
                    // and so on.
                    case 4:
                        if (flag){
                            ImageView imageView = tab.getCustomView().findViewById(R.id.iv_sortrule);
                            imageView.setImageResource(R.mipmap.group_tabx);
                            flag = false;
                            groupTabAdapter.getFragment(tab.getPosition()).setOlderStatus("0");
                        }else {
                            flag = true;
                            ImageView imageView = tab.getCustomView().findViewById(R.id.iv_sortrule);
                            imageView.setImageResource(R.mipmap.group_tab);
                            groupTabAdapter.getFragment(tab.getPosition()).setOlderStatus("1");
                        }

                        break;
                }
            }
        });
    }

    /**
     * 子类复写初始化状态栏
     */
    @Override
    protected void initBar() {
        // titleBar keeps the toolbar clear of the status bar, and the dark font suits a light bar.
        ImmersionBar mImmersionBar =  ImmersionBar.with(this).statusBarDarkFont(true,0.2f);
        mImmersionBar.titleBar(toolbar);
        mImmersionBar.init();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            case R.id.toolbar_action1:
                // Only the fragment under the selected tab is changed: action1 sets "1", action2
                // "2", action3 an empty string; the other pages keep their value.
                mList.get(position).setStoryType("1");
                break;
            case R.id.toolbar_action2:
                mList.get(position).setStoryType("2");
                break;
            case R.id.toolbar_action3:
                mList.get(position).setStoryType("");
                break;

        }
        // Returns true for every item, so each click counts as handled.
        return true;
    }


    @OnClick(R.id.tv_sheach)
    public void onViewClicked() {
        Intent intent = new Intent(GroupListActivity.this, SearchActivity.class);
        startActivity(intent);
    }
}
