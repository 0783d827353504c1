/*
 * Holds the apply-exam view and a CoreRequestContext model, which ApplyExamCallback reads back.
 */
package exampresenter;

import contract.ApplyExamView;
import contract.RequestContext;
import util.CoreRequestContext;

/**
 * 申请考试
 */
public class ApplyExamPresenter {
    public ApplyExamView view;
    public RequestContext model;

    public ApplyExamPresenter(ApplyExamView view) {
        this.view = view;
        this.model = new CoreRequestContext();
    }
}
