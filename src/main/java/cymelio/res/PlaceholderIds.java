/*
 * Empty final class: it declares no constants, fields or methods.
 */
package cymelio.res;

public final class PlaceholderIds {

}
