/*
 * Interface that extends ManagedObject and declares no members of its own.
 */
package app.registry;

import app.core.ManagedObject;

public interface ConfigSource extends ManagedObject {
}
