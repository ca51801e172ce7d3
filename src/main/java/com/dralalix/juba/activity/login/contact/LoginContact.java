/*
 * Declares the login contract. The presenter offers code sending, phone login and third-party
 * login, and the model turns each call's arguments into a PostBody for the API. The view receives
 * the logged-in User through loginStatus and gets error messages through showErrorWithStatus,
 * inherited from BaseView.
 */
package com.dralalix.juba.activity.login.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.net.PostBody;

public interface LoginContact {
    public abstract class LoginAbstractPresenterImp extends BasePresenter<View, Model> {

        public abstract void gettMobileMac(String mobile);

        /**
         * code is the verification code; the presenter passes it to the model as verifyCode.
         */
        public abstract void getLogin(String loginType, String phone, String password, String registrationId, String code);

        public abstract void getThirdlogin(String gender, String iconurl, String name, String openId, String
                registrationId, String third);

    }

    public interface Model extends BaseModel {
        PostBody getModelGetMobileMac(String mobile);

        PostBody loginModel(String loginType, String mobile, String password, String registrationId, String verifyCode);

        PostBody getThirdloginModel(String gender, String iconurl, String name, String openId, String registrationId,
                                    String third);
    }

    public interface View extends BaseView {
        void loginStatus(User user);
    }
}
