/*
 * Holds the upload view and a stateless ToastUtils instance as its UploadPicModel.
 */
package exampresenter;

import common.ToastUtils;
import contract.UploadPicHost;
import contract.UploadPicModel;

/**
 * 上传作品
 */
public class UploadPicPresenter {
    public UploadPicHost view;
    public UploadPicModel model;

    public UploadPicPresenter(UploadPicHost view) {
        this.view = view;
        this.model = new ToastUtils();
    }
}
