/*
 * Fetches a user's vouchers from the API and hands them to the view as list entries tagged with
 * one of two item types. getUserVoucher picks one of two endpoints by type, builds the request
 * body through mModel, and runs the call through RxHelper.handleResult. The subscriber turns the
 * result into VoucherMultipleItem entries, reports failures through mView.showErrorWithStatus, and
 * registers its Disposable with addSubscribe.
 */
package com.dralalix.juba.activity.account.impl;

import com.dralalix.juba.activity.account.adapter.VoucherMultipleItem;
import com.dralalix.juba.activity.account.contact.UserVoucherContact;
import com.dralalix.juba.bean.UserVoucher;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UserVoucherPresenterImp extends UserVoucherContact.abstractUserVoucherPresenter {
    @Override
    public void getUserVoucher(int userId, int type,int groupPurchaseId) {
        Observable observable;
        // Any type other than 1 takes the group-purchase branch, so 0, 2 or -1 all request the
        // vouchers usable for groupPurchaseId.
        if (type==1){//用户优惠券
            observable =NetworkService.getInstance().getApiService().getUserVoucher(mModel.getUserVoucherModel(userId));
        }else {//团购可用优惠券
            observable =NetworkService.getInstance().getApiService().getAvailableVoucher(mModel.getAvailableVoucherModel(userId,groupPurchaseId));
        }
        observable.compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,false) {
                    @Override
                    protected void error(String msg) {
                        mView.showErrorWithStatus(msg);
                    }

                    @Override
                    protected void next(Optional t) {
                        // Both endpoints are read the same way, as a UserVoucher inside the
                        // Optional.
                        UserVoucher userVoucher= (UserVoucher) t.get();
                        List<UserVoucher.VouchersBean> vouchers=userVoucher.getVouchers();
                        List<VoucherMultipleItem> voucherMultipleList = new ArrayList<>();
                        for (UserVoucher.VouchersBean voucher:vouchers) {
                          // voucherType 0 maps to ITEM_TYPE_ONE and every other value, such as 1
                          // or 2, maps to ITEM_TYPE_TWO; the list keeps one entry per voucher, in
                          // the order the server returned them.
                          if (voucher.getVoucherType()==0){
                              voucherMultipleList.add(new VoucherMultipleItem(VoucherMultipleItem.ITEM_TYPE_ONE,voucher));
                          }else {
                              voucherMultipleList.add(new VoucherMultipleItem(VoucherMultipleItem.ITEM_TYPE_TWO,voucher));
                          }
                        }
                        mView.userVoucher(voucherMultipleList);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        // Registers the subscription with the presenter through addSubscribe.
                        addSubscribe(d);
                    }
                });
    }
}
