/*
 * Fetches one page of points history and passes it to the view. The model builds the request body
 * and RxHelper.handleResult unwraps the response into an Optional. The subscriber then either
 * shows the error message or casts the payload to IntegralDetailsBean and hands its details list
 * to the view. Each subscription's disposable is passed to addSubscribe.
 */
package com.dralalix.juba.activity.Integral.impl;

import com.dralalix.juba.activity.Integral.contact.IntegralDetailsContact;
import com.dralalix.juba.bean.IntegralDetailsBean;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

public class IntegralDetailsPresenterImp extends IntegralDetailsContact.abstractIntegralDetailsPresenter {
    @Override
    public void getIntegralDetail(String id, int page, int pageSize) {
        NetworkService.getInstance().getApiService().getIntegralDetail(mModel.getIntegralDetailModel(id, page, pageSize))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // The cast relies on the detail endpoint's handled result carrying an
                        // IntegralDetailsBean.
                        IntegralDetailsBean bean= (IntegralDetailsBean) optional.get();
                        mView.integralDetail(bean.getDetails());
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }
}
