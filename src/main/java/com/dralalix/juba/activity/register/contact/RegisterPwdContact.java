/*
 * Declares the MVP contract for the password step of registration. The Model builds bodies for the
 * register call and for the message request that goes before it, and the presenter sends both.
 */
package com.dralalix.juba.activity.register.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.net.PostBody;

public interface RegisterPwdContact {

    interface Model extends BaseModel {

        PostBody getModelUserRegister(String mobile, String verifyCode, String password, String invitationCode);

        PostBody getModelGetMobileMac(String mobile);

    }

    interface View extends BaseView {

        /**
         * Receives the User from the register reply, called only after that user is stored as
         * current and its token and id are saved.
         */
        void getUserRegisterStatus(User user);

    }

    abstract class RegisterAbstractPresenter extends BasePresenter<View, Model> {
        public abstract void getUserRegister(String mobile, String verifyCode, String password, String invitationCode);

        public abstract void gettMobileMac(String mobile);
    }
}
