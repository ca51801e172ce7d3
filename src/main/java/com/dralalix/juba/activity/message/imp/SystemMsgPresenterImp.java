/*
 * Loads one page of system messages in the same way: the model builds the PostBody, the API
 * service sends it, and handleResult unwraps the reply into an Optional. The subscriber passes the
 * MsgSystem to the view or the error text to showErrorWithStatus. The base presenter's model, view
 * and context must be attached first.
 */
package com.dralalix.juba.activity.message.imp;

import com.dralalix.juba.activity.message.contact.SystemMsgContact;
import com.dralalix.juba.bean.MsgSystem;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class SystemMsgPresenterImp extends SystemMsgContact.AbstractSystemMsgPresenter {
    @Override
    public void getSystemCategoryList(String category, String lastId) {
        NetworkService.getInstance().getApiService()
                .getSystemCategoryList(mModel.systemCategoryListModel(category, lastId))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String s) {
                        mView.showErrorWithStatus(s);
                    }

                    @Override
                    protected void next(Optional o) {
                        // The content is cast to MsgSystem, so getSystemCategoryList must emit
                        // that type.
                        mView.messageList((MsgSystem) o.get());
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }
}
