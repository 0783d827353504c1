/*
 * Empty interface; UploadPicPresenter keeps its view typed as this.
 */
package contract;

public interface UploadPicHost {
}
