/*
 * Declares an empty final class that has no members.
 */
package app.ui4;

public final class Constants2 {}
