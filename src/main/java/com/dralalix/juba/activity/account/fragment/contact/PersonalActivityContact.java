/*
 * Declares the view, model and presenter types for loading a user's activity list. The presenter
 * takes location, paging and user arguments, asks the model for a request body, and reports the
 * parsed Activity back to the view.
 */
package com.dralalix.juba.activity.account.fragment.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Activity;
import com.dralalix.juba.net.PostBody;

/**
 * 个人中心活动契约接口
 */
public interface PersonalActivityContact {

    interface View extends BaseView {
        void activityList(Activity activity);
    }


    interface Model extends BaseModel {
        PostBody getActivityModel(String longitude, String dimension, String lastId, int userId);
    }


    abstract class AbstractPersonalActivityPresenter extends BasePresenter<View, Model> {
        public abstract void getActivity(String longitude, String dimension, String lastId, int userId);
    }

}
