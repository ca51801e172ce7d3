/*
 * Lets the user edit their profile: avatar, nickname, signature and a grid of up to nine
 * background images. The grid list holds image items followed by one trailing add cell, and urlMap
 * maps each image's grid position to its uploaded URL. Existing images arrive with their URLs;
 * picked images get theirs from the presenter through imageUrl(), while progress() updates their
 * bars. Avatar picks and grid picks share the TakePhoto callbacks, told apart by pickingIcon.
 * Saving sends urlMap only when every image has a URL, and nickname and signature changes from
 * other screens arrive over EventBus.
 */
package com.dralalix.juba.activity.account;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.adapter.EditingMaterialsAdapter;
import com.dralalix.juba.activity.account.adapter.EditingMultipleItem;
import com.dralalix.juba.activity.account.contact.EditingMaterialsContact;
import com.dralalix.juba.activity.account.impl.EditingMaterialsPresenterImp;
import com.dralalix.juba.activity.account.model.EditingMaterialsModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.Image;
import com.dralalix.juba.bean.PageBean;
import com.dralalix.juba.dialog.SelectPhotoDialog;
import com.dralalix.juba.utils.BitmapUtil;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.widget.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditingMaterialsActivity extends BaseActivity<EditingMaterialsModel, EditingMaterialsPresenterImp> implements
        TakePhoto.TakeResultListener, InvokeListener, BaseQuickAdapter.OnItemClickListener,
        EditingMaterialsContact.View, SelectPhotoDialog.PhotoClickListenerInterface, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tv_nickname)
    TextView nickName;
    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.tv_autograph)
    TextView tvAutograph;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private EditingMaterialsAdapter editingMaterials;
    private Uri imageUri;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    /**
     * Grid items in display order, kept with the add cell as the last entry.
     */
    private ArrayList<EditingMultipleItem> images = new ArrayList<>();
    /**
     * How many more images may be picked, computed as 9 minus the number of images; passed to
     * onPickMultiple.
     */
    private int limit = 9;
    /**
     * Grid position to uploaded URL; its size equals images.size() - 1 exactly when every image
     * has its URL.
     */
    private ArrayMap<Integer, String> urlMap = new ArrayMap<>();
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * True while an avatar pick from the photo dialog is pending, so takeSuccess() routes the
     * result to the avatar upload instead of the grid.
     */
    private Boolean pickingIcon = false;
    /**
     * Local compressed path of the chosen avatar, reused by uploadIcon() when posting the change.
     */
    private String iconUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editing_materials;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Both extras are read without null checks, so the starting intent must carry the personal
        // PageBean and the url list.
        PageBean pageBean = (PageBean) getIntent().getSerializableExtra("personal");
        ArrayList<String> url = getIntent().getStringArrayListExtra("url");
        setStringTitle(getString(R.string.editing_materials));
        setRightTest(getString(R.string.preservation));
        setRightColor(getResources().getColor(R.color.verify_code));
        // Registered here and unregistered in onDestroy() so that refresh() receives events.
        EventBus.getDefault().register(this);
        takePhoto = getTakePhoto();
        // TakePhoto gets the saved state before any pick is started.
        takePhoto.onCreate(savedInstanceState);
        // The temp file's URI is the crop output for avatar picks; mkdirs creates the temp folder
        // on first use.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        imageUri = Uri.fromFile(file);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        for (int i = 0; i < url.size(); i++) {
            // Existing images are type 2 with progress 100, and each URL is preset in urlMap
            // under the same position.
            images.add(new EditingMultipleItem(EditingMultipleItem.ITEM_TYPE_ONE, new Image(url.get(i), url.get(i), 100)));
            urlMap.put(i, url.get(i));
        }
        // Example: three existing URLs give limit 6, so at most six more images can be picked.
        limit = 9 - url.size();
        // trailing "add" cell, hidden once nine images are present
        images.add(new EditingMultipleItem(EditingMultipleItem.ITEM_TYPE_TWO, null));
        editingMaterials = new EditingMaterialsAdapter(images.size() == 10 ? images.subList(0, images.size() - 1) : images);
        editingMaterials.setOnItemClickListener(this);
        editingMaterials.setOnItemChildClickListener(this);
        recyclerView.setAdapter(editingMaterials);
        Glide.with(this).load(pageBean.getIcon()).into(ivIcon);
        nickName.setText(pageBean.getNickname());
        tvAutograph.setText(pageBean.getSignContent());
    }


    /**
     * Created lazily and bound through TakePhotoInvocationHandler with this activity as the
     * InvokeListener, so the library's permission checks come through invoke().
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is in flight; the param is kept so
        // onRequestPermissionsResult() can resume the pick through handlePermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Gallery, camera and crop results come back here and are forwarded to TakePhoto, which
        // then calls takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        if (pickingIcon) {
            pickingIcon = false;
            iconUrl = result.getImage().getCompressPath();
            // The avatar is sent as base64 of the compressed file and shown locally at once,
            // without waiting for the upload.
            mPresenter.uploadIcon(BitmapUtil.bitmapToBase64(BitmapFactory.decodeFile(iconUrl)));
            Glide.with(this).load(iconUrl).into(ivIcon);
        } else {
            // The add cell is removed, the picked images are appended, and then the add cell is
            // put back so it stays last; each upload is tagged with its grid index for progress()
            // and urlMap.
            images.remove(images.size() - 1);
            for (TImage image : result.getImages()) {
                images.add(new EditingMultipleItem(EditingMultipleItem.ITEM_TYPE_ONE, new Image(image.getOriginalPath(), image.getCompressPath(), 0)));
                mPresenter.getFile(image.getOriginalPath(), images.size() - 1);
            }
            // Computed before the add cell is put back, so it counts images only; for example, two
            // existing plus three picked gives limit 4.
            limit = 9 - images.size();
            images.add(new EditingMultipleItem(EditingMultipleItem.ITEM_TYPE_TWO, null));
            if (images.size() == 10) {
                editingMaterials.setNewData(images.subList(0, images.size() - 1));
            } else {
                editingMaterials.setNewData(images);
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void takeCancel() {
        // Clearing pickingIcon keeps a cancelled avatar pick from sending the next grid pick down the
        // avatar path.
        pickingIcon = false;
        ToastUtils.showToast(this, "取消选择!");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a click on the last entry, the add cell, opens the picker, and not when nine images
        // fill the grid; for example, with four images the size is 5 and position 4 qualifies.
        if ((images.size() - position) == 1 && images.size() != 10) {
            // Grid images are compressed to at most 50 KB and 400 px with the raw file kept; the
            // avatar uses compressConfig() with 200 px.
            CompressConfig config = new CompressConfig.Builder()
                    .setMaxSize(50 * 1024)
                    .setMaxPixel(400)
                    .enableReserveRaw(true)
                    .create();
            takePhoto.onEnableCompress(config, false);
            takePhoto.onPickMultiple(limit);
        }
    }

    @Override
    public void imageUrl(ArrayMap<Integer, String> map) {
        // The presenter delivers index-to-URL pairs for finished uploads, and putAll merges them
        // with the URLs already known.
        urlMap.putAll(map);
    }

    @Override
    public void backgroundImageSuccess() {
        EventBus.getDefault().post(new MessageEvent("backimage"));
        finish();
    }

    @Override
    public void uploadIcon() {
        EventBus.getDefault().post(new MessageEvent("uploadicon", iconUrl));
    }

    @Override
    public void progress(int progress, int index) {
        // index is the grid position passed to getFile() when the upload started; the payload 1
        // lets the adapter rebind just part of that cell.
        EditingMultipleItem item = images.get(index);
        item.getData().setProgress(progress);
        images.set(index, item);
        editingMaterials.notifyItemChanged(index, 1);

    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @OnClick({R.id.rl_autograph, R.id.rl_headerimg, R.id.rl_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_headerimg:
                selectPhotoDialog = new SelectPhotoDialog(this);
                selectPhotoDialog.setClicklistener(this);
                selectPhotoDialog.show();
                break;
            case R.id.rl_nickname:
                startActivity(new Intent(this, SettingNickNameActivity.class));
                break;
            case R.id.rl_autograph:
                startActivity(new Intent(this, AutographActivity.class));
                break;
        }
    }

    @Override
    public void photo() {
        selectPhotoDialog.cancel();
        // Set before the pick so that takeSuccess() treats the result as the avatar; the cropped
        // image is written to imageUri.
        pickingIcon = true;
        takePhoto.onEnableCompress(compressConfig(), false);
        takePhoto.onPickFromGalleryWithCrop(imageUri, new CropOptions.Builder().create());
    }

    @Override
    public void camear() {
        selectPhotoDialog.cancel();
        // Same as photo(), but the image comes from the camera.
        pickingIcon = true;
        takePhoto.onEnableCompress(compressConfig(), false);
        takePhoto.onPickFromCaptureWithCrop(imageUri, new CropOptions.Builder().create());

    }

    @Override
    protected void next() {
        // Saving needs at least one image and a URL for every image. For example, four images plus
        // the add cell make size 5, so urlMap must hold 4 entries; otherwise a still-uploading or
        // no-image toast is shown.
        if (urlMap.size() != 0) {
            if ((images.size() - 1) == urlMap.size()) {
                mPresenter.backgroundImage(urlMap);
            } else {
                ToastUtils.showToast(this, "图片上传中...");
            }
        } else {
            ToastUtils.showToast(this, "您还没有添加图片!");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent event) {
        // Only the nickname and signature events are handled; AutographActivity posts the
        // "autograph" one.
        if (event != null) {
            if ("nick_name".equals(event.getMessage())) {
                nickName.setText(event.getContent());
            } else if ("autograph".equals(event.getMessage())) {
                tvAutograph.setText(event.getContent());
            }
        }
    }

    public CompressConfig compressConfig() {
        return new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(200)
                .enableReserveRaw(true)
                .create();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register() call in onInitView().
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Deletion is blocked while any image still lacks its URL, because positions in urlMap
        // would no longer line up with images.
        if ((images.size() - 1) == urlMap.size()) {
            images.remove(position);
            urlMap.removeAt(position);
            // One image fewer frees one more pick slot.
            limit = limit + 1;

            // shift the keys after the removed image down by one
            ArrayMap<Integer, String> shifted = new ArrayMap<>();
            for (int i = 0; i < urlMap.size(); i++) {
                shifted.put(urlMap.keyAt(i) > position ? urlMap.keyAt(i) - 1 : urlMap.keyAt(i), urlMap.valueAt(i));
            }
            urlMap = shifted;
            // The full list is set again, so after deleting from a full grid the add cell shows
            // again.
            editingMaterials.setNewData(images);
        } else {
            ToastUtils.showToast(this, "上传中无法删除！");
        }
    }
}
