package app.callbacks2;

/**
 * Callback without extra methods.
 */
public interface SimpleCallback extends  Callback{
}
