/*
 * Implements the group-purchase detail presenter with three network calls. Each call asks the
 * model for a PostBody, sends it through the NetworkService API and composes
 * RxHelper.handleResult. It then subscribes with a BaseSubscriber: next casts Optional.get() to
 * the expected type, and error forwards the message to showErrorWithStatus. The purchase info call
 * also splits members by sex and pads both lists to the group's quotas before handing them to the
 * view.
 */
package com.dralalix.juba.activity.group.impl;

import com.dralalix.juba.activity.group.contact.GroupBuyingContact;
import com.dralalix.juba.bean.GroupPurchaseInfo;
import com.dralalix.juba.bean.MealDetails;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupBuyingPresenterImp extends GroupBuyingContact.abstractGroupBuyingPresenter {
    @Override
    public void getGroupPurchaseInfo(int userId, int groupPurchaseId, String longitude, String latitude) {
        NetworkService
                .getInstance()
                .getApiService()
                .getGroupPurchaseInfo(mModel.getGroupPurchaseInfoModel(userId, groupPurchaseId, longitude, latitude))
                .compose(RxHelper.<Optional>handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,true) {
                    @Override
                    protected void error(String msg) {
                        // Failures reach the view only as a message; none of the info or list
                        // callbacks run.
                        mView.showErrorWithStatus(msg);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // The full record is delivered first, so the view has it before either
                        // member list arrives.
                        GroupPurchaseInfo groupPurchaseInfo= (GroupPurchaseInfo) optional.get();
                        mView.groupPurchaseInfo(groupPurchaseInfo);
                        List<GroupPurchaseInfo.JoyUserInfosBean> joyUserInfosBeanList=groupPurchaseInfo.getJoyUserInfos();
                        List<GroupPurchaseInfo.JoyUserInfosBean>  manPurchaseInfoList=new ArrayList<>();
                        List<GroupPurchaseInfo.JoyUserInfosBean>  wamenPurchaseInfoList=new ArrayList<>();
                        // Sex "1" goes to the man list; any other value, null included, goes to
                        // the women list.
                        for (GroupPurchaseInfo.JoyUserInfosBean joyUserInfosBean:joyUserInfosBeanList){
                            String sex=joyUserInfosBean.getSex();
                            if ("1".equals(sex)){
                                manPurchaseInfoList.add(joyUserInfosBean);
                            }else{
                                wamenPurchaseInfoList.add(joyUserInfosBean);
                            }
                        }
                        // fill the remaining seats with empty placeholders up to the group's quota
                        if (manPurchaseInfoList.size()<=groupPurchaseInfo.getGroupPurchase().getManNum()){
                            // Example: ManNum 3 with one man joined gives num 1, the loop adds two
                            // blank beans and the view gets three entries. When more men joined
                            // than ManNum, this block is skipped and manGroupList is not called.
                            int  num=manPurchaseInfoList.size();
                            for (int i = num; i < groupPurchaseInfo.getGroupPurchase().getManNum(); i++) {
                                 // A bean from the no-argument constructor stands for an unfilled
                                 // seat.
                                 GroupPurchaseInfo.JoyUserInfosBean joyUserInfosBean=new GroupPurchaseInfo.JoyUserInfosBean();
                                 manPurchaseInfoList.add(joyUserInfosBean);
                            }
                            mView.manGroupList(manPurchaseInfoList);
                        }
                        if (wamenPurchaseInfoList.size()<=groupPurchaseInfo.getGroupPurchase().getWomenNum()){
                            // Same padding for women; with WomenNum 0 and nobody joined,
                            // womenGroupList still receives an empty list.
                            int  num=wamenPurchaseInfoList.size();
                            for (int i = num; i < groupPurchaseInfo.getGroupPurchase().getWomenNum(); i++) {
                                GroupPurchaseInfo.JoyUserInfosBean joyUserInfosBean=new GroupPurchaseInfo.JoyUserInfosBean();
                                wamenPurchaseInfoList.add(joyUserInfosBean);
                            }
                            mView.womenGroupList(wamenPurchaseInfoList);
                        }
                    }

                    @Override
                    protected void subscribe(Disposable d){
                        // Registers the subscription with the presenter through addSubscribe.
                        addSubscribe(d);
                    }

                });
    }

    @Override
    public void getSetMealDetailInfo(int userId, int setMealId) {
        // Sends the meal request and passes only the setMealDetails list to the view, not the rest
        // of the MealDetails object.
        NetworkService.getInstance().getApiService().getSetMealDetailInfo(mModel.getSetMealDetailInfoModel(userId,setMealId)).compose(RxHelper.<Optional>handleResult()).subscribe(new BaseSubscriber<Optional>(mContext,true) {
            @Override
            protected void error(String msg) {
            mView.showErrorWithStatus(msg);
            }

            @Override
            protected void next(Optional optional) {
                MealDetails mealDetails= (MealDetails) optional.get();
                mView.mealDetails(mealDetails.getSetMealDetails());
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }
        });
    }

    @Override
    public void grabGroup(int groupPurchaseId) {
        // The grab result is handed on as a raw HashMap, and reading its keys is left to the view.
        NetworkService.getInstance().getApiService().grabGroup(mModel.grabGroupModel(groupPurchaseId)).compose(RxHelper.<Optional>handleResult()).subscribe(new BaseSubscriber<Optional>(mContext,true) {
            @Override
            protected void error(String msg) {
                mView.showErrorWithStatus(msg);
            }

            @Override
            protected void next(Optional optional) {
                  mView.grabGroupSuccess((HashMap) optional.get());
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }
        });
    }
}
