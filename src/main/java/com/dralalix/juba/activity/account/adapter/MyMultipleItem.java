/*
 * Pairs a TalkList.TalkListBean with a row type for PersonalAdapter: a month header, a post with
 * an image, or a text-only post. It implements Serializable, but writing it succeeds only if data
 * is serializable too.
 */
package com.dralalix.juba.activity.account.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dralalix.juba.bean.TalkList;

import java.io.Serializable;

public class MyMultipleItem implements MultiItemEntity, Serializable {
    public static final int HEAD_TYPE = 1; //时间头
    public static final int ITEM_TYPE_ONE = 2; //图片
    public static final int ITEM_TYPE_TWO = 3; //文字

    private TalkList.TalkListBean data;
    private int itemType;

    public MyMultipleItem(int itemType, TalkList.TalkListBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public TalkList.TalkListBean getData() {
        return data;
    }
}
