/*
 * Runs the two points requests for the points screen. Both send the same body from the model,
 * which holds only the user id, pass the response through RxHelper.handleResult, report failures
 * through showErrorWithStatus and hand each disposable to addSubscribe. The view request turns one
 * Integral result into a three-row list. The check-in request reads the points earned out of a map
 * and gives that number to the view.
 */
package com.dralalix.juba.activity.Integral.impl;

import com.dralalix.juba.activity.Integral.adapter.IntegralMultipleItem;
import com.dralalix.juba.activity.Integral.contact.IntegralContact;
import com.dralalix.juba.bean.Integral;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntegralPresenterImp extends IntegralContact.abstractIntegralPresenter {


    @Override
    public void getIntegralView(String id) {
        NetworkService.getInstance().getApiService().integralView(mModel.getIntegralViewModel(id))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }

                    @Override
                    protected void next(Optional optional) {
                        Integral integralBean = (Integral) optional.get();
                        // The same Integral bean backs all three rows and only the item type
                        // differs, so the adapter can lay out each row differently, in the order
                        // type one, two, three.
                        List<IntegralMultipleItem> data = new ArrayList<>();
                        data.add(new IntegralMultipleItem(IntegralMultipleItem.ITEM_TYPE_ONE, integralBean));
                        data.add(new IntegralMultipleItem(IntegralMultipleItem.ITEM_TYPE_TWO, integralBean));
                        data.add(new IntegralMultipleItem(IntegralMultipleItem.ITEM_TYPE_THREE, integralBean));
                        mView.integralView(data);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    @Override
    public void checkIn(String id) {
        // Check-in reuses getIntegralViewModel because it needs the same body, which holds only
        // userId.
        NetworkService.getInstance().getApiService().checkIn(mModel.getIntegralViewModel(id))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, false) {
                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }

                    @Override
                    protected void next(Optional optional) {
                        // The check-in payload is read as a map keyed by name, and its "integral"
                        // entry is the points count passed to the view.
                        Map<String, Integer> map = (Map<String, Integer>) optional.get();
                        mView.checkInIntegral(map.get("integral"));
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

}
