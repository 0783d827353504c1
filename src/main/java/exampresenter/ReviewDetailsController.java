/*
 * Holds the host view and a model that the constructor creates as a new CoreRequestContext; both
 * fields are public and can be reassigned later.
 */
package exampresenter;

import contract.ReviewDetailsHost;
import contract.ReviewDetailsModel;
import util.CoreRequestContext;

public class ReviewDetailsController {
    public ReviewDetailsHost view;
    public ReviewDetailsModel model;

    /**
     * The model is always a CoreRequestContext.
     */
    public ReviewDetailsController(ReviewDetailsHost view) {
        this.view = view;
        model = new CoreRequestContext();
    }

}
