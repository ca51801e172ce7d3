// Stand-in for TakePhoto 4.x (org.devio.takephoto), which no registry serves: one picked image, its file and its compressed copy.
package org.devio.takephoto.model;

public class TImage {
    private String originalPath;
    private String compressPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** Null unless compression was enabled. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
