/*
 * Builds JSON request bodies for the comment calls, wrapping a fastjson object in a PostBody.
 */
package com.dralalix.juba.activity.comment.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.comment.contact.CommentContact;
import com.dralalix.juba.net.PostBody;

public class CommentModel implements CommentContact.Model {

    @Override
    public PostBody getTalkCommentListModel(int id, int pageNumber, int pagerSize) {
        // Example: (7, 1, 20) yields {"id":7,"pageNumber":1,"pageSize":20}; the pagerSize
        // parameter is sent under the pageSize key.
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("pageNumber", pageNumber);
        object.put("pageSize", pagerSize);
        return new PostBody(object);
    }

    @Override
    public PostBody talkCommentsModel(String content, int id) {
        JSONObject object = new JSONObject();
        object.put("content", content);
        object.put("id", id);
        return new PostBody(object);
    }
}
