/*
 * A final class declaring nothing, so it carries no data and adds no behaviour.
 */
package app.navargs;

public final class EmptyRouteHolder {
}
