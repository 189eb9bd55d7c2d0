/*
 * An empty final class: it declares no fields, constructors or methods beyond the defaults.
 */
package app.navargs;

public final class EmptyPathHolder {
}
