/*
 * Lets the user review the store of an order. onInitView sets up a four-column grid of store tags
 * and requests the review info; success stores that info and fills the header and the grid.
 * Tapping a tag flips its shown flag, the radio group sets like, and the rating bar sets start.
 * next checks the comment text and sends the chosen tag ids along with those values. On success
 * the screen posts an event, then closes OlderDetailsActivity and itself.
 */
package com.dralalix.juba.activity.older;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.older.adapter.StayEvaluateAdapter;
import com.dralalix.juba.activity.older.contact.StayEvaluateContact;
import com.dralalix.juba.activity.older.impl.StayEvaluatePresenterImp;
import com.dralalix.juba.activity.older.model.StayEvaluateModel;
import com.dralalix.juba.base.ActivityManager;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.EvaluateInfo;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.utils.StatusBarUtils;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.widget.CircleImageView;
import com.dralalix.juba.widget.RatingBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StayEvaluateActivity extends BaseActivity<StayEvaluateModel, StayEvaluatePresenterImp> implements StayEvaluateContact.View, BaseQuickAdapter.OnItemClickListener, RadioGroup.OnCheckedChangeListener, RatingBar.OnRatingChangeListener {


    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.iv_store_icon)
    ImageView ivStoreIcon;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.et_content)
    EditText etContent;


    private StayEvaluateAdapter stayEvaluateAdapter;
    /**
     * Set by success. onItemClick toggles entries here, and next reads their shown flags.
     */
    private List<EvaluateInfo.StoreMarksBean> storeMarks;
    /**
     * 1 for the love choice and 2 for the other radio button; it stays 1 until the user changes
     * it.
     */
    private int like = 1;
    /**
     * Whole stars from the rating bar; it is 1 until the rating changes.
     */
    private int start = 1;
    private EvaluateInfo evaluateInfo1;
    private String orderNo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_stay_evaluate;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * Overridden with an empty body, which replaces whatever the base class does here. The status
     * bar is coloured in onInitView instead.
     */
    @Override
    protected void initBar() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.evaluate));
        setRightTest("提交");
        setRightColor(getResources().getColor(R.color.verify_code));
        StatusBarUtils.setWindowStatusBarColor(this, android.R.color.white);
        orderNo = getIntent().getStringExtra("orderNo");
        stayEvaluateAdapter = new StayEvaluateAdapter();
        stayEvaluateAdapter.setOnItemClickListener(this);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerview.setAdapter(stayEvaluateAdapter);
        // The reply fills the screen through success.
        mPresenter.getOlderCommentInfo(orderNo);
        radioGroup.setOnCheckedChangeListener(this);
        ratingBar.setOnRatingChangeListener(this);


    }

    @Override
    protected void next() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "评论内容不能为空！");
            return;
        }
        // Length is counted in chars on the trimmed text, so "  abcde " (5 chars) is refused.
        if (content.length() < 6) {
            ToastUtils.showToast(this, "评论内容不能少于6个字喲！");
            return;
        }
        // Nothing is sent until success() has set storeMarks and evaluateInfo1.
        if (evaluateInfo1 == null) {
            return;
        }
        // Each shown tag's id is followed by a comma. Tags 3 and 7 give "3,7,", and no selection
        // gives an empty string.
        StringBuilder idsStr = new StringBuilder();
        for (EvaluateInfo.StoreMarksBean storeMark : storeMarks) {
            if (storeMark.getShow()) {
                idsStr.append(storeMark.getId());
                idsStr.append(",");
            }
        }
        // start and like are sent as the rating bar and radio group last set them, or as their
        // defaults.
        mPresenter.submitComment(idsStr.toString(), content, orderNo, evaluateInfo1.getStoreNo(), start, like, User.getInstance().getId());

    }

    @Override
    public void success(EvaluateInfo evaluateInfo) {
        // Kept for the store number that next sends with the comment.
        evaluateInfo1 = evaluateInfo;
        Glide.with(this).load(evaluateInfo1.getIcon()).into(ivIcon);
        Glide.with(this).load(evaluateInfo1.getImageUrl()).into(ivStoreIcon);
        tvStoreName.setText(evaluateInfo1.getStoreName());
        storeMarks = evaluateInfo1.getStoreMarks();
        stayEvaluateAdapter.setNewData(storeMarks);
    }

    @Override
    public void submitCommentSuccess() {
        ToastUtils.showToast(this, "评价成功！");
        // The event carries orderNo so that listeners can update that order, and the details
        // screen is closed along with this one.
        EventBus.getDefault().post(new MessageEvent("evaluateStatus", orderNo));
        ActivityManager.finishSingleActivityByClass(OlderDetailsActivity.class);
        this.finish();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the tapped tag's shown flag and redisplays the list. This can only run after
        // success, since the grid has no items before storeMarks is set.
        if (storeMarks.get(position).getShow()) {
            storeMarks.get(position).setShow(false);
        } else {
            storeMarks.get(position).setShow(true);
        }
        stayEvaluateAdapter.setNewData(storeMarks);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other button id leaves like unchanged.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_love:
                like = 1;
                break;
            case R.id.rb_nolove:
                like = 2;
                break;
        }
    }

    @Override
    public void onRatingChange(float RatingCount) {
        // The cast drops the fraction, so 3.5 becomes 3.
        start = (int) RatingCount;
    }
}
