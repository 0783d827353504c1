package fonts;

/**
 * A font request's listener, told of the loaded typeface or of the failure.
 */
public abstract class CoreRequestContext {
}
