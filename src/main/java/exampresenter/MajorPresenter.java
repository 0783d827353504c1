/*
 * Holds the major view and a stateless ToastUtils instance as its MajorContract model.
 */
package exampresenter;

import common.ToastUtils;
import contract.MajorContract;
import contract.MajorView;

/**
 * 选择专业
 */
public class MajorPresenter {
    public MajorView view;
    public MajorContract model;

    public MajorPresenter(MajorView view) {
        this.view = view;
        this.model = new ToastUtils();
    }
}
