package concurrent;

/**
 * Receives the result of an asynchronous task.
 */
public interface AsyncResultCallback<T> {
    void onResult(T value);
}
