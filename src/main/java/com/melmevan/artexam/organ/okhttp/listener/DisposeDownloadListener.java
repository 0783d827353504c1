package com.melmevan.artexam.organ.okhttp.listener;

/** A download listener: progress in percent while the file is written, then the File on success. */
public interface DisposeDownloadListener extends DisposeDataListener {

    void onProgress(int progress);
}
