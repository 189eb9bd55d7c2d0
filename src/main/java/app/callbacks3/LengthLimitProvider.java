/*
 * Supplies a minimum length and a maximum length, both as plain integers.
 */
package app.callbacks3;

public interface LengthLimitProvider {
    int getMinLength();
    int getMaxLength();
}
