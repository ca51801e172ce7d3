/*
 * Declares the MVP contract for completing a profile after sign-up: the Model builds request
 * bodies for an icon upload and a nickname update, the presenter sends them, and the View hears of
 * success.
 */
package com.dralalix.juba.activity.register.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

public interface PerfectInformationContact {

    interface Model extends BaseModel {

        PostBody getIconModel(String baseStr);

        PostBody getUpdateModel(String mobile, String nickname);
    }

    interface View extends BaseView {
        void success();
    }

    abstract class PerfectInformationAbstractPresenter extends BasePresenter<View, Model> {
        public abstract void getBaseStr(String baseStr);

        public abstract void getNickNameInfo(String mobile, String nickname);
    }

}
