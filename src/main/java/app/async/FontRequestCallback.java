package app.async;

/**
 * The font request that posts the result and failure runnables.
 */
public final class FontRequestCallback {
}
