/*
 * Defines the contract for a detail screen's like, unlike and delete actions. The abstract
 * presenter takes an id for each action, the model builds PostBody requests from ids, and the view
 * is told which of the three actions succeeded.
 */
package com.dralalix.juba.activity.account.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.net.PostBody;

public interface GraphTheoryDetailsContact {
    abstract class AbstractGraphTheoryDetailsPresenter extends BasePresenter<View,Model>{

        public abstract void like(int id);

        public abstract void unLike(int id);

        public abstract void getDeltalk(int id);

    }

    interface Model extends BaseModel{
        PostBody getLikeModel(int imageTalkId);
        PostBody deltalkModel(int id);
    }

    interface View extends BaseView{

        void linkSuccess();

        void unLikeSuccess();

        void delTalkSuccess();
    }
}
