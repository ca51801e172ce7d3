/*
 * Runs the account tab: it shows the signed-in user's profile, counters and partner label, and
 * routes taps on its menu entries to other screens. Data flows from mPresenter.getUserInfo,
 * requested when the tab becomes visible and on each resume, back into userInfo, or into
 * showErrorWithStatus on failure. EventBus is registered in onInitView and unregistered in
 * onDestroy so refreshUser can apply nickname, avatar or full-refresh messages sent from
 * elsewhere. Two dialogs are created lazily and kept in fields; their callbacks ok and doConfirm
 * dismiss them and then dial the service number or open real-name verification.
 */
package com.dralalix.juba.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.Integral.IntegralActivity;
import com.dralalix.juba.activity.account.FocusListActivity;
import com.dralalix.juba.activity.account.PersonalCenterActivity;
import com.dralalix.juba.activity.account.UserVoucherActivity;
import com.dralalix.juba.activity.game.GameActivity;
import com.dralalix.juba.activity.message.MessageTypeActivity;
import com.dralalix.juba.activity.older.OlderListActivity;
import com.dralalix.juba.activity.older.RefundOlderActivity;
import com.dralalix.juba.activity.partner.RecruitPartnerActivity;
import com.dralalix.juba.activity.partner.TribePartnerActivity;
import com.dralalix.juba.activity.setting.RealNameActivity;
import com.dralalix.juba.activity.setting.SettingActivity;
import com.dralalix.juba.activity.shard.ShardActivity;
import com.dralalix.juba.activity.shard.StoreLoadActivity;
import com.dralalix.juba.base.BaseFragment;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.dialog.PhoneDialog;
import com.dralalix.juba.dialog.QuickTipsDialog;
import com.dralalix.juba.fragment.contact.AccountContact;
import com.dralalix.juba.fragment.impl.AccountPersenterImp;
import com.dralalix.juba.fragment.model.AccountModel;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.utils.Utils;
import com.dralalix.juba.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The BaseFragment type arguments pick the model and presenter; mPresenter, mActivity and mContext
 * used below are inherited, not declared here.
 */
public class AccountFragment extends BaseFragment<AccountModel, AccountPersenterImp> implements AccountContact.View, PhoneDialog.PhotoClickListenerInterface, QuickTipsDialog.ClickListenerInterface {
    /**
     * ButterKnife binds these by id; several ids are generic, so the field names give the role:
     * toobar is the toolbar, imageView4 the avatar, textView6 the nickname and textView7 the
     * account ID.
     */
    @BindView(R.id.toobar)
    ConstraintLayout mToolbar;
    @BindView(R.id.imageView4)
    CircleImageView icon;
    @BindView(R.id.textView6)
    TextView tvName;
    @BindView(R.id.textView7)
    TextView userAccount;
    @BindView(R.id.tv_fans)
    TextView fansNum;
    @BindView(R.id.tv_focus)
    TextView focusNum;
    @BindView(R.id.tv_image_talk)
    TextView imageTalkNum;
    @BindView(R.id.tv_voucher)
    TextView voucherNum;
    @BindView(R.id.tv_partner)
    TextView tvPartner;
    @BindView(R.id.tv_integral)
    TextView integral;
    /**
     * Both dialogs are built on first use and reused on later taps; ok and doConfirm dismiss them
     * through these fields.
     */
    private PhoneDialog phoneDialog;
    private QuickTipsDialog quickTipsDialog;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A fetch is made only when the tab becomes visible; hiding it does nothing.
        if (isVisibleToUser) {
            mPresenter.getUserInfo(User.getInstance().getId());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on each resume so counts and name are current after returning from screens
        // opened below, such as settings or real-name verification.
        mPresenter.getUserInfo(User.getInstance().getId());

    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    /**
     * Left empty: loading happens in setUserVisibleHint and onResume instead.
     */
    @Override
    protected void lazyData() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        // Lets ImmersionBar offset the toolbar so it sits below the status bar.
        ImmersionBar.setTitleBar(getActivity(), mToolbar);
        // Pairs with the unregister in onDestroy; without this, refreshUser receives no events.
        EventBus.getDefault().register(this);
    }


    /**
     * One handler for every listed id; each id has its own case below, most of which just start an
     * activity, some with extras.
     */
    @OnClick({R.id.iv_setting, R.id.personal, R.id.rl_store, R.id.rl_shard, R.id.rl_game, R.id.rl_partner, R.id.rl_voucher, R.id.rl_message, R.id.rl_older, R.id.rl_fen, R.id.rl_phone, R.id.ll_pendingPay, R.id.ll_pendingGroup, R.id.ll_pendingUse, R.id.ll_pendingEvaluate, R.id.ll_refund, R.id.ll_talk, R.id.ll_link, R.id.ll_fans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_store:
                startActivity(new Intent(getActivity(), StoreLoadActivity.class));
                break;
            case R.id.rl_shard:
                startActivity(new Intent(getActivity(), ShardActivity.class));
                break;
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.personal:
                Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                // Opens the personal center for the signed-in user, taking the id from the
                // UserInfo singleton; the ll_talk case below does the same.
                intent.putExtra("userId", UserInfo.getInstance().getUserInfo().getId());
                startActivity(intent);
                break;
            case R.id.rl_game:
                startActivity(new Intent(getActivity(), GameActivity.class));
                break;
            case R.id.rl_partner:
                // Partner features need status 2; any other status shows the tips dialog, whose
                // confirm button leads to RealNameActivity through doConfirm.
                if (2 == UserInfo.getInstance().getUserInfo().getStatus()) {
                    // Partner status strings: 0, 2 and 3 set the open-group label and open
                    // RecruitPartnerActivity, 1 sets the partner label and opens
                    // TribePartnerActivity, 4 only toasts that review is in progress, and any
                    // other value does nothing.
                    switch (UserInfo.getInstance().getUserInfo().getPartnerStatus()) {
                        case "0":
                            tvPartner.setText("我要开团");
                            startActivity(new Intent(getActivity(), RecruitPartnerActivity.class));
                            break;
                        case "1":
                            tvPartner.setText("部落合伙人");
                            startActivity(new Intent(getActivity(), TribePartnerActivity.class));
                            break;
                        case "2":
                            tvPartner.setText("我要开团");
                            startActivity(new Intent(getActivity(), RecruitPartnerActivity.class));
                            break;
                        case "3":
                            tvPartner.setText("我要开团");
                            startActivity(new Intent(getActivity(), RecruitPartnerActivity.class));
                            break;
                        case "4":
                            ToastUtils.showToast(mActivity, "系统审核中...");
                            break;
                    }
                } else {
                    // Built once with outside touches ignored, so tapping beside it does not close
                    // it; the confirm button reaches doConfirm.
                    if (null == quickTipsDialog) {
                        quickTipsDialog = new QuickTipsDialog(mActivity);
                        quickTipsDialog.setCanceledOnTouchOutside(false);
                        quickTipsDialog.setClicklistener(AccountFragment.this);
                        quickTipsDialog.setMsgText("您还未实名认证！");
                        quickTipsDialog.setRightBtnText("去认证");
                    }
                    quickTipsDialog.show();

                }


                break;
            case R.id.rl_voucher:
                Intent intent2 = new Intent(getActivity(), UserVoucherActivity.class);
                // The type extra picks what the target shows; vouchers pass 1, and
                // FocusListActivity gets 1 from the fans entry and 0 from ll_link.
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
            case R.id.rl_message:
                startActivity(new Intent(getActivity(), MessageTypeActivity.class));
                break;
            case R.id.ll_fans:
                Intent intent5 = new Intent(getActivity(), FocusListActivity.class);
                intent5.putExtra("type", 1);
                startActivity(intent5);
                break;
            case R.id.ll_link:
                Intent intent6 = new Intent(getActivity(), FocusListActivity.class);
                intent6.putExtra("type", 0);
                startActivity(intent6);
                break;
            case R.id.rl_older:


                // OlderListActivity receives the tab index in the postion extra: 0 here, then 1 to
                // 4 from the pending pay, group, use and evaluate entries below.
                Intent intent3 = new Intent(getActivity(), OlderListActivity.class);
                intent3.putExtra("postion", 0);
                startActivity(intent3);
                break;
            case R.id.rl_fen:
                startActivity(new Intent(getActivity(), IntegralActivity.class));
                break;

            case R.id.rl_phone:
                // Created once with this fragment as listener; its ok callback dismisses it and
                // places the call.
                if (null == phoneDialog) {
                    phoneDialog = new PhoneDialog(getActivity());
                    phoneDialog.setClicklistener(AccountFragment.this);
                    phoneDialog.setPhone("13900000000");
                }
                phoneDialog.show();
                break;
            case R.id.ll_pendingPay:
                Intent intent6_1 = new Intent(getActivity(), OlderListActivity.class);
                intent6_1.putExtra("postion", 1);
                startActivity(intent6_1);
                break;
            case R.id.ll_pendingGroup:
                Intent intent7_1 = new Intent(getActivity(), OlderListActivity.class);
                intent7_1.putExtra("postion", 2);
                startActivity(intent7_1);
                break;
            case R.id.ll_pendingUse:
                Intent intent8_1 = new Intent(getActivity(), OlderListActivity.class);
                intent8_1.putExtra("postion", 3);
                startActivity(intent8_1);
                break;
            case R.id.ll_pendingEvaluate:
                Intent intent9_1 = new Intent(getActivity(), OlderListActivity.class);
                intent9_1.putExtra("postion", 4);
                startActivity(intent9_1);
                break;
            case R.id.ll_refund:
                Intent intent10_1 = new Intent(getActivity(), RefundOlderActivity.class);
                startActivity(intent10_1);
                break;
            case R.id.ll_talk:
                Intent intent11_1 = new Intent(getActivity(), PersonalCenterActivity.class);
                intent11_1.putExtra("userId", UserInfo.getInstance().getUserInfo().getId());
                startActivity(intent11_1);
                break;
        }
    }

    /**
     * MAIN thread mode lets the handler touch views directly. success_refresh_user refetches
     * everything, nick_name puts the event content straight into the name view, and uploadicon
     * loads the content as the avatar source with Glide; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(MessageEvent event) {
        if (event == null) {
            return;
        }

        if ("success_refresh_user".equals(event.getMessage())) {
            mPresenter.getUserInfo(User.getInstance().getId());
        } else if ("nick_name".equals(event.getMessage())) {
            tvName.setText(event.getContent());
        } else if ("uploadicon".equals(event.getMessage())) {

            Glide.with(mContext).load(event.getContent()).into(icon);


        }

    }


    /**
     * Fills the header from the fetched data; a null nickname shows placeholder text, while an
     * empty string is shown as it is.
     */
    @Override
    public void userInfo(UserInfo info) {


        if (null == info.getUserInfo().getNickname()) {
            tvName.setText("未设置");
        } else {
            tvName.setText(info.getUserInfo().getNickname());
        }
        userAccount.setText("ID:" + info.getUserInfo().getUserAccount());
        // Concatenating with an empty string turns each count into text, so setText never treats a
        // number as a string resource id.
        fansNum.setText("" + info.getFansNum());
        focusNum.setText("" + info.getFocusNum());
        imageTalkNum.setText("" + info.getImageTalkNum());
        voucherNum.setText(info.getVoucherNum() + "张");
        integral.setText("" + info.getUserInfo().getIntegral());
        // An empty or null icon URL leaves the current avatar in place rather than clearing it.
        if (!TextUtils.isEmpty(info.getUserInfo().getIcon())) {
            Glide.with(mActivity).load(info.getUserInfo().getIcon()).into(icon);
        }

        // Reads the partner status from the UserInfo singleton, not from info; only 0, 1 and 2
        // change the label here, so 3, 4 or any other value keep the current text.
        switch (UserInfo.getInstance().getUserInfo().getPartnerStatus()) {
            case "0":
                tvPartner.setText("我要开团");
                break;
            case "1":
                tvPartner.setText("部落合伙人");
                break;
            case "2":
                tvPartner.setText("我要开团");
                break;
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // Presenter errors are shown as a toast with the message as given.
        ToastUtils.showToast(mActivity, msg);
    }

    /**
     * PhoneDialog callback; phoneDialog is set by then, because this fragment shows it only from
     * the rl_phone case, which creates it first.
     */
    @Override
    public void ok() {
        phoneDialog.dismiss();

        Utils.callPhone("13900000000", mActivity);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the fragment is destroyed, matching the register in
        // onInitView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * QuickTipsDialog confirm: closes the prompt, then opens real-name verification.
     */
    @Override
    public void doConfirm() {

        quickTipsDialog.dismiss();

        startActivity(new Intent(mActivity, RealNameActivity.class));

    }


}
