/*
 * Empty interface; CandidatePresenter keeps its view typed as this.
 */
package contract;

public interface CandidateView {
}
