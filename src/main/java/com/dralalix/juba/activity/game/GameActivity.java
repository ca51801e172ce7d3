/*
 * Shows a list of games and opens the one the user taps in LinkActivity. onInitView sets up the
 * RecyclerView and adapter, then asks the presenter for the games. success stores the list and
 * hands it to the adapter. The click handler reads the title and link from that same stored list.
 */
package com.dralalix.juba.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.LinkActivity;
import com.dralalix.juba.activity.game.adapter.GameAdapter;
import com.dralalix.juba.activity.game.contact.GameContact;
import com.dralalix.juba.activity.game.impl.GamePresenterImp;
import com.dralalix.juba.activity.game.model.GameModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Game;
import com.dralalix.juba.utils.ToastUtils;

import java.util.List;

public class GameActivity extends BaseActivity<GameModel, GamePresenterImp> implements GameContact.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private GameAdapter gameAdapter;
    /**
     * This is the same list the adapter displays, so adapter positions index straight into it.
     */
    private List<Game.GameListBean> gameList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        setStringTitle(getString(R.string.game));

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        gameAdapter = new GameAdapter();
        recyclerview.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(this);
        // The presenter is called last, after the adapter exists, because its success callback
        // writes into gameAdapter.
        mPresenter.getGame();
    }


    @Override
    public void success(Game game) {
        gameList = game.getGameList();
        gameAdapter.setNewData(gameList);
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, LinkActivity.class);
        // The title comes from the item's image description and the URL from its target link; they
        // are passed under the title and url extras that LinkActivity receives.
        intent.putExtra("title",gameList.get(position).getImgDesc());
        intent.putExtra("url",gameList.get(position).getToUrl());
        startActivity(intent);
    }
}
