/*
 * Holds the change-password view and a CancelAccountModelImpl as its model; ModifyPwdCallback
 * reads view here to reach the activity.
 */
package app.profile;

import contract.ModifyPwdModel;
import contract.ModifyPwdView;
import model.CancelAccountModelImpl;

/**
 * 修改密码
 */
public class ModifyPwdPresenter {
    public ModifyPwdView view;
    public ModifyPwdModel model;

    public ModifyPwdPresenter(ModifyPwdView view) {
        this.view = view;
        model = new CancelAccountModelImpl();
    }
}
