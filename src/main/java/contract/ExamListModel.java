/*
 * Empty interface; ExamRecordPresenter keeps its model typed as this.
 */
package contract;

public interface ExamListModel {
}
