/*
 * Shows a refund result screen. Its one button tells other screens to refresh the order list and
 * then closes this screen.
 */
package com.dralalix.juba.activity.older;

import android.os.Bundle;

import butterknife.OnClick;

import com.dralalix.juba.R;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class RefundOlderResultActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refundolder_result;
    }

    @Override
    protected BaseView getView() {
        // Returns null, since this screen is declared without model or presenter types.
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.refund_older_result));
    }

    @OnClick(R.id.return_older)
    public void onViewClicked() {
       // Screens subscribed on EventBus receive the "olderlist" message before this one finishes.
       EventBus.getDefault().post(new MessageEvent("olderlist"));
       this.finish();
    }
}
