/*
 * Declares the MVP contract for a feed of image talks: paging the list, liking and unliking,
 * shielding, following a user and reporting a post. Each presenter action has a matching model
 * method that builds its PostBody, and a view callback that reports success.
 */
package com.dralalix.juba.fragment.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.TalkList;
import com.dralalix.juba.net.PostBody;

public interface GraphTheoryContact {

    interface View extends BaseView {
        void talkList(TalkList data);

        void focusSuccess();

        /**
         * Receives the updated like count, as a string, in the form the server returned it.
         */
        void linkSuccess(String likeNum);

        void unLikeSuccess();

        void shieldSuccess();

        void reportSuccess();
    }

    interface Model extends BaseModel {
        PostBody getTalkListModel(String dimension, String lastId, String longitude, String targetId);

        PostBody getLikeModel(int id);

        PostBody getUnLikeModel(int id);

        /**
         * Unlike the other actions, shield identifies its target by a String id.
         */
        PostBody getShieldModel(String id);

        PostBody getFocusModel(int userId);

        /**
         * Builds the report body from the reporting user, the reported user, the cause and the post.
         */
        PostBody submitReportModel(int userId, int againstUserId, String cause, String imageTalkId);
    }

    abstract class AbstractGraphTheoryPresenter extends BasePresenter<View, Model> {
        public abstract void getTalkList(String dimension, String lastId, String longitude, String targetId);

        public abstract void like(int id);

        public abstract void unLike(int id);

        public abstract void shield(String id);

        public abstract void focus(int id);

        public abstract void submitReport(int userId, int againstUserId, String cause, String imageTalkId);
    }

}
