/*
 * Empty interface; ExamRecordPresenter keeps its view typed as this.
 */
package contract;

public interface PageView {
}
