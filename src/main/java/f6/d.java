package f6;

/**
 * A function from one value to another.
 */
public interface d {
    Object apply(Object input);
}
