/*
 * Data holder for a list of colonel profiles. Each profile has an icon, a nickname, age as text, a
 * content line, group, good and fans counts, and a sex code.
 */
package com.dralalix.juba.bean;

import java.util.List;

public class Colonels {

    /**
     * Null until setColonels is called. The getter returns the stored list, so edits made through
     * it change this object.
     */
    private List<ColonelsBean> colonels;

    public List<ColonelsBean> getColonels() {
        return colonels;
    }

    public void setColonels(List<ColonelsBean> colonels) {
        this.colonels = colonels;
    }

    public static class ColonelsBean {
        private String icon;
        private String nickname;
        /**
         * Age is text here, while the counts and sex are ints.
         */
        private String age;
        private String content;
        /**
         * The three counts default to 0 when never set, which cannot be told apart from a real
         * zero.
         */
        private int groupNum;
        private int goodNum;
        private int fansNum;
        /**
         * An int code whose values are not given here.
         */
        private int sex;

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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public void setGoodNum(int goodNum) {
            this.goodNum = goodNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
