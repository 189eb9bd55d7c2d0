/*
 * Declares a final class in this package with no fields or methods.
 */
package app.ui4;

public final class AppConstants {
}
