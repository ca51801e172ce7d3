/*
 * Offers actions on another user whose id comes from the intent: editing a remark name, reporting
 * with one of six fixed reasons, and unfollowing when the caller says that user is followed.
 * Dialogs are created on first use and then reused. Their callbacks, reportSubmit and doConfirm,
 * pass requests to the presenter, whose replies arrive in reportSuccess, unFocusSuccess or
 * showErrorWithStatus. A remark_name event on the bus updates the shown name while the screen is
 * registered.
 */
package com.dralalix.juba.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.contact.MoreContact;
import com.dralalix.juba.activity.account.impl.MorePresenterImp;
import com.dralalix.juba.activity.account.model.MoreModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.Report;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.dialog.QuickTipsDialog;
import com.dralalix.juba.dialog.ReportDialog;
import com.dralalix.juba.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreActivity extends BaseActivity <MoreModel,MorePresenterImp> implements ReportDialog.ReportOnClickListener, MoreContact.View,QuickTipsDialog.ClickListenerInterface {

    @BindView(R.id.tv_remarkName)
    TextView tvRemarkName;
    @BindView(R.id.clear)
    Button clear;

    private ReportDialog reportDialog;
    private List<Report> list = new ArrayList<>();
    /**
     * Follow state from the caller. It is read only once, to decide whether the unfollow button
     * starts out visible.
     */
    private Boolean isFocus;
    private QuickTipsDialog quickTipsDialog;
    /**
     * Id of the user the actions target, 0 when the extra is absent. It is sent with the remark,
     * report and unfollow requests.
     */
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }
    @Override
    protected BaseView getView() {
        return this;
    }
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.more));
        EventBus.getDefault().register(this);
        isFocus = getIntent().getBooleanExtra("isFocus",false);
        id = getIntent().getIntExtra("userId",0);
        String remarkName = getIntent().getStringExtra("name");
        // An empty or missing name leaves the layout's default text in place.
        if(!TextUtils.isEmpty(remarkName)){
            tvRemarkName.setText(remarkName);
        }
        if (isFocus){
            clear.setVisibility(View.VISIBLE);
        }
        // The report reasons, each starting unselected. The list is built once and handed to the
        // report dialog when that dialog is first created.
        list.add(new Report("欺诈(酒托)",false));
        list.add(new Report("色情骚扰",false));
        list.add(new Report("广告",false));
        list.add(new Report("其他违规",false));
        list.add(new Report("违法行为",false));
        list.add(new Report("其他",false));
    }

    @OnClick({R.id.rl_remarkName, R.id.rl_report, R.id.clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_remarkName:
                Intent remarkName = new Intent(this,UpdateRemarkNameActivity.class);
                remarkName.putExtra("id",id);
                startActivity(remarkName);
                break;
            case R.id.rl_report:
                // Created on the first tap only, so its list and listener are set once and later
                // taps reopen the same dialog.
                if (reportDialog == null){
                    reportDialog = new ReportDialog(this,list);
                    reportDialog.setClicklistener(this);
                }
                reportDialog.show();
                break;
            case R.id.clear:
                if (quickTipsDialog == null){
                    quickTipsDialog = new QuickTipsDialog(this);
                    // The text and listener are set only at creation, before the first show.
                    quickTipsDialog.setMsgText("取消关注吗？");
                    quickTipsDialog.setRightBtnText("确定");
                    quickTipsDialog.setClicklistener(this);
                }
                quickTipsDialog.show();
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRemarkName(MessageEvent event){
        if (event == null) return;
        // Only remark_name events are handled; their content becomes the shown name.
        if ("remark_name".equals(event.getMessage())){
            tvRemarkName.setText(event.getContent());
        }
    }

    @Override
    public void reportSubmit(String msg) {
        // Sends the signed-in user's id as reporter, the target id and the chosen text, then
        // closes the dialog without waiting for the reply.
        mPresenter.submitReport(UserInfo.getInstance().getUserInfo().getId(),id,msg);
        reportDialog.dismiss();
    }

    @Override
    public void reportSuccess() {
        ToastUtils.showToast(MoreActivity.this,"感谢您的积极举报，我们会郑重处理，对违规行为绝不姑息。");
    }

    @Override
    public void unFocusSuccess() {
        // Announces the change with content "0" and hides the button so the action cannot be
        // repeated from this screen.
        EventBus.getDefault().post(new MessageEvent("foucsstatus","0"));
        clear.setVisibility(View.GONE);
    }

    @Override
    public void showErrorWithStatus(String message) {
        ToastUtils.showToast(this,message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void doConfirm() {
        // Sends the unfollow request and closes the prompt at once. The button disappears only
        // when the presenter reports success.
        mPresenter.unfocused(id);
        quickTipsDialog.dismiss();
    }
}
