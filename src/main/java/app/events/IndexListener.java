/*
 * Receives notice when an index changes and when it is reset.
 */
package app.events;

public interface IndexListener {
    void onIndexChanged(int index);

    void onIndexReset(int index);

}
