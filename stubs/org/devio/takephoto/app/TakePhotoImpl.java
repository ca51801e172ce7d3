// Stand-in for TakePhoto 4.x (org.devio.takephoto), which no registry serves. No camera or gallery can be had here, so the "picker" is
// TakePhotoImpl.nextPicks: a list of image file paths that a test (or a debug hook) fills before the pick. A pick takes up to `limit` of
// them (clearing the list), copies the file to the output Uri when one is given, compresses it when compression is on, and answers
// takeSuccess on the main thread; an empty list answers takeCancel, a missing or unreadable file takeFail.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    /** The files the next pick returns, in order. */
    public static final List<String> nextPicks = new ArrayList<>();

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picks are answered by the stand-in picker directly, not through an activity result.
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored here, so no progress dialog appears while compressing,
        // unlike TakePhoto, which shows one when this flag is true.
        compressConfig = config;
    }

    @Override
    public void onPickMultiple(int limit) {
        pick(limit, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        // The crop options are ignored: no crop screen opens, and the whole picked file is copied
        // to outPutUri, where TakePhoto would let the user crop first.
        pick(1, outPutUri);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        pick(1, outPutUri);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pick(1, outPutUri);
    }

    private void pick(int limit, final Uri outPutUri) {
        final List<String> picked = new ArrayList<>(nextPicks.subList(0, Math.min(Math.max(limit, 0), nextPicks.size())));
        nextPicks.clear();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(picked, outPutUri);
            }
        });
    }

    private void deliver(List<String> picked, Uri outPutUri) {
        ArrayList<TImage> images = new ArrayList<>();
        if (picked.isEmpty()) {
            listener.takeCancel();
            return;
        }
        try {
            for (String path : picked) {
                File source = new File(path);
                if (!source.isFile()) throw new IOException("图片不存在：" + path);
                if (outPutUri != null && outPutUri.getPath() != null) {
                    File target = new File(outPutUri.getPath());
                    copy(source, target);
                    source = target;
                }
                TImage image = TImage.of(source.getAbsolutePath());
                if (compressConfig != null) image.setCompressPath(compress(source, compressConfig));
                images.add(image);
            }
        } catch (IOException e) {
            listener.takeFail(TResult.of(images), e.getMessage());
            return;
        }
        listener.takeSuccess(TResult.of(images));
    }

    private static void copy(File from, File to) throws IOException {
        if (to.getParentFile() != null) to.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
    }

    /** Scales the longer side down to maxPixel and lowers the JPEG quality until the file fits maxSize. */
    private String compress(File source, CompressConfig config) throws IOException {
        if (source.length() <= config.getMaxSize()) return source.getAbsolutePath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (longer / (opts.inSampleSize * 2) >= config.getMaxPixel()) opts.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), opts);
        if (bitmap == null) throw new IOException("图片无法解码：" + source);
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > config.getMaxPixel()) {
            float scale = config.getMaxPixel() / (float) side;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (bytes.size() > config.getMaxSize() && quality > 0);
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        return out.getAbsolutePath();
    }
}
