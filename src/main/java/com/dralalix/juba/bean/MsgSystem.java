/*
 * Wraps a list of system rows, each with an id, title, content, image URL and creation time. It
 * shares id, content, imageUrl and createTime with Message.ListBean, but the two are unrelated
 * classes, so code handling both must treat them separately.
 */
package com.dralalix.juba.bean;

import java.util.List;

public class MsgSystem {

    /**
     * Null until setList is called.
     */
    private List<SystemMsgBean> list;

    public List<SystemMsgBean> getList() {
        return list;
    }

    public void setList(List<SystemMsgBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows can be built without an outer MsgSystem.
     */
    public static class SystemMsgBean {
        private int id;
        private String title;
        private String content;
        private String imageUrl;
        private long createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
