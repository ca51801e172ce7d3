/*
 * Shows a group purchase order for confirmation, lets the user pick a voucher and submits the
 * order. onInitView reads the GroupPurchaseInfo from the "PurchaseInfo" extra and fills the views.
 * The rl_voucher click opens UserVoucherActivity, and onActivityResult stores the chosen voucher
 * and recomputes the amount shown. The older click sends the order through the presenter, whose
 * confirmOlder callback opens PayActivity. groupPurchaseInfo and vouchersBean are the state these
 * steps share.
 */
package com.dralalix.juba.activity.older;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.UserVoucherActivity;
import com.dralalix.juba.activity.older.contact.ConfirmOlderContact;
import com.dralalix.juba.activity.older.impl.ConfirmOlderPresenterImp;
import com.dralalix.juba.activity.older.model.ConfirmOlderModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.ConfirmOlder;
import com.dralalix.juba.bean.GroupPurchaseInfo;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.bean.UserVoucher;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.utils.Utils;

import java.math.BigDecimal;

public class ConfirmOlderActivity extends BaseActivity<ConfirmOlderModel, ConfirmOlderPresenterImp> implements ConfirmOlderContact.View {


    @BindView(R.id.tv_setMealName)
    TextView tvTitle;
    @BindView(R.id.tv_icon)
    ImageView tvIcon;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_voucher_price)
    TextView tvVoucherPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv_groupRefund)
    TextView tvGroupRefund;

    /**
     * Null until a voucher comes back from UserVoucherActivity; while it is null the order is
     * submitted with voucher id -1.
     */
    private UserVoucher.VouchersBean vouchersBean;
    /**
     * Set in onInitView and read by every later click and result handler.
     */
    private GroupPurchaseInfo groupPurchaseInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_older;

    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.confirm_older));
        // If the extra is missing, groupPurchaseInfo is null and the next line throws.
        groupPurchaseInfo = (GroupPurchaseInfo) getIntent().getSerializableExtra("PurchaseInfo");
        // Without a group purchase, the views keep their layout defaults.
        if (groupPurchaseInfo.getGroupPurchase() != null) {
            tvTitle.setText(groupPurchaseInfo.getGroupPurchase().getStoreName());
            tvStorename.setText(groupPurchaseInfo.getGroupPurchase().getTitle());
            tvStoreName.setText(groupPurchaseInfo.getGroupPurchase().getSetMealName());
            tvTime.setText(Utils.getDateStr(groupPurchaseInfo.getGroupPurchase().getBeginTime()) + "--" + Utils.getDateStr(groupPurchaseInfo.getGroupPurchase().getEndTime()));
            // Sex code 1 selects the men's price; any other value selects the women's price.
            if (1 == UserInfo.getInstance().getUserInfo().getSex()) {
                tvPayment.setText("￥" + groupPurchaseInfo.getGroupPurchase().getManPrice().toString());
            } else {
                tvPayment.setText("￥" + groupPurchaseInfo.getGroupPurchase().getWomenPrice().toString());
            }
            // Copies the text just set on tvPayment, so this must follow the price branch.
            tvPrice.setText(tvPayment.getText());
            price.setText("实付款：" + tvPayment.getText());
            tvGroupRefund.setText(groupPurchaseInfo.getGroupPurchase().getGroupRefund());
            // A group purchase without an album entry shows no image.
            if (!groupPurchaseInfo.getGroupAlbums().isEmpty()) {
                Glide.with(this).load(groupPurchaseInfo.getGroupAlbums().get(0).getImageUrl()).into(tvIcon);
            }
        }

    }


    @OnClick({R.id.older, R.id.rl_voucher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.older:
                // Both click branches need getGroupPurchase to be non-null.
                mPresenter.olderPay(User.getInstance().getId(), groupPurchaseInfo.getGroupPurchase().getId(), vouchersBean == null ? -1 : vouchersBean.getId());
                break;
            case R.id.rl_voucher:
                Intent intent = new Intent(this, UserVoucherActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("groupPurchaseId", groupPurchaseInfo.getGroupPurchase().getId());
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is handled, whatever requestCode or resultCode is. It must carry a
        // "vouchersBean" extra, because the voucher is dereferenced right after.
        if (data != null) {
            vouchersBean = (UserVoucher.VouchersBean) data.getSerializableExtra("vouchersBean");
            BigDecimal decimal = null;
            // The price is chosen by the user's sex, as shown, and the discount is subtracted
            // even for type 0, so getDicountCount must not be null.
            if (1 == UserInfo.getInstance().getUserInfo().getSex()) {
                decimal = groupPurchaseInfo.getGroupPurchase().getManPrice().subtract(vouchersBean.getDicountCount());
            } else {
                decimal = groupPurchaseInfo.getGroupPurchase().getWomenPrice().subtract(vouchersBean.getDicountCount());
            }
            // Type 0 is labelled as a free-order voucher, and the payable amount is fixed at 0.01
            // yuan whatever the computed difference.
            if (vouchersBean.getVoucherType() == 0) {
                tvVoucherPrice.setText("免单券");
                price.setText("实付款：" +  "0.01元");
                tvPrice.setText("实付款：" +  "0.01元");
            } else {
                // stripTrailingZeros drops the scale, so a discount of 10.00 shows as "￥10" and
                // 5.50 as "￥5.5".
                tvVoucherPrice.setText("￥" + vouchersBean.getDicountCount().stripTrailingZeros().toPlainString());
                // Only a negative difference is clamped to 0.01 yuan. A price of 88.00 minus 10
                // shows "￥78.00", while 10.00 minus 10 gives 0.00, which is not below zero and
                // shows "实付款：￥0.00".
                if(decimal.doubleValue() < 0){
                    price.setText("实付款：" +  "0.01元");
                    tvPrice.setText("实付款：" +  "0.01元");
                }else{
                    price.setText("实付款：￥" + decimal.toString());
                    tvPrice.setText("￥" + decimal.toString());
                }


            }
        }
    }

    @Override
    public void confirmOlder(ConfirmOlder confirmOlder) {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("olderPay", confirmOlder);
        intent.putExtra("type", "ConfirmOlderActivity");
        startActivity(intent);
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
