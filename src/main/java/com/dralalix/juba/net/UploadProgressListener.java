/*
 * Callback through which ProgressRequestBody reports upload progress.
 */
package com.dralalix.juba.net;

public interface UploadProgressListener {
    /**
     * Called on the main thread with the percent sent, 0 to 100.
     */
    void onProgress(int progress);
}
