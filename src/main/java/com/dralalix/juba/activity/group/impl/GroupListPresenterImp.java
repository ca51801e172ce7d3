/*
 * Fetches one page of group purchases for the list screen. The model builds the PostBody from the
 * filter arguments, NetworkService sends it, and the purchases of the unwrapped GroupList go to
 * the view's groupList.
 */
package com.dralalix.juba.activity.group.impl;

import com.dralalix.juba.activity.group.contact.GroupListContact;
import com.dralalix.juba.bean.GroupList;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class GroupListPresenterImp extends GroupListContact.AbstractGroupListPresenter {
    @Override
    public void getGroupList(String latitude, String longitude, String gender, String isRecommend, String order, String sortRule, String storyType, int page,int pageSize) {
        // Arguments pass through unchanged and in the same order, so callers must keep latitude
        // before longitude.
        NetworkService
                    .getInstance()
                    .getApiService()
                    .getGroupList(mModel.getGroupListModel(latitude,longitude,gender,isRecommend,order,sortRule,storyType,page,pageSize))
                    .compose(RxHelper.<Optional>handleResult())
                    .subscribe(new BaseSubscriber<Optional>(mContext,true) {
                        @Override
                        protected void error(String msg) {
                            // Errors reach the view only as a message; the list already shown is
                            // not replaced.
                            mView.showErrorWithStatus(msg);
                        }

                        @Override
                        protected void next(Optional optional) {
                            GroupList groupList= (GroupList) optional.get();
                            // Only getGroupPurchases is forwarded; other GroupList fields are
                            // dropped here.
                            mView.groupList(groupList.getGroupPurchases());
                        }

                        @Override
                        protected void subscribe(Disposable d) {
                                // The disposable is registered through addSubscribe, as in the
                                // other presenters.
                                addSubscribe(d);
                        }
                    });
    }
}
