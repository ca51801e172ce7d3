/*
 * Defines the contract for unfollowing and reporting a user. The presenter receives the ids and
 * the report text, the model wraps the same arguments in PostBody requests, and the view gets one
 * success callback per action.
 */
package com.dralalix.juba.activity.account.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

public interface MoreContact {
    abstract class AbstractMorePresenter extends BasePresenter<View,Model>{

        public abstract void unfocused(int userId);

        public abstract void submitReport(int userId, int againstUserId, String content);
    }

    interface Model extends BaseModel{
        PostBody unfocusedModel(int userId);

        PostBody submitReportModel(int userId,int againstUserId,String content);
    }

    interface View extends BaseView{
        void unFocusSuccess();

        void reportSuccess();
    }
}
