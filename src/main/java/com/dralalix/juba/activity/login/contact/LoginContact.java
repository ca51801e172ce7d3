package com.dralalix.juba.activity.login.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.net.PostBody;

public interface LoginContact {
    public abstract class LoginAbstractPresenterImp extends BasePresenter<View, Model> {

        public abstract void gettMobileMac(String str);

        public abstract void getLogin(String loginType, String aesEncrypt, String account, String aesEncrypt1, String code);

        public abstract void getThirdlogin(String openId, String userName, String unionId, String mobile, String
                loginType, String thirdType);

    }

    public interface Model extends BaseModel {
        PostBody getModelGetMobileMac(String str);

        PostBody loginModel(String loginType, String phone, String account, String pwd, String code);

        PostBody getThirdloginModel(String loginType, String openId, String userName, String unionId, String mobile,
                                    String thirdType);
    }

    public interface View extends BaseView {
        void loginStatus(User user);
    }
}
