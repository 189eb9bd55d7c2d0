/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package app.register;

public final class CreateViewExtras {
}
