package com.dralalix.juba.activity.older.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Cause;
import com.dralalix.juba.bean.OrderDetail;
import com.dralalix.juba.net.PostBody;

import java.util.List;

/**
 * Groups the types for the order detail screen: loading, cancel, delete, refund, refund causes and
 * the two member lists.
 */
public interface OlderDetailsContact {
    interface View extends BaseView{
        void orderDetail(OrderDetail detail);
        void cancleOrderSuccess();
        void deleteOrderSuccess();
        void olderRefundSuccess();
        void refundCause(Cause cause);
        void womenGroupList(List<OrderDetail.JoyUserInfosBean> list);
        void manGroupList(List<OrderDetail.JoyUserInfosBean> list);
    }
    interface Model extends BaseModel{
        /**
         * Takes two int ids and then the token. Callers must keep the order used by
         * getOrderDetail, because swapped ids still compile.
         */
        PostBody getOrderDetailModel(int id, int joinPurchaseInfoId, String token);

        PostBody getCancleOrderModel(int id, String token);

        PostBody getDeleteOrderModel(int id, String token);

        /**
         * The refund call names the order by both orderId and orderNo and takes no token, unlike
         * cancel and delete.
         */
        PostBody orderRefund(int orderId, String orderNo, String reason);

        PostBody refundCauseModel(int type);
    }

    abstract class AbstractOlderDetailsPresenter extends BasePresenter<View,Model>{

        public abstract void getOrderDetail(int id, int joinPurchaseInfoId, String token);

        public abstract void cancleOrder(int id, String token);

        public abstract void deleteOrder(int id, String token);

        public abstract void orderRefund(int orderId, String orderNo, String reason);

        public abstract void refundCause(int type);
    }
}
