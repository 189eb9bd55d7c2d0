package app.ui4;

/**
 * Has no members and is final, so it cannot be subclassed.
 */
public final class Constants {
}
