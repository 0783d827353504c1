package z4;

/**
 * Listens to data transfers.
 */
public interface j0_2 {
}
