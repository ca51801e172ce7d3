/*
 * Real-name verification: the user enters name, ID number, phone and SMS code, and supplies two
 * ID-card photos. Tapping either photo records its slot in position and opens SelectPhotoDialog.
 * The gallery or camera choice then runs TakePhoto with cropping and compression. takeSuccess
 * sends the image as Base64 to the presenter, and imageUrl later fills urls at that slot. Submit
 * needs both slots filled. On success an EventBus event is posted and the screen closes.
 */
package com.dralalix.juba.activity.setting;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.setting.contact.RealNameContact;
import com.dralalix.juba.activity.setting.impl.RealNamePresenterImp;
import com.dralalix.juba.activity.setting.model.RealNameModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.dialog.SelectPhotoDialog;
import com.dralalix.juba.utils.BitmapUtil;
import com.dralalix.juba.utils.GetVerifyCodeTimer;
import com.dralalix.juba.utils.ToastUtils;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证：姓名、身份证号、身份证两面照片（0 人像面，1 国徽面，经 image 上传得地址）、
 * 手机号和验证码（msgType "05"），提交 saveRealNameInfo 后通知 "success_refresh_user"。
 */
public class RealNameActivity extends BaseActivity<RealNameModel, RealNamePresenterImp> implements RealNameContact.View,
        TakePhoto.TakeResultListener, InvokeListener, SelectPhotoDialog.PhotoClickListenerInterface {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_erificationCode)
    TextView tvErificationCode;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    private GetVerifyCodeTimer mGetCodeTimer;
    /**
     * Used both to build the code timer and to restart it on each code request.
     */
    private static final int START_TIME = 60;
    /**
     * Upload addresses by slot. A null or empty entry blocks submission.
     */
    private String[] urls = new String[2];
    /**
     * Slot of the photo being picked. It is set on tap and read later in takeSuccess, and a later
     * tap overwrites it.
     */
    private int position;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private SelectPhotoDialog selectPhotoDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle("实名认证");
        // Prefilled from the signed-in user but editable; the text in the field, not the stored
        // number, is what gets used.
        etPhone.setText(User.getInstance().getMobile());
        mGetCodeTimer = new GetVerifyCodeTimer(this, tvErificationCode, START_TIME, 0);
        takePhoto = getTakePhoto();
        // TakePhoto must be created and given the saved state before any pick starts.
        takePhoto.onCreate(savedInstanceState);
    }

    // 每次选图用新文件，两张照片不共用一个路径
    private Uri imageUri() {
        // The file goes under the external storage's /temp folder, which is created on first use.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission prompt is showing, and the call is kept for
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // TakePhoto gets the result first so it can deliver takeSuccess, takeFail or takeCancel
        // for its own requests.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the call saved in invokeParam once the user has answered the prompt.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @OnClick({R.id.tv_erificationCode, R.id.iv_face, R.id.iv_bank, R.id.bt_submit})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_erificationCode:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, "请输入手机号！");
                    return;
                }
                // Starts the countdown on the label, then asks the presenter to send a code to the
                // typed number.
                mGetCodeTimer.startTimer(START_TIME);
                mPresenter.getMobileMac(phone);
                break;
            case R.id.iv_face:
            case R.id.iv_bank:
                // Only these two ids reach this line, so anything other than iv_face is slot 1.
                position = view.getId() == R.id.iv_face ? 0 : 1;
                // A new dialog is made on each tap, and the field keeps the latest one so photo()
                // and camear() can close it.
                selectPhotoDialog = new SelectPhotoDialog(this);
                selectPhotoDialog.setClicklistener(this);
                selectPhotoDialog.show();
                break;
            case R.id.bt_submit:
                String name = etName.getText().toString().trim();
                String idCard = etIdCard.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // The checks run in order, so only the first missing item is reported.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
                    ToastUtils.showToast(this, "请输入姓名和身份证号！");
                } else if (TextUtils.isEmpty(urls[0]) || TextUtils.isEmpty(urls[1])) {
                    ToastUtils.showToast(this, "请上传照片！");
                } else if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, "请输入手机号和验证码！");
                } else {
                    mPresenter.saveRealNameInfo(name, idCard, urls[0], urls[1], phone, code, "05");
                }
                break;
        }
    }

    @Override
    public void photo() {
        selectPhotoDialog.cancel();
        // Compression is enabled before each pick, and the cropped image is written to a fresh
        // file from imageUri().
        takePhoto.onEnableCompress(compressConfig(), false);
        takePhoto.onPickFromGalleryWithCrop(imageUri(), new CropOptions.Builder().create());
    }

    @Override
    public void camear() {
        selectPhotoDialog.cancel();
        takePhoto.onEnableCompress(compressConfig(), false);
        takePhoto.onPickFromCaptureWithCrop(imageUri(), new CropOptions.Builder().create());
    }

    /**
     * About 100 KB and 800 px, and the raw file is kept.
     */
    private CompressConfig compressConfig() {
        return new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .enableReserveRaw(true)
                .create();
    }

    @Override
    public void takeSuccess(TResult result) {
        String path = result.getImage().getCompressPath();
        // Clearing the slot first blocks submission until this photo's address arrives, so an
        // older address is never sent with a new photo.
        urls[position] = null;
        // The compressed file is decoded, encoded as Base64 and sent together with its slot.
        mPresenter.getImages(BitmapUtil.bitmapToBase64(BitmapFactory.decodeFile(path)), position);
        // Shows the local file at once, without waiting for the upload.
        Glide.with(this).load(path).into(position == 0 ? ivFace : ivBank);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void takeCancel() {
        ToastUtils.showToast(this, "取消选择!");
    }

    @Override
    public void imageUrl(String url, int position) {
        // Uses the slot given back by the presenter, not the field, so the result lands in its own
        // slot even if position has changed since.
        urls[position] = url;
    }

    @Override
    public void saveSuccess() {
        ToastUtils.showToast(this, "实名认证成功！");
        // Broadcast to any subscribers before this screen closes.
        EventBus.getDefault().post(new MessageEvent("success_refresh_user"));
        finish();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
