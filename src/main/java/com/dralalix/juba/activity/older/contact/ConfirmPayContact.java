package com.dralalix.juba.activity.older.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.WechatPay;
import com.dralalix.juba.net.PostBody;

/**
 * Groups the types for confirming a payment. The view gets the result as a WechatPay, and orderNo
 * and type travel as strings.
 */
public interface ConfirmPayContact {

    interface View extends BaseView{
        void payNo(WechatPay body);
    }
    interface Model extends BaseModel{
        PostBody confirmPaymentModel(int userId, String orderNo, String type);
    }

    abstract class AbstractConfirmPayPresenter extends BasePresenter<View,Model>{
        public abstract void confirmPayment(int userId, String orderNo, String type);
    }
}
