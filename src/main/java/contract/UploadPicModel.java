/*
 * Empty interface, implemented by ToastUtils and used as UploadPicPresenter's model.
 */
package contract;

public interface UploadPicModel {
}
