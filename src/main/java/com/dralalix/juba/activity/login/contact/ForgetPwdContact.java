/*
 * Declares the contract for the forgotten-password flow. The presenter can request a code for a
 * phone and check a code; the model builds the request bodies for both; and the view is told
 * success once a check passes.
 */
package com.dralalix.juba.activity.login.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

public interface ForgetPwdContact {
    public abstract class AbstractForgetPwdPresenter extends BasePresenter<View,Model>{

        public abstract void getMobileMac(String phone);
        public abstract void checkMsg(String phone, String msgType, String verifyCode);

    }


    public interface Model extends BaseModel {
        PostBody getModelGetMobileMac(String mobile);
        PostBody checkMsgModel(String mobile, String msgType, String messageCode);
    }

    public interface View extends BaseView {
        void success();
    }
}
