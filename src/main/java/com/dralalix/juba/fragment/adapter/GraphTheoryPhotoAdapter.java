/*
 * Binds a grid of image URLs into thumbnails and, on a tap, opens PhotoActivity with the full URL
 * list, the tapped index and the thumbnail's on-screen bounds. Glide loads each URL into
 * imageView8, and the click listener reads the position and geometry at tap time rather than at
 * bind time.
 */
package com.dralalix.juba.fragment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.photo.PhotoActivity;
import com.dralalix.juba.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GraphTheoryPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity mActivity;

    /**
     * Same list object as the adapter data, cast to ArrayList because putStringArrayListExtra
     * needs one; passing any other List type to the constructor fails this cast with
     * ClassCastException.
     */
    private ArrayList<String> albums;

    public GraphTheoryPhotoAdapter(List<String> data, Activity activity) {
        super(R.layout.item_graph_photo, data);
        mActivity = activity;
        albums = (ArrayList<String>) data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = helper.getView(R.id.imageView8);

        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.imageView8));

        helper.setOnClickListener(R.id.imageView8, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(mContext, helper.getLayoutPosition() + "");
                Intent intent = new Intent(mActivity, PhotoActivity.class);
                int[] location = new int[2];
                // Fills location with the view's x and y in screen pixels, which are sent as left
                // and top together with its width and height.
                imageView.getLocationOnScreen(location);
                intent.putExtra("left", location[0]);
                intent.putExtra("top", location[1]);
                intent.putExtra("height", imageView.getHeight());
                intent.putExtra("width", imageView.getWidth());
                intent.putExtra("position", helper.getLayoutPosition());
                intent.putStringArrayListExtra("images", albums);
                mActivity.startActivity(intent);
                // Passing 0 and 0 suppresses the default activity transition animation.
                mActivity.overridePendingTransition(0, 0);
            }
        });

    }
}
