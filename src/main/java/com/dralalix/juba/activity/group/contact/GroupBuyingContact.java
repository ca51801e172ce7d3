/*
 * Declares the view, model and presenter contract for a group-purchase detail screen. The
 * presenter asks the model for a PostBody, sends it, and reports back through the view callbacks.
 * The purchase info call feeds three of those callbacks: the group info, then a separate man list
 * and a women member list.
 */
package com.dralalix.juba.activity.group.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.GroupPurchaseInfo;
import com.dralalix.juba.bean.MealDetails;
import com.dralalix.juba.net.PostBody;

import java.util.HashMap;
import java.util.List;

public interface GroupBuyingContact {
    interface View extends BaseView{
         void groupPurchaseInfo(GroupPurchaseInfo groupPurchaseInfo);
         void mealDetails(List<MealDetails.SetMealDetailsBean> mealDetailsList);
         /**
          * GroupBuyingPresenterImp pads each of these lists with blank entries up to the group's
          * quota for that sex before calling them.
          */
         void manGroupList(List<GroupPurchaseInfo.JoyUserInfosBean> manPurchaseInfoList);
         void womenGroupList(List<GroupPurchaseInfo.JoyUserInfosBean> womenPurchaseInfoList);
         void grabGroupSuccess(HashMap map);
    }

    interface Model extends BaseModel{
         PostBody getGroupPurchaseInfoModel(int userId, int groupPurchaseId, String longitude, String latitude);
         PostBody getSetMealDetailInfoModel(int userId,int setMealId);
         PostBody grabGroupModel(int groupPurchaseId);
    }

    abstract class abstractGroupBuyingPresenter extends BasePresenter<View,Model>{
       public  abstract void getGroupPurchaseInfo(int userId, int groupPurchaseId, String longitude, String latitude);
       public  abstract void getSetMealDetailInfo(int userId,int setMealId);
       public  abstract void grabGroup(int groupPurchaseId);
    }
}
