/*
 * Holds an update view and uses an ApiUrls instance as its UpdateModel; this class sends no
 * requests itself.
 */
package exampresenter;

import api.ApiUrls;
import contract.UpdateModel;
import contract.UpdateView;

/**
 * 处理更新业务逻辑
 */
public class UpdatePresenter {
    public UpdateView view;
    public UpdateModel model;
    
    public UpdatePresenter(UpdateView view) {
        this.view = view;
        this.model = new ApiUrls();
    }
}
