/*
 * Marker interface with no methods; CancelAccountModelImpl implements it.
 */
package model;

public interface CandidateModel {
}
