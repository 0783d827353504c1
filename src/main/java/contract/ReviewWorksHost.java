/*
 * Empty interface: declares no methods for implementers to provide.
 */
package contract;

public interface ReviewWorksHost {
}
