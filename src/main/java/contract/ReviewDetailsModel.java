/*
 * Empty interface with no methods; any class implements it freely.
 */
package contract;

public interface ReviewDetailsModel {
}
