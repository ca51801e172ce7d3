/*
 * Offers two choices in a plain dialog, camera and photo, and forwards a tap on either to a
 * PhotoClickListenerInterface; it neither dismisses itself nor starts any capture, leaving both to
 * the listener.
 */
package com.dralalix.juba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dralalix.juba.R;

/**
 * 拍照或相册弹出选择Dialog
 */
public class SelectPhotoDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private PhotoClickListenerInterface photoClickListenerInterface;

    /**
     * Set this before showing the dialog; onClick calls the listener directly.
     */
    public void setClicklistener(PhotoClickListenerInterface listener) {
        photoClickListenerInterface = listener;
    }

    public SelectPhotoDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        //获取Dialog布局
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_selectphoto, null);
        //设置Dialog布局
        setContentView(dialogView);
        TextView tv_camera = dialogView.findViewById(R.id.tv_camera);
        TextView tv_photo = dialogView.findViewById(R.id.tv_photo);

        tv_camera.setOnClickListener(this);
        tv_photo.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // tv_camera leads to camear() and tv_photo to photo(); any other id is ignored.
        switch (v.getId()) {
            case R.id.tv_camera:
                photoClickListenerInterface.camear();
                break;
            case R.id.tv_photo:
                photoClickListenerInterface.photo();
                break;
        }


    }

    /**
     * Callbacks for the two options; camear keeps its spelling here, so implementers must match
     * it.
     */
    public interface PhotoClickListenerInterface {
        void camear();

        void photo();
    }

}
