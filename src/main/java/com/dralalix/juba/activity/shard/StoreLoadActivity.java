/*
 * Shows a fixed store page in an AgentWeb view that fills llView, under the store title. Unlike
 * ShardActivity, it adds no JavaScript bridge and keeps no reference to the AgentWeb instance
 * after starting the load.
 */
package com.dralalix.juba.activity.shard;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.dralalix.juba.R;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;

public class StoreLoadActivity extends BaseActivity {

    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.ll_view)
    LinearLayout llView;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.shard_store));
        AgentWeb.with(this).setAgentWebParent(llView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().createAgentWeb().ready()
                .go("http://www.share-portal.example/Share/store.html");
    }
    @Override
    protected int getLayoutId() {
        // Reuses ShardActivity's layout, so that layout must hold the container and ll_view ids
        // that the BindView fields expect.
        return R.layout.activity_shard;
    }

    @Override
    protected BaseView getView() {
        return null;
    }
}
