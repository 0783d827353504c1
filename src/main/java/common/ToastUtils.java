package common;

import contract.MajorContract;
import contract.MyExamModel;
import contract.UploadPicModel;

/** Toasts, and the static request helpers every screen calls; also the model object of several presenters. */
public class ToastUtils implements MyExamModel, MajorContract, UploadPicModel {
}
