/*
 * Tracks one picture's original and compressed paths, set once by the constructor, plus a progress
 * value updated through setProgress.
 */
package com.dralalix.juba.bean;

/**
 * A picture picked for upload (client only): its paths and the upload progress, 0..100.
 */
public class Image {

    private String originalPath;
    private String compressPath;
    private int progress;

    public Image(String originalPath, String compressPath, int progress) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
        this.progress = progress;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Stores any int as given; the 0..100 range is not enforced here.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }
}
