/*
 * Introductory screen for recruiting partners, with a single action: a tap on tv_next opens
 * RecruitPartnerInfoActivity and then finishes this screen, so Back from the form does not return
 * here.
 */
package com.dralalix.juba.activity.partner;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.dralalix.juba.R;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;

public class RecruitPartnerActivity extends BaseActivity {

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.recruit_partner));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_partner;
    }

    @Override
    protected BaseView getView() {
        // Returns null because this class extends BaseActivity without model or presenter types.
        return null;
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        startActivity(new Intent(RecruitPartnerActivity.this, RecruitPartnerInfoActivity.class));
        finish();
    }
}
