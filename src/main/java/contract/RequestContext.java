/*
 * Empty interface; ApplyExamPresenter's model, a CoreRequestContext, is typed as this.
 */
package contract;

public interface RequestContext {
}
