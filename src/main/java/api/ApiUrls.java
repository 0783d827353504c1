package api;

import contract.ReviewWorksModel;
import contract.UpdateModel;
import contract.UserInfoModel;

/** The backend's URLs, the cache helpers, and the model object of several presenters. */
public class ApiUrls implements ReviewWorksModel, UpdateModel, UserInfoModel {
}
