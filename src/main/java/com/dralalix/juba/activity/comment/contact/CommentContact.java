/*
 * Ties the comment screen together: a presenter turns a talk id plus paging, or comment text plus
 * an id, into a PostBody through the Model, then answers the View with a CommentList or a plain
 * success call.
 */
package com.dralalix.juba.activity.comment.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.CommentList;
import com.dralalix.juba.net.PostBody;

public interface CommentContact {

    interface View extends BaseView {

        void talkCommentList(CommentList commentList);

        void commentsSuccess();

    }

    interface Model extends BaseModel {

        PostBody getTalkCommentListModel(int id, int pageNumber, int pagerSize);

        PostBody talkCommentsModel(String content, int id);
    }

    abstract class AbstractCommentPresenter extends BasePresenter<View, Model> {

        public abstract void getTalkCommentList(int id,int pageNumber,int pageSize);

        public abstract void talkComments(String content,int id);
    }
}
