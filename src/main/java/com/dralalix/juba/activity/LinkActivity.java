/*
 * Shows a web page in an AgentWeb view that fills llView, with the title and address taken from
 * the launching intent.
 */
package com.dralalix.juba.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dralalix.juba.R;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.just.agentweb.AgentWeb;

/**
 * 网页（轮播图、游戏）：extra "title" 为标题，"url" 为地址。
 */
public class LinkActivity extends BaseActivity {

    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.ll_view)
    LinearLayout llView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shard;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getIntent().getStringExtra("title"));
        // useDefaultIndicator adds AgentWeb's progress bar, and ready().go starts loading the URL
        // at once, during view setup.
        AgentWeb.with(this).setAgentWebParent(llView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().createAgentWeb().ready()
                .go(getIntent().getStringExtra("url"));
    }

    @Override
    protected BaseView getView() {
        // This screen implements no BaseView callbacks, so it hands the base class null.
        return null;
    }
}
