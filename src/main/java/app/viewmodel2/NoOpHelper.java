/*
 * Holds one static method whose empty body does nothing when called.
 */
package app.viewmodel2;

public final class NoOpHelper {

    public static void doNothing() {
    }
}
