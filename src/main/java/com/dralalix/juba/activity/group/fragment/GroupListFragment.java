/*
 * Shows a two-column grid of group purchases, filtered by the isRecommend and sortrule arguments
 * set in newInstance. onInitView reads those arguments and the user's sex, then wires the adapter.
 * lazyData, setOlderStatus and setStoryType each ask the presenter for page 1 of 15 items, using
 * the shared Location. The presenter answers through groupList, which keeps the list for item
 * clicks and hands it to the adapter. A click opens GroupBuyingActivity with the tapped purchase's
 * id.
 */
package com.dralalix.juba.activity.group.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.group.GroupBuyingActivity;
import com.dralalix.juba.activity.group.adapter.GroupListAdapter;
import com.dralalix.juba.activity.group.contact.GroupListContact;
import com.dralalix.juba.activity.group.impl.GroupListPresenterImp;
import com.dralalix.juba.activity.group.model.GroupListModel;
import com.dralalix.juba.base.BaseFragment;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.GroupList;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.widget.GridSpacingItemDecoration;

import java.util.List;

public class GroupListFragment extends BaseFragment<GroupListModel,GroupListPresenterImp> implements GroupListContact.View, BaseQuickAdapter.OnItemClickListener{
     /**
      * Bundle keys written by newInstance and read back in onInitView; if the two sides differ,
      * the filters arrive as null.
      */
     private  static final String ISRECOMMEND="isRecommend";
    private  static final String SORTRULE="sortrule";
    @BindView(R.id.recyclerview)
     RecyclerView  recyclerView;
     private List<GroupList.GroupPurchasesBean> groupPurchases;
    private String isRecommend;
    private String sortrule;
    private View emptyView;
    private GroupListAdapter  groupListAdapter;
    private String order="1";
    /**
     * Starting value only; onInitView always overwrites it from the user's sex.
     */
    private String gender="female";
    @Override
    protected int getLayoutId() {
        return  R.layout.fragment_grouplist;

    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void lazyData() {
        // Location's getDimension value goes in the latitude slot and getLongitude in the
        // longitude slot; storyType is sent empty.
        mPresenter.getGroupList(Location.getInstance().getDimension(),Location.getInstance().getLongitude(),gender,isRecommend,order,sortrule,"",1,15);
    }

    /**
     * Stores the new order so later requests keep it, then refetches page 1.
     */
    public void setOlderStatus(String order){
        this.order=order;
        mPresenter.getGroupList(Location.getInstance().getDimension(),Location.getInstance().getLongitude(),gender,isRecommend,this.order,sortrule,"",1,15);
    }

    /**
     * Unlike order, storyType is not kept in a field, so the next lazyData or setOlderStatus
     * request sends an empty storyType again.
     */
    public void setStoryType(String storyType){
        mPresenter.getGroupList(Location.getInstance().getDimension(),Location.getInstance().getLongitude(),gender,isRecommend,order,sortrule,storyType,1,15);
    }
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Without arguments, isRecommend and sortrule stay null and go into every request as null.
        if (getArguments()!=null){
            isRecommend=getArguments().getString(ISRECOMMEND);
            sortrule=getArguments().getString(SORTRULE);
        }
        // Sex "1" selects male; any other value falls back to female.
        if(User.getInstance().getSex().equals("1")){
              gender="male";
        }else{
            gender="female";
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,40,true));
        emptyView=View.inflate(getActivity(),R.layout.group_list_null,null);
        groupListAdapter=new GroupListAdapter();
        recyclerView.setAdapter(groupListAdapter);
        groupListAdapter.setOnItemClickListener(this);
    }



    public static GroupListFragment newInstance(String isRecommend,String sortrule) {
        GroupListFragment fragment = new GroupListFragment();
        Bundle args = new Bundle();
        args.putString(ISRECOMMEND,isRecommend);
        args.putString(SORTRULE,sortrule);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void groupList(List<GroupList.GroupPurchasesBean> groupPurchases) {
        this.groupPurchases=groupPurchases;
       // The empty view is attached once, on the first empty result; later calls leave it in
       // place, and the adapter shows it whenever its data is empty.
       if ( groupPurchases.size()==0&&groupListAdapter.getEmptyView()==null){
           groupListAdapter.setEmptyView(emptyView);
       }
       groupListAdapter.setNewData(groupPurchases);
    }


    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(getActivity(),msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
           Intent intent=new Intent(mContext, GroupBuyingActivity.class);
           // position indexes the list saved in groupList, the same list given to setNewData, so
           // it matches the adapter rows.
           intent.putExtra("id",groupPurchases.get(position).getId());
           mContext.startActivity(intent);

    }
}
