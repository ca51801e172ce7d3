/*
 * Supplies the main screen's fragments to a ViewPager and builds the custom view for each tab.
 * getItem and getCount read straight from the given list, so its order decides the page order.
 * getCustomView pairs positions 0, 1, 3 and 4 with an icon and a title from mTabTitle. Position 2
 * matches no case, so its tab keeps the layout's defaults.
 */
package com.dralalix.juba.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalix.juba.R;
import com.dralalix.juba.base.BaseFragment;

import java.util.List;

/**
 *
 * @des 主界面Tab适配器
 */
public class TabPageAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mList;
    private Context mContext;
    /**
     * Indexed by tab position; entry 2 is empty, matching the position getCustomView leaves unset.
     */
    private static String[] mTabTitle = new String[]{"首页", "发现", "", "图说", "我的"};

    public TabPageAdapter(FragmentManager fm, Context context, List<BaseFragment> list) {
        super(fm);
        mContext = context;
        mList = list;
    }

    @Override
    public Fragment getItem(int i) {
        return mList.get(i);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public View getCustomView(int position) {
        // Inflated without a parent, so root layout params from the XML are not applied; the
        // caller places the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_tab_content, null);
        ImageView tab_content_image = view.findViewById(R.id.tab_content_image);
        TextView tab_content_text = view.findViewById(R.id.tab_content_text);
        switch (position) {
            case 0:
                tab_content_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tab_1));
                tab_content_text.setText(mTabTitle[0]);
                break;
            case 1:
                tab_content_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tab_2));
                tab_content_text.setText(mTabTitle[1]);
                break;
            case 3:
                tab_content_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tab_4));
                tab_content_text.setText(mTabTitle[3]);
              break;
            case 4:
                tab_content_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tab_5));
                tab_content_text.setText(mTabTitle[4]);
                break;
        }
        return view;
    }
}
