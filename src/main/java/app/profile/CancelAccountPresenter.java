/*
 * Ties the cancel-account view to a CancelAccountModelImpl; CancelAccountCallback later reads view
 * from here to reach the activity.
 */
package app.profile;

import contract.CancelAccountModel;
import contract.CancelAccountView;
import model.CancelAccountModelImpl;

/**
 * 注销账户
 */
public class CancelAccountPresenter {
    public final CancelAccountView view;
    public final CancelAccountModel model;

    public CancelAccountPresenter(CancelAccountView view) {
        this.view = view;
        model = new CancelAccountModelImpl();
    }
}
