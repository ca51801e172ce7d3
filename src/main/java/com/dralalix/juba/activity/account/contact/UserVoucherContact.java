/*
 * Defines the contract for loading a user's vouchers. The presenter takes one request, while the
 * model offers two PostBody builders: one for all of the user's vouchers and one for those
 * available for a group purchase. The view receives the result as VoucherMultipleItem rows.
 */
package com.dralalix.juba.activity.account.contact;

import com.dralalix.juba.activity.account.adapter.VoucherMultipleItem;
import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

import java.util.List;

public interface UserVoucherContact {
    abstract class abstractUserVoucherPresenter extends BasePresenter<View,Model>{

        /**
         * Takes the user, the type and the group purchase together; the Model splits them across
         * getUserVoucherModel and getAvailableVoucherModel.
         */
        public abstract void getUserVoucher(int userId,int type,int groupPurchaseId);
    }

    interface Model extends BaseModel{

        PostBody getUserVoucherModel(int userId);

        PostBody getAvailableVoucherModel(int userId,int groupPurchaseId);

    }

    interface View extends BaseView{
        /**
         * Receives rows of the adapter package's VoucherMultipleItem type, ready to hand to a list
         * adapter.
         */
        void userVoucher(List<VoucherMultipleItem> multipleItemList);
    }
}
