/*
 * Holds a list of entries, each with four text values: an image URL, a background, an image
 * description and a target URL. Setters store the reference they are given and getters return that
 * same reference, so no copy is made.
 */
package com.dralalix.juba.bean;

import java.util.List;

public class Game {

    private List<GameListBean> gameList;

    public List<GameListBean> getGameList() {
        return gameList;
    }

    public void setGameList(List<GameListBean> gameList) {
        this.gameList = gameList;
    }

    /**
     * Static nested, so entries can be built without a Game instance; fields never set stay null.
     */
    public static class GameListBean {
        private String imgUrl;
        private String background;
        private String imgDesc;
        private String toUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getImgDesc() {
            return imgDesc;
        }

        public void setImgDesc(String imgDesc) {
            this.imgDesc = imgDesc;
        }

        public String getToUrl() {
            return toUrl;
        }

        public void setToUrl(String toUrl) {
            this.toUrl = toUrl;
        }
    }
}
