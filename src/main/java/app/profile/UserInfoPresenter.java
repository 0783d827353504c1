/*
 * Holds the user-info view and an ApiUrls instance as its UserInfoModel; UserInfoCallback reaches
 * the activity through view.
 */
package app.profile;

import api.ApiUrls;
import contract.UserInfoModel;
import contract.UserInfoView;

/**
 * 用户个人信息页面
 */
public class UserInfoPresenter {

    public UserInfoView view;
    public UserInfoModel model;

    public UserInfoPresenter(UserInfoView view) {
        this.view = view;
        model = new ApiUrls();
    }
}
