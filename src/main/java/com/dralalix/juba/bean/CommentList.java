/*
 * Holds a list of talk entries, each with the author's icon and nickname, the text, and a creation
 * time.
 */
package com.dralalix.juba.bean;

import java.util.List;

public class CommentList {

    /**
     * Null until setTalkList runs. The list is kept as given, not copied.
     */
    private List<TalkListBean> talkList;

    public List<TalkListBean> getTalkList() {
        return talkList;
    }

    public void setTalkList(List<TalkListBean> talkList) {
        this.talkList = talkList;
    }

    public static class TalkListBean {
        private String icon;
        private String nickname;
        private String content;
        /**
         * Kept as a string, unlike the long times in the other beans, so no parsing or formatting
         * happens here.
         */
        private String createTime;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
