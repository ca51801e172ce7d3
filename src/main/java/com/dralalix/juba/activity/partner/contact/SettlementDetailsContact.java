/*
 * Declares the contract for settlement records of one period. SettlementDetailsFragment passes its
 * month string to getSettRecordList, the model builds a PostBody from that same string, and the
 * view gets a SettRecordList back.
 */
package com.dralalix.juba.activity.partner.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.SettRecordList;
import com.dralalix.juba.net.PostBody;

public interface SettlementDetailsContact {

    interface View extends BaseView {
        void settRecordList(SettRecordList settRecordList);

    }

    abstract class AbstractSettlementDetailsPresenter extends BasePresenter<View, Model> {
        public abstract void getSettRecordList(String time);

    }

    interface Model extends BaseModel {
        PostBody getSettRecordListModel(String time);
    }
}
