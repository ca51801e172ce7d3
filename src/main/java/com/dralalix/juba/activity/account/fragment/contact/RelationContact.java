/*
 * Declares the view, model and presenter types for the relation list and for following or
 * unfollowing a user. The presenter gets request bodies from the model, and each call ends in its
 * own view callback: success with the list, focusSuccess or unFocusSuccess.
 */
package com.dralalix.juba.activity.account.fragment.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.RelationList;
import com.dralalix.juba.net.PostBody;

import java.util.List;

/**
 * 我的关系契约接口
 */
public interface RelationContact {
    interface View extends BaseView {
        void success(List<RelationList.RelationListBean> relationList);
        void focusSuccess();
        void unFocusSuccess();
    }
    
    interface Model extends BaseModel {
        PostBody getRelationModel(int pageNumber, int pageSize, String relation);
        PostBody getFocusModel(int focusUserId);
        PostBody unfocusedModel(int focusUserId);
    }
    
    abstract class abstractRelationPresenter extends BasePresenter<View, RelationContact.Model> {
        public abstract void relation(int pageNumber, int pageSize, String relation);
        public abstract void focus(int focusUserId);
        public abstract void unfocused(int focusUserId);
        
    }
}
