/*
 * Gives a ViewPager a fixed list of GroupListFragment pages and builds a custom view for each
 * matching tab. The page count comes from the list, but the titles come from a five-entry array,
 * so a custom view gets a title only for positions 0 to 4.
 */
package com.dralalix.juba.activity.group.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.group.fragment.GroupListFragment;

import java.util.List;

public class GroupTabAdapter extends FragmentPagerAdapter {
    private List<GroupListFragment> mList;
    private Context mContext;
    /**
     * Indexed by tab position.
     */
    private static String[] mTabTitle = {"\u63a8\u8350", "\u6700\u8fd1", "\u6700\u65b0", "\u4eba\u6c14", "\u4ef7\u683c"};

    public GroupTabAdapter(FragmentManager fm, Context context, List<GroupListFragment> list) {
        super(fm);
        mContext = context;
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Does the same lookup as getItem, but typed as GroupListFragment, so callers need no cast.
     */
    public GroupListFragment getFragment(int i) {
        return mList.get(i);
    }

    public View getCustomView(int position) {
        // Inflated with no parent, so the layout params of the layout's root are ignored until the
        // caller attaches the view.
        View v = LayoutInflater.from(mContext).inflate(R.layout.group_tab_content, null);
        ImageView iv_sortrule = v.findViewById(R.id.iv_sortrule);
        TextView tv_title = v.findViewById(R.id.tv_title);
        // Positions 0 to 3 hide the sort icon and position 4 shows it. Any other position keeps
        // the layout's default icon visibility and text.
        switch (position){
            case 0:
                iv_sortrule.setVisibility(View.GONE);
                tv_title.setText(mTabTitle[position]);
                break;
            case 1:
                iv_sortrule.setVisibility(View.GONE);
                tv_title.setText(mTabTitle[position]);
                break;
            case 2:
                iv_sortrule.setVisibility(View.GONE);
                tv_title.setText(mTabTitle[position]);
                break;
            case 3:
                iv_sortrule.setVisibility(View.GONE);
                tv_title.setText(mTabTitle[position]);
                break;
            case 4:
                iv_sortrule.setVisibility(View.VISIBLE);
                tv_title.setText(mTabTitle[position]);
                break;
            }
        return v;
    }
}
