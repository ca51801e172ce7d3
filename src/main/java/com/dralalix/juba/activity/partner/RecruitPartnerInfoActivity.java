/*
 * A form for applying as a partner. Name and mobile are filled in from UserInfo, the region comes
 * from JDCityPicker, and the bank arrives as an EventBus event after BankListActivity. Two photos
 * are taken through TakePhoto, and each one follows this path: capture into imageUri, takeSuccess,
 * Luban compression, preview in its slot, then presenter.getFile uploads it. The presenter reports
 * upload progress through progress() and the final URL through imageUrl(), which stores the URL in
 * map. On submit the text fields are checked and sent to partnerApply together with bankCard's id
 * and the stored URLs, and success() closes the screen.
 */
package com.dralalix.juba.activity.partner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.partner.contact.RecruitPartnerInfoContact;
import com.dralalix.juba.activity.partner.impl.RecruitPartnerInfoPresenterImp;
import com.dralalix.juba.activity.partner.model.RecruitPartnerInfoModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Bank;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.widget.CustomView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description: 招募合伙人
 */
public class RecruitPartnerInfoActivity extends BaseActivity<RecruitPartnerInfoModel, RecruitPartnerInfoPresenterImp> implements TakePhoto.TakeResultListener,
        InvokeListener, RecruitPartnerInfoContact.View {

    @BindView(R.id.tv_cityPicker)
    TextView tvCityPicker;
    @BindView(R.id.tv_selectBank)
    TextView tvSelectBank;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.customView1)
    CustomView customView1;
    @BindView(R.id.customView2)
    CustomView customView2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_cardNumber)
    EditText etCardNumber;
    private TakePhoto takePhoto;
    /**
     * Saved when the permission check returns WAIT, so that onRequestPermissionsResult can resume
     * the pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * The capture target: a file in /temp/ under external storage, named by the time in
     * milliseconds at init. Every capture in this activity instance reuses this same URI.
     */
    private Uri imageUri;
    private JDCityPicker cityPicker;
    /**
     * Holds the uploaded URLs under the keys "idCardImg" and "bankCardImg", filled by imageUrl. A
     * key that has not been filled gives null to partnerApply.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Which image slot the next capture fills: 1 for the ID card image, 2 for the bank card image.
     * It is set before each capture and read when the capture comes back; the slot then travels
     * with the compression and the upload.
     */
    private int type;
    /**
     * The bank most recently chosen through refreshBankName; submit sends its id.
     */
    private Bank.BankListBean bankCard;
    /**
     * These match the values of type: 1 for the first slot and 2 for the second.
     */
    private final static int IMAGEONE = 1;
    private final static int IMAGETOW = 2;


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.recruit_partner));

        // Needed for refreshBankName to receive events. onDestroy unregisters it.
        EventBus.getDefault().register(this);

        cityPicker = new JDCityPicker();
        cityPicker.init(this);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The "/" separator matters because submit splits on it. For example, "P/C/D"
                // becomes ["P","C","D"].
                tvCityPicker.setText(province.getName() + "/" + city.getName() + "/" + district.getName());

            }
        });

        takePhoto = getTakePhoto();
        // TakePhoto restores its own state here; onSaveInstanceState saves it.
        takePhoto.onCreate(savedInstanceState);
        imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg"));

        tvName.setText(UserInfo.getInstance().getUserInfo().getUserName());
        etMobile.setText(UserInfo.getInstance().getUserInfo().getMobile());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partneri_nfo;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @OnClick({R.id.tv_cityPicker, R.id.tv_selectBank, R.id.tv_submit, R.id.rl_img1, R.id.rl_img2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cityPicker:
                // Hides the keyboard before the picker opens. This needs a focused view with a
                // window token.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                cityPicker.showCityPicker();
                break;
            case R.id.tv_selectBank:
                // The chosen bank comes back through EventBus to refreshBankName, not as an
                // activity result.
                startActivity(new Intent(RecruitPartnerInfoActivity.this, BankListActivity.class));
                break;
            case R.id.rl_img1:
                type = 1;
                camera();
                break;
            case R.id.rl_img2:
                type = 2;
                camera();
                break;
            case R.id.tv_submit:
                String mobile = etMobile.getText().toString().trim();
                // This local variable hides the cityPicker field within this case.
                String cityPicker = tvCityPicker.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                String name = tvName.getText().toString().trim();
                String cardNumber = etCardNumber.getText().toString().trim();
                String bankName = tvSelectBank.getText().toString().trim();
                // The fields are checked in this order. The first empty one shows its toast and
                // stops the submit.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(this, "请输入姓名！");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast(this, "请输入手机号！");
                    return;
                }
                if (TextUtils.isEmpty(cityPicker)) {
                    ToastUtils.showToast(this, "请选择地区！");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast(this, "请输入详细地址！");
                    return;
                }
                if (TextUtils.isEmpty(cardNumber)) {
                    ToastUtils.showToast(this, "银行卡号不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(bankName)) {
                    ToastUtils.showToast(this, "请选择开户银行！");
                    return;
                }
                // Only the province (areas[0]) and the city (areas[1]) are sent, and the district is
                // dropped. Example: "A/B/C" sends "A" and "B".
                String[] areas = cityPicker.split("/");
                mPresenter.partnerApply(mobile, areas[0], areas[1], address, name, cardNumber, bankCard.getId(), map.get("idCardImg"), map.get("bankCardImg"));
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread so the TextView can be updated. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBankName(Bank.BankListBean bankCard) {
        if (bankCard != null) {
            this.bankCard = bankCard;
            tvSelectBank.setText(bankCard.getBankName());
        }

    }

    private void camera() {
        // Opens the camera, which writes to imageUri. onActivityResult hands the result to
        // TakePhoto, which calls takeSuccess, takeFail or takeCancel.
        takePhoto.onPickFromCapture(imageUri);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created lazily. Wrapping it through TakePhotoInvocationHandler sends each call
            // through invoke() for a permission check first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        String path = result.getImage().getOriginalPath();
        final int slot = type;
        // Files under 200 KB are not compressed, and the output goes to getPath(). The filter
        // skips empty paths and GIFs in any letter case; for example, "A.GIF" becomes "a.gif"
        // before the check.
        Luban.with(this)
                .load(path)
                .ignoreBy(200)
                .setTargetDir(getPath())                        // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        // The slot was taken when the capture came back, so a tap on the other
                        // slot meanwhile does not move this image.
                        switch (slot) {
                            case IMAGEONE:
                                customView1.setVisibility(View.VISIBLE);
                                image1.setImageBitmap(bitmap);
                                break;
                            case IMAGETOW:
                                customView2.setVisibility(View.VISIBLE);
                                image2.setImageBitmap(bitmap);
                                break;
                            default:
                                break;
                        }
                        // The upload is started with the same slot, which progress() and
                        // imageUrl() later receive.
                        mPresenter.getFile(file.getAbsolutePath(), slot);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure no upload starts and map stays unchanged.
                        Toast.makeText(RecruitPartnerInfoActivity.this, "获取图片失败！", Toast.LENGTH_SHORT).show();
                    }
                }).launch();//启动压缩

    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a runtime permission request is pending, so the call is kept until the result
        // arrives.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or reports the call saved in invokeParam.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // TakePhoto has to see the camera result to turn it into takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets a capture in progress survive the activity being recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void progress(int progress, int type) {
        // Sends the progress to the overlay of that slot. Any value other than 1 or 2 is ignored.
        switch (type) {
            case IMAGEONE:
                customView1.setProgress(progress);
                break;
            case IMAGETOW:
                customView2.setProgress(progress);
                break;
            default:
                break;
        }
    }

    @Override
    public void imageUrl(String url, int type) {
        // type is the slot the upload was started for. Any value other than 1 is treated as the
        // bank card image.
        if (1 == type) {
            customView1.setVisibility(View.GONE);
            map.put("idCardImg", url);
        } else {
            customView2.setVisibility(View.GONE);
            map.put("bankCardImg", url);
        }

    }

    @Override
    public void success() {
        ToastUtils.showToast(this, "提交成功！");
        finish();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInitView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Creates Luban/image under external storage if it is missing. mkdirs returns false when the
     * folder already exists, and the same path is returned in both cases.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

}
