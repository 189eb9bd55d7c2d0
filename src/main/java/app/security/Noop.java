/*
 * Provides one static method whose body is empty, so calling it does nothing.
 */
package app.security;

public final class Noop {
    public static void noop() {}
}
