/*
 * Empty interface; MajorPresenter keeps its view typed as this.
 */
package contract;

public interface MajorView {
}
