package com.dralalix.juba.activity.partner.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Bank;
import com.dralalix.juba.net.PostBody;

/**
 * Groups the types for the bank list. The presenter takes a user id, and the view gets one Bank
 * result.
 */
public interface BankListContact {

    interface View extends BaseView {
        void banlList(Bank bank);

    }

    abstract class abstractBankListPresenter extends BasePresenter<View, Model> {
        public abstract void getCommonBank(int userId);

    }

    interface Model extends BaseModel {
        PostBody getCommonBankModel(int userId);
    }
}
