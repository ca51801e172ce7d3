/*
 * Defines the contract for a user's personal center. The presenter loads the profile page, pages
 * through the user's talk list using a lastId, and follows the user. The model turns each action
 * into a PostBody request, and the view receives the PageBean, the TalkList or a follow success.
 */
package com.dralalix.juba.activity.account.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.PageBean;
import com.dralalix.juba.bean.TalkList;
import com.dralalix.juba.net.PostBody;

public interface PersonalCenterContact {
    abstract class AbstractPersonalCenterPresenter extends BasePresenter<View,Model> {

        public abstract void getPage(String userId);

        public abstract void getTalkList(String userId,String lastId);

        public abstract void focus(int userId);
    }

    interface Model extends BaseModel {
        PostBody getPageModel(String userId);

        PostBody getTalkListModel(String userId,String lastId);

        PostBody getFocusModel(int userId);

    }

    interface View extends BaseView {

        void pageBean(PageBean pageBean);

        void talkList(TalkList talkList);

        void focusSuccess();
    }
}
