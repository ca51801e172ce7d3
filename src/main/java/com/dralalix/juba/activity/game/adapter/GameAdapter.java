/*
 * Binds each game entry to a list_game row: two images loaded with Glide, plus a title text.
 */
package com.dralalix.juba.activity.game.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.Game;

public class GameAdapter extends BaseQuickAdapter<Game.GameListBean, BaseViewHolder> {

    public GameAdapter() {
        super(R.layout.list_game);
    }

    @Override
    protected void convert(BaseViewHolder helper, Game.GameListBean item) {
        // The image URL fills iv_image and the background URL fills iv_bg; the image description
        // doubles as the row title.
        Glide.with(mContext).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.iv_image));
        Glide.with(mContext).load(item.getBackground()).into((ImageView) helper.getView(R.id.iv_bg));
        helper.setText(R.id.tv_title,item.getImgDesc());
    }
}
