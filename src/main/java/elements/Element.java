package elements;

/**
 * One element that a type descriptor lists.
 */
public final class Element {
}
