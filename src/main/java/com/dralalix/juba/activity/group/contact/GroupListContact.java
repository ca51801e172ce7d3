/*
 * Contract for a paged list of group purchases: the presenter passes the filter arguments to the
 * model, which builds the PostBody, and the resulting list reaches the view through groupList.
 */
package com.dralalix.juba.activity.group.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.GroupList;
import com.dralalix.juba.net.PostBody;

import java.util.List;

public interface GroupListContact {
    interface  View extends BaseView{
         void groupList(List<GroupList.GroupPurchasesBean> groupPurchasesBeanList);
    }

    interface Model extends BaseModel{
         /**
          * Every filter is a String and only page and pageSize are ints; GroupListFragment always
          * asks for page 1 with size 15.
          */
         PostBody getGroupListModel(String latitude,String longitude,String gender,String isRecommend, String order,String sortRule,String storyType, int page,int pageSize);
    }

    abstract class  AbstractGroupListPresenter extends BasePresenter<View,Model>{
        public abstract void getGroupList(String latitude,String longitude,String gender,String isRecommend, String order,String sortRule,String storyType, int page,int pageSize);
    }
}
