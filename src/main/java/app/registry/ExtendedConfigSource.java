/*
 * Interface that extends ConfigSource and declares no members of its own.
 */
package app.registry;

public interface ExtendedConfigSource extends ConfigSource {
}
