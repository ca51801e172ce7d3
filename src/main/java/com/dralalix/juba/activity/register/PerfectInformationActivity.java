/*
 * Collects an avatar and a nickname for the number passed in the "phone" extra. Tapping the avatar
 * row opens SelectPhotoDialog, which calls photo() or camear(). Both crop and compress the image
 * through TakePhoto, and takeSuccess uploads the result as Base64 and shows it in ivIcon.
 * TakePhoto is wrapped so that calls needing a permission first go through invoke(), which keeps
 * the pending InvokeParam until onRequestPermissionsResult resumes it. Confirming the nickname
 * calls getNickNameInfo, and the presenter's success() ends the screen.
 */
package com.dralalix.juba.activity.register;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.register.contact.PerfectInformationContact;
import com.dralalix.juba.activity.register.impl.PerfectInformationPersenterImp;
import com.dralalix.juba.activity.register.model.PerfectInformationModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.dialog.SelectPhotoDialog;
import com.dralalix.juba.utils.BitmapUtil;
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

/**
 * 注册最后一步：头像（uploadIcon）和昵称（nickname {mobile, nickname}），完成后回到登录页。
 */
public class PerfectInformationActivity extends BaseActivity<PerfectInformationModel, PerfectInformationPersenterImp> implements
        PerfectInformationContact.View, TakePhoto.TakeResultListener, InvokeListener, SelectPhotoDialog.PhotoClickListenerInterface {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    private String phone;
    private TakePhoto takePhoto;
    /**
     * Holds the TakePhoto call that is waiting for a permission grant. It is set only when
     * invoke() returns WAIT, so onRequestPermissionsResult can replay it.
     */
    private InvokeParam invokeParam;
    private SelectPhotoDialog selectPhotoDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_information;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle("完善资料");
        phone = getIntent().getStringExtra("phone");
        // takePhoto must exist and receive onCreate with the saved state before any pick. photo()
        // and camear() use the field directly, not getTakePhoto().
        takePhoto = getTakePhoto();
        takePhoto.onCreate(savedInstanceState);
    }

    // 每次选图用新文件，重选的头像不会显示成上一张
    private Uri imageUri() {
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
            // The proxy from TakePhotoInvocationHandler sends TakePhoto calls through this
            // activity's invoke() for a permission check. The TakePhotoImpl reports results back
            // to this activity as its TakeResultListener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Camera, gallery and crop results arrive here and must be passed to TakePhoto. Without
        // this, takeSuccess, takeFail and takeCancel are never called.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant result into a TPermissionType. It then hands that, with the
        // invokeParam saved in invoke(), to TakePhoto's permission handler.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @OnClick({R.id.rl_headerimg, R.id.bt_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_headerimg:
                selectPhotoDialog = new SelectPhotoDialog(this);
                selectPhotoDialog.setClicklistener(this);
                selectPhotoDialog.show();
                break;
            case R.id.bt_complete:
                // Only the nickname is checked. The avatar upload is a separate call made from
                // takeSuccess, so completing does not wait for or require a photo.
                String nickname = etNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showToast(this, "请输入昵称！");
                    return;
                }
                mPresenter.getNickNameInfo(phone, nickname);
                break;
        }
    }

    @Override
    public void photo() {
        // The dialog is closed before the picker starts. selectPhotoDialog is non-null here
        // because this listener is set only on the dialog created in onViewClicked.
        selectPhotoDialog.cancel();
        // Compression is enabled again before every pick, so takeSuccess can always read the
        // compressed path.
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
     * Caps the output at 50 * 1024 = 51200 bytes and 200 pixels, and asks TakePhoto to keep the
     * uncompressed original as well.
     */
    private CompressConfig compressConfig() {
        return new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(200)
                .enableReserveRaw(true)
                .create();
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed file is decoded to a Bitmap, Base64-encoded and sent through getBaseStr.
        // Glide then loads the same path into ivIcon for display.
        String path = result.getImage().getCompressPath();
        mPresenter.getBaseStr(BitmapUtil.bitmapToBase64(BitmapFactory.decodeFile(path)));
        Glide.with(this).load(path).into(ivIcon);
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
    public void success() {
        // Only finish() is called here. RegisterPwdActivity already closed itself and
        // RegisterPhoneActivity before opening this screen.
        ToastUtils.showToast(this, "注册成功，请登录！");
        finish();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
