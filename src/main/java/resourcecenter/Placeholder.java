/*
 * Declares an empty final class with no members or behavior.
 */
package resourcecenter;

public final class Placeholder {
}
