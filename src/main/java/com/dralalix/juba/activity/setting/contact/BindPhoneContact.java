/*
 * MVP contract for binding a phone number to a third-party login: the presenter first requests an
 * SMS code for the mobile, then submits mobile, code, openId and type, and the view only hears of
 * a successful bind.
 */
package com.dralalix.juba.activity.setting.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

public interface BindPhoneContact {

    interface View extends BaseView {

        void bindSuccess();


    }

    interface Model extends BaseModel {

        PostBody getModelGetMobileMac(String mobile);

        PostBody bindPhoneModel(String mobile, String openId, String third, String verifyCode);

    }

    abstract class AbstractBindPhonePresenter extends BasePresenter<View, Model> {


        public abstract void getMobileMac(String mobile);


        public abstract void bindPhone(String mobile, String code, String openId, String type);
    }


}
