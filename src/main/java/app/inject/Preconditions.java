package app.inject;

/**
 * Utility class for checking dependencies to preclude silly errors / illegal states.
 */
public final class Preconditions {
  public static <T>  void checkSet(T object, Class<T> clazz) { if (object == null) { throw new IllegalStateException(clazz.getCanonicalName() + " must be set"); } }
  /** Checks if the given {@code object} is null and returns it if not, to allow for inline calls. */
  public static <T> T checkObject(T object) {
    // Calling getClass() on null throws NullPointerException with no message; that call is the
    // whole null check.
    object.getClass();
    return object;
  }

  /**
   * Like checkObject, but the NullPointerException carries the given message.
   */
  public static <T> T requireNotNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }
}
