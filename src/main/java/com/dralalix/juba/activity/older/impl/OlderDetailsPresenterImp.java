/*
 * Presenter for one order's detail screen and the actions on it: loading the detail, loading
 * refund causes, requesting a refund, deleting and cancelling. Each method builds its request body
 * with mModel, sends it through the shared API service, and reports either a typed result or a
 * success signal to mView, with failures going to showErrorWithStatus. getOrderDetail does extra
 * work: after passing the whole OrderDetail to the view, it splits the joined users by sex and
 * pads each group to the size stored in the order info. The methods share no state beyond the
 * inherited mModel, mView and mContext.
 */
package com.dralalix.juba.activity.older.impl;

import com.dralalix.juba.activity.older.contact.OlderDetailsContact;
import com.dralalix.juba.bean.Cause;
import com.dralalix.juba.bean.OrderDetail;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.RxHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OlderDetailsPresenterImp extends OlderDetailsContact.AbstractOlderDetailsPresenter {
    @Override
    public void getOrderDetail(int userId, int orderStatus, String orderNo) {
        NetworkService.getInstance().getApiService().getOrderDetail(mModel.getOrderDetailModel(userId,orderStatus,orderNo))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext, true) {
                    @Override
                    protected void next(Optional optional) {
                        // The cast is unchecked; orderDetail is called before manGroupList and
                        // womenGroupList, so the view receives the detail first.
                        OrderDetail orderDetail= (OrderDetail) optional.get();
                        mView.orderDetail(orderDetail);
                        List<OrderDetail.JoyUserInfosBean> joyUserInfosBeans=orderDetail.getJoyUserInfos();
                        List<OrderDetail.JoyUserInfosBean> joyUserInfosManBeans=new ArrayList<>();
                        List<OrderDetail.JoyUserInfosBean> joyUserInfosWomanBeans=new ArrayList<>();
                        for(OrderDetail.JoyUserInfosBean joyuserInfou:joyUserInfosBeans){
                            // Only sex 1 counts as a man; every other value, including 0 or 2,
                            // goes to the women list.
                            if(1==joyuserInfou.getSex()){
                                joyUserInfosManBeans.add(joyuserInfou);
                            }else{
                                joyUserInfosWomanBeans.add(joyuserInfou);
                            }
                        }
                        // Pad each group with empty entries up to the count the order expects
                        if(joyUserInfosManBeans.size()<=orderDetail.getOrderInfo().getManNum()){
                            // Starting i at the current size makes the loop add exactly manNum
                            // minus size entries, and none when they are equal.
                            for(int i=joyUserInfosManBeans.size();i<orderDetail.getOrderInfo().getManNum();i++){
                                // Each filler is a fresh bean with no fields set by this code.
                                OrderDetail.JoyUserInfosBean joyUserInfosBean=new OrderDetail.JoyUserInfosBean();
                                joyUserInfosManBeans.add(joyUserInfosBean);
                            }
                            mView.manGroupList(joyUserInfosManBeans);

                        }
                        // Same rule for women against womenNum: with womenNum 2 and no women, two
                        // empty beans are sent; with more women than womenNum, womenGroupList is
                        // skipped.
                        if(joyUserInfosWomanBeans.size()<=orderDetail.getOrderInfo().getWomenNum()){
                            for(int i=joyUserInfosWomanBeans.size();i<orderDetail.getOrderInfo().getWomenNum();i++){
                                OrderDetail.JoyUserInfosBean joyUserInfosBean=new OrderDetail.JoyUserInfosBean();
                                joyUserInfosWomanBeans.add(joyUserInfosBean);
                            }
                            mView.womenGroupList(joyUserInfosWomanBeans);
                        }
                    }

                    @Override
                    protected void error(String error) {
                        mView.showErrorWithStatus(error);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        // Each request's Disposable goes to addSubscribe in the base presenter;
                        // all five methods here follow this pattern.
                        addSubscribe(d);
                    }
                });
    }

    @Override
    public void refundCause(int userId) {
        NetworkService.getInstance().getApiService().refundCause(mModel.refundCauseModel(userId))
        .compose(RxHelper.handleResult())
        .subscribe(new BaseSubscriber<Optional>(mContext, true) {
            @Override
            protected void next(Optional optional) {
                // Causes are fetched per userId; the cast is unchecked, so a payload other than
                // Cause throws ClassCastException.
                mView.refundCause((Cause) optional.get());
            }

            @Override
            protected void error(String error) {
                mView.showErrorWithStatus(error);
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }
        });
    }

    @Override
    public void orderRefund(int userId, String orderNo, String reason) {
        // reason is passed as given; the response payload is not read, and success only triggers
        // olderRefundSuccess.
        NetworkService.getInstance().getApiService().orderRefund(mModel.orderRefund(userId,orderNo,reason))
        .compose(RxHelper.handleResult())
        .subscribe(new BaseSubscriber<Optional>(mContext, true) {
            @Override
            protected void next(Optional optional) {
                 mView.olderRefundSuccess();
            }

            @Override
            protected void error(String error) {
                mView.showErrorWithStatus(error);
            }

            @Override
            protected void subscribe(Disposable d) {
                addSubscribe(d);
            }
        });
    }

    @Override
    public void deleteOrder(int userId,String orderNo) {
        // deleteOrder and cancleOrder here mirror the same methods in OlderPresenterImp, using
        // same-named mModel builders and view callbacks.
        NetworkService.getInstance().getApiService().deleteOrder(mModel.getDeleteOrderModel(userId,orderNo))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,true) {
                    @Override
                    protected void next(Optional optional) {
                        mView.deleteOrderSuccess();
                    }

                    @Override
                    protected void error(String error) {
                        mView.showErrorWithStatus(error);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    @Override
    public void cancleOrder(int userId,String orderNo) {
        // As with deleteOrder, only success is signalled to the view and the payload is ignored.
        NetworkService.getInstance().getApiService().cancleOrder(mModel.getCancleOrderModel(userId,orderNo))
                .compose(RxHelper.handleResult())
                .subscribe(new BaseSubscriber<Optional>(mContext,true) {
                    @Override
                    protected void next(Optional optional) {
                        mView.cancleOrderSuccess();
                    }

                    @Override
                    protected void error(String error) {
                        mView.showErrorWithStatus(error);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }
}
