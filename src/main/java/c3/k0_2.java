package c3;

/**
 * Identifies the player.
 */
public final class k0_2 {
}
