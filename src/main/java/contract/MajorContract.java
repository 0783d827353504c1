/*
 * Empty interface, implemented by ToastUtils and used as MajorPresenter's model type.
 */
package contract;

public interface MajorContract {
}
