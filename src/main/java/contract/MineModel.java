/*
 * Empty interface with no methods; implementing it adds nothing.
 */
package contract;

public interface MineModel {
}
