/*
 * Adapts Glide to the banner's ImageLoader: each banner image path, whatever its object type, is
 * handed to Glide and loaded into the given ImageView.
 */
package com.dralalix.juba.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
