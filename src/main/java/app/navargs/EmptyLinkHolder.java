/*
 * A final class with no members, so it has only the behaviour inherited from Object.
 */
package app.navargs;

public final class EmptyLinkHolder {
}
