/*
 * Declares the roles for evaluating an order in two steps: getOlderCommentInfo loads the tag info
 * for an orderNo and hands it to success, and submitComment sends the rating and leads to
 * submitCommentSuccess.
 */
package com.dralalix.juba.activity.older.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.EvaluateInfo;
import com.dralalix.juba.net.PostBody;

public interface StayEvaluateContact {
    interface View extends BaseView{
        void success(EvaluateInfo vo);

        void submitCommentSuccess();
    }
    interface Model extends BaseModel{
        PostBody getOlderCommentInfoMdeol(String orderNo);
        /**
         * commentMarks travels as one string, and the trailing ints star, like and userId can be
         * swapped without a compile error.
         */
        PostBody submitCommentModel(String commentMarks, String content, String orderNo, String storeNo,
                                    int star, int like, int userId);
    }

    abstract class AbstractStayEvaluatePresenter extends BasePresenter<View,Model>{
        public abstract void getOlderCommentInfo(String orderNo);

        public abstract void submitComment(String commentMarks, String content, String orderNo, String storeNo, int star,
                                           int like, int userId);
    }
}
