/*
 * Declares a single-request contract keyed by user id. The presenter's getUserColonel and the
 * model's getUserColonelModel both take that int, and the view receives the UserColonel result
 * through success.
 */
package com.dralalix.juba.activity.partner.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.UserColonel;
import com.dralalix.juba.net.PostBody;

public interface TribePartnerContact {

    interface View extends BaseView {
        void success(UserColonel userColonel);

    }

    abstract class AbstractTribePartnerPresenter extends BasePresenter<View, Model> {
        public abstract void getUserColonel(int userId);

    }

    interface Model extends BaseModel {
        PostBody getUserColonelModel(int userId);
    }
}
