/*
 * Holds the detail view and creates an ExamApiClient as its model; the listeners read and cast
 * both fields.
 */
package exampresenter;

import app.exam.listener.ExamApiClient;
import contract.ApiCallback;
import contract.ExamDetailView;

/**
 * 处理考试明细业务逻辑
 */
public class ExamDetailPresenter {
    public ExamDetailView view;
    public ApiCallback model;
    
    public ExamDetailPresenter(ExamDetailView view) {
        this.view = view;
        this.model = new ExamApiClient();
    }
}
