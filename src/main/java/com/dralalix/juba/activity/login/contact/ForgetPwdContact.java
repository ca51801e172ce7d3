package com.dralalix.juba.activity.login.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

public interface ForgetPwdContact {
    public abstract class AbstractForgetPwdPresenter extends BasePresenter<View,Model>{

        public abstract void getMobileMac(String str);
        public abstract void checkMsg(String phone, String code, String pwd);

    }


    public interface Model extends BaseModel {
        PostBody getModelGetMobileMac(String str);
        PostBody checkMsgModel(String phone, String code, String pwd);
    }

    public interface View extends BaseView {
        void success();
    }
}
