// Stand-in for TakePhoto 4.x (org.devio.takephoto), which no registry serves: crop settings (the stand-in keeps the whole picture).
package org.devio.takephoto.model;

public class CropOptions {
    public static class Builder {
        public CropOptions create() {
            return new CropOptions();
        }
    }
}
