/*
 * Collects feedback text plus up to nine images and submits them once every image has been
 * uploaded. images is the adapter's list: picked photos followed by one trailing add cell, so
 * images.size() - 1 is the photo count. Each photo is uploaded as soon as it is picked, and the
 * progress and imageUrl callbacks report back by list position. Both deleting and submitting
 * require images.size() - 1 == urlMap.size(), meaning no upload is still running. TakePhoto does
 * the picking and compression and needs activity results and permission results forwarded to it.
 */
package com.dralalix.juba.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.adapter.EditingMultipleItem;
import com.dralalix.juba.activity.setting.adapter.FeedBackAdapter;
import com.dralalix.juba.activity.setting.contact.FeedBackContact;
import com.dralalix.juba.activity.setting.impl.FeedBackPresenterImp;
import com.dralalix.juba.activity.setting.model.FeedBackModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Image;
import com.dralalix.juba.utils.ToastUtils;

import java.util.ArrayList;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 意见反馈：文字加最多 9 张图片；每张图片选中即上传（uploadFile，带进度），全部上传完才能提交 feedback。
 * images 末尾总是一个添加格（type 3），urlMap 以格子位置为键保存已上传的地址。
 */
public class FeedBackActivity extends BaseActivity<FeedBackModel, FeedBackPresenterImp> implements FeedBackContact.View,
        TakePhoto.TakeResultListener, InvokeListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private FeedBackAdapter feedBackAdapter;
    /**
     * Always ends with exactly one add cell, and the adapter's positions are indexes into this
     * list.
     */
    private ArrayList<EditingMultipleItem> images = new ArrayList<>();
    /**
     * Keys are list positions, and they are shifted down when a photo before them is deleted.
     */
    private ArrayMap<Integer, String> urlMap = new ArrayMap<>();
    private TakePhoto takePhoto;
    /**
     * Saved when the permission check answers WAIT, so the pending pick can be resumed after the
     * user responds.
     */
    private InvokeParam invokeParam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle("意见反馈");
        // Created and given the saved state before any pick, so TakePhoto can restore its own
        // state after recreation.
        takePhoto = getTakePhoto();
        takePhoto.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts with only the add cell, so images.size() - 1 is 0, urlMap is empty, and the two
        // counts agree.
        images.add(new EditingMultipleItem(EditingMultipleItem.ITEM_TYPE_TWO, null));
        feedBackAdapter = new FeedBackAdapter(images);
        feedBackAdapter.setOnItemClickListener(this);
        feedBackAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(feedBackAdapter);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The invocation handler wraps the implementation so every TakePhoto call first passes
            // through invoke() for a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission prompt is showing, and the call is kept until the answer
        // arrives.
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
        // Turns the user's answer into a permission type and, if it was granted, resumes the call
        // saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 只有末尾的添加格打开相册，9 张时添加格不显示
        if (images.size() - position == 1 && images.size() != 10) {
            // Images are compressed to about 50 KB and 400 px before upload, and the raw file is
            // kept.
            takePhoto.onEnableCompress(new CompressConfig.Builder()
                    .setMaxSize(50 * 1024)
                    .setMaxPixel(400)
                    .enableReserveRaw(true)
                    .create(), false);
            // The limit is 10 - images.size(). For example, with 4 photos the list holds 5 items,
            // so up to 5 more may be picked and the total never exceeds 9.
            takePhoto.onPickMultiple(10 - images.size());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Refused while any upload is in flight, because progress and imageUrl arrive by position.
        // For example, 3 photos with only 2 addresses gives 3 != 2, and the delete is blocked.
        if (images.size() - 1 != urlMap.size()) {
            ToastUtils.showToast(this, "上传中无法删除！");
            return;
        }
        images.remove(position);
        // Rebuilds the map so keys still match positions. For example, removing position 1 from
        // keys {0,1,2} drops key 1 and moves key 2 to 1, giving {0,1}.
        ArrayMap<Integer, String> shifted = new ArrayMap<>();
        for (int i = 0; i < urlMap.size(); i++) {
            int key = urlMap.keyAt(i);
            if (key != position) {
                shifted.put(key > position ? key - 1 : key, urlMap.valueAt(i));
            }
        }
        urlMap = shifted;
        feedBackAdapter.setNewData(images);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Removes the add cell, appends each new photo, then adds the cell back so it stays last.
        images.remove(images.size() - 1);
        for (TImage image : result.getImages()) {
            images.add(new EditingMultipleItem(EditingMultipleItem.ITEM_TYPE_ONE, new Image(image.getOriginalPath(), image.getCompressPath(), 0)));
            // Uploads the compressed file when there is one, else the original. images.size() - 1
            // is the index this photo was just given, and that index identifies it in the
            // callbacks.
            mPresenter.getFile(image.getCompressPath() != null ? image.getCompressPath() : image.getOriginalPath(), images.size() - 1);
        }
        images.add(new EditingMultipleItem(EditingMultipleItem.ITEM_TYPE_TWO, null));
        // With 9 photos the list holds 10 items, and the adapter is given only the first 9. This
        // hides the add cell while images keeps it, so the size - 1 counts stay correct.
        feedBackAdapter.setNewData(images.size() == 10 ? images.subList(0, 9) : images);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void takeCancel() {
        ToastUtils.showToast(this, "取消选择!");
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked(View view) {
        String text = etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(this, "请输入反馈内容！");
        } else if (images.size() - 1 != urlMap.size()) {
            ToastUtils.showToast(this, "图片上传中...");
        } else {
            // Sends the addresses keyed by their list positions.
            mPresenter.feedback(text, urlMap);
        }
    }

    @Override
    public void imageUrl(ArrayMap<Integer, String> map) {
        // Merges into the existing map, so addresses from earlier uploads are kept.
        urlMap.putAll(map);
    }

    @Override
    public void progress(int progress, int position) {
        // The position is the index passed to getFile. The non-null payload asks the adapter to
        // partly rebind that one cell rather than redraw it fully.
        images.get(position).getData().setProgress(progress);
        feedBackAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void success() {
        ToastUtils.showToast(this, "提交成功，感谢您的反馈！");
        finish();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
