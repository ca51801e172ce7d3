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
         * Takes the user id, the order status and then the order number. Callers must keep the
         * order used by getOrderDetail, because swapped ints still compile.
         */
        PostBody getOrderDetailModel(int userId, int orderStatus, String orderNo);

        PostBody getCancleOrderModel(int userId, String orderNo);

        PostBody getDeleteOrderModel(int userId, String orderNo);

        /**
         * The refund call names the order by orderNo like cancel and delete, and also sends the
         * reason.
         */
        PostBody orderRefund(int userId, String orderNo, String reason);

        PostBody refundCauseModel(int userId);
    }

    abstract class AbstractOlderDetailsPresenter extends BasePresenter<View,Model>{

        public abstract void getOrderDetail(int userId, int orderStatus, String orderNo);

        public abstract void cancleOrder(int userId, String orderNo);

        public abstract void deleteOrder(int userId, String orderNo);

        public abstract void orderRefund(int userId, String orderNo, String reason);

        public abstract void refundCause(int userId);
    }
}
