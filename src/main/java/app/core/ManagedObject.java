package app.core;

/**
 * Marks an object whose life is managed by its owner; app.registry's ConfigSource extends it and no
 * member is called on it.
 */
public interface ManagedObject {
}
