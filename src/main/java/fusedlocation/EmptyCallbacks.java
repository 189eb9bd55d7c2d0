/*
 * Declares locationapi.LocationInterface and adds no members or behavior of its own.
 */
package fusedlocation;

public final class EmptyCallbacks implements locationapi.LocationInterface {
}
