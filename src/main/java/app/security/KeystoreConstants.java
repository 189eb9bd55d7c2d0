/*
 * Declares a final class that is empty, with no fields or methods.
 */
package app.security;

public final class KeystoreConstants {
}
