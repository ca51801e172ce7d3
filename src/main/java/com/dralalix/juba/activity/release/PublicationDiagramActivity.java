/*
 * Composes and publishes a post made of text and up to nine pictures. Pictures picked through
 * TakePhoto are appended to images and shown in a three-column grid. Each picture is then
 * compressed with Luban, and every compressed file is handed to the presenter with mPosition as
 * its index. The presenter reports upload progress and the finished URL back through progress and
 * url, and url fills urlMap. Publishing and deleting both require that images and urlMap have the
 * same size. After a successful post the screen broadcasts a "talkPush" MessageEvent and closes.
 */
package com.dralalix.juba.activity.release;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.release.adapter.PublicationAdapter;
import com.dralalix.juba.activity.release.contact.PublicationDiagramContact;
import com.dralalix.juba.activity.release.impl.PublicationDiagramPresenterImp;
import com.dralalix.juba.activity.release.model.PublicationDiagramModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.Image;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.utils.StatusBarUtils;
import com.dralalix.juba.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布动态页面
 */

public class PublicationDiagramActivity extends BaseActivity<PublicationDiagramModel, PublicationDiagramPresenterImp>
        implements TakePhoto.TakeResultListener, InvokeListener, TextWatcher, PublicationDiagramContact.View, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * These view fields are filled by the generated binding class, which throws if a view with the
     * given id is missing from the layout.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.textView24)
    TextView tvNum;
    @BindView(R.id.editText2)
    EditText editText;
    @BindView(R.id.tv_location)
    TextView address;

    private PublicationAdapter publicationAdapter;

    /**
     * Created lazily by getTakePhoto. invokeParam is kept only while a permission request is
     * pending, so onRequestPermissionsResult can resume the call that requested it.
     */
    private TakePhoto takePhoto;
    //传递权限申请结果的，
    private InvokeParam invokeParam;
    //已选图片
    private ArrayList<Image> images = new ArrayList<Image>();
    //远程图片链接

    private ArrayMap<Integer, String> urlMap = new ArrayMap<Integer, String>();

    /**
     * limit is how many pictures the next pick may return. mPosition counts the compressed files
     * already handed to the presenter and serves as both the images index and the urlMap key of
     * the next upload.
     */
    private int limit = 9;
    //下一张压缩完成图片的上传位置
    private int mPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publication;
    }

    @Override
    protected BaseView getView() {
        return PublicationDiagramActivity.this;
    }

    @Override
    protected void initBar() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        StatusBarUtils.setWindowStatusBarColor(this, android.R.color.white);
        // TakePhoto must receive onCreate with the saved state before any pick is started.
        takePhoto = getTakePhoto();
        takePhoto.onCreate(savedInstanceState);

        publicationAdapter = new PublicationAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(publicationAdapter);
        publicationAdapter.setOnItemChildClickListener(this);
        editText.addTextChangedListener(this);

        address.setText(Location.getInstance().getAoiName());

        // The multi-picker opens right away with the full limit of nine, so the screen starts by
        // choosing pictures.
        takePhoto.onPickMultiple(limit);

    }

    @OnClick({R.id.iv_close, R.id.tv_pub, R.id.iv_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The keyboard is hidden before finishing. Focus is checked for null because
                // getCurrentFocus can return null.
                InputMethodManager imm = (InputMethodManager) PublicationDiagramActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    if (PublicationDiagramActivity.this.getCurrentFocus() != null && PublicationDiagramActivity.this.getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                finish();
                break;
            case R.id.iv_photo:
                if (images.size() == 9) {
                    ToastUtils.showToast(this, "最多上传9张图片！");
                    return;
                }

                // For example, with 4 pictures already chosen the picker allows 5 more, so the
                // total never passes nine.
                limit = 9 - images.size();
                takePhoto.onPickMultiple(limit);
                break;
            // Publishing waits until every selected image has an uploaded URL, meaning images and
            // urlMap are the same size. Empty text with no images does nothing.
            case R.id.tv_pub:
                // Because of trim, text made only of whitespace counts as empty.
                String msg = editText.getText().toString().trim();
                // Empty text needs at least one fully uploaded picture. Non-empty text without
                // pictures is published at once with an empty urlMap.
                if (TextUtils.isEmpty(msg)) {
                    if (images.size() != 0) {
                        //文字为空，有图片
                        if (images.size() == urlMap.size()) {
                            // urlMap is keyed by image index, the same position that was passed
                            // to getFile for that upload.
                            mPresenter.talkPush(msg, Location.getInstance().getDimension(),
                                    Location.getInstance().getLongitude(), urlMap,
                                    Location.getInstance().getAoiName());
                        } else {
                            ToastUtils.showToast(this, "图片上传中...");
                        }
                    }
                } else {
                    if (images.size() != 0) {
                        //有图片
                        if (images.size() == urlMap.size()) {
                            mPresenter.talkPush(msg, Location.getInstance().getDimension(),
                                    Location.getInstance().getLongitude(), urlMap, Location.getInstance().getAoiName());
                        } else {
                            ToastUtils.showToast(this, "图片上传中...");
                        }
                    } else {
                        //文字不为空，无图片
                        mPresenter.talkPush(msg, Location.getInstance().getDimension(),
                                Location.getInstance().getLongitude(), urlMap, Location.getInstance().getAoiName());
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwarding the result lets TakePhoto deliver takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * takePhoto权限管理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The stored invokeParam lets TakePhoto continue the pick that was waiting for this grant.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // TakePhotoImpl is wrapped in a proxy that passes each call through invoke first, so
            // permissions are checked before a pick runs.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 获取图片成功
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        // New pictures are appended to images, not swapped in, so repeated picks add to the
        // existing grid.
        List<String> paths = new ArrayList<>();
        for (TImage image : result.getImages()) {
            images.add(new Image(image.getOriginalPath(), image.getCompressPath(), 1));
            paths.add(image.getOriginalPath());
        }
        publicationAdapter.setNewData(images);

        // Compression works on the original paths in the same order as the pictures were appended.
        // ignoreBy sets a size threshold below which Luban skips compression, and setTargetDir
        // points output to getPath.
        Luban.with(PublicationDiagramActivity.this)
                .load(paths)
                .ignoreBy(200)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files are kept out of compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // If two pictures were already uploaded (mPosition 2) and three more are
                        // picked, their uploads get indices 2, 3 and 4.
                        mPresenter.getFile(file.getAbsolutePath(), mPosition);
                        mPosition += 1;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The picture that failed is the one at mPosition, since completions come
                        // in order. It is dropped, so the next one takes its index and urlMap can
                        // still match images.
                        images.remove(mPosition);
                        publicationAdapter.notifyDataSetChanged();
                        ToastUtils.showToast(PublicationDiagramActivity.this, "获取图片失败！");
                    }
                }).launch();

    }


    /**
     * 获取图片失败
     *
     * @param result
     * @param msg
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * 取消图片的选择
     */
    @Override
    public void takeCancel() {
        ToastUtils.showToast(this, "取消选择！");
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows the current character count of the text.
        tvNum.setText(s.toString().length() + "");
    }

    /**
     * 发布成功
     */
    @Override
    public void success() {
        // Subscribers on the default EventBus receive the "talkPush" event before this screen
        // closes.
        EventBus.getDefault().post(new MessageEvent("talkPush"));
        finish();
    }

    @Override
    public void imageUrl(ArrayMap<Integer, String> params) {

    }

    /**
     * The presenter calls this when an upload finishes. position is the index that was passed to
     * getFile.
     */
    @Override
    public void url(int position, String url) {
        // Once urlMap holds one entry per image, publishing and deleting are allowed.
        urlMap.put(position, url);
    }

    @Override
    public void progress(int progress, int position) {
        // Only the cell at the upload index is redrawn, using payload 1, instead of rebinding the
        // whole grid.
        Image image = images.get(position);
        image.setProgress(progress);
        images.set(position, image);
        publicationAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }


    /**
     * Deleting re-indexes urlMap so that its keys stay 0..n-1, matching positions in images.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //其中界面可见，但是正在上传，不能删除
        if (images.size() != urlMap.size()) {
            ToastUtils.showToast(this, "上传中无法删除！");
        } else {
            //可删除，更改位置，url list下标
            limit += 1;
            // The next upload index moves back by one so that it still follows the shortened list.
            mPosition -= 1;
            images.remove(position);
            // ArrayMap orders entries by key hash, and a non-negative Integer hashes to its own
            // value. With keys 0..n-1, the entry at index position is therefore the one whose key
            // is position.
            urlMap.removeAt(position);
            // Over a copy of the keys: the puts below add keys, which the live key set would skip over.
            for (Integer key : new ArrayList<>(urlMap.keySet())) {
                // Keys above the deleted one shift down by one. For keys 0–3 with 1 deleted, key 1
                // takes 2's URL and key 2 takes 3's URL, while key 3 still holds its old URL.
                if (key > position) {
                    urlMap.put(key - 1, urlMap.get(key));
                } else {
                    urlMap.put(key, urlMap.get(key));
                }
            }
            // The shift leaves the highest key as a duplicate of the one below it. Removing the
            // last entry, which is the highest key, brings the size back in line with images.
            if (urlMap.size() > images.size()) {
                urlMap.removeAt(urlMap.size() - 1);
            }
            publicationAdapter.notifyDataSetChanged();
        }

    }


    /**
     * 压缩图片保存路径
     *
     * @return
     */
    private String getPath() {
        // mkdirs returns false when the directory already exists, and the same path is returned in
        // both cases.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }


}
