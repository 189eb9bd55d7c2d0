package app.inject;

/**
 * A provider which only calls its {@link #factory} once and returns the same
 * value upon successive calls to {@link #get()}.
 */
public final class ScopedProvider<T> implements javax.inject.Provider<T> {
  /**
   * EMPTY marks "not computed yet", so a factory that returns null is still cached. The null is
   * stored and returned without calling the factory again.
   */
  private static final Object EMPTY = new Object();
  private volatile Object value = EMPTY;
  private volatile javax.inject.Provider<T> factory;

  private ScopedProvider(javax.inject.Provider<T> factory) {
    this.factory = factory;
  }

  @SuppressWarnings("unchecked")
  public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> of(P factory) {
    Preconditions.checkObject(factory);
    if (factory instanceof ScopedProvider) {
      // A scoped provider is never scoped again.
      return factory;
    }
    return new ScopedProvider<>(factory);
  }

  /**
   * Accepts the new instance only when nothing was stored yet or the very same object (by
   * identity, not equals) was stored; anything else means a recursive call produced a second
   * instance.
   */
  public static Object resolveScoped(Object oldInstance, Object newInstance) {
    if (oldInstance == EMPTY || oldInstance == newInstance) {
      return newInstance;
    }
    throw new IllegalStateException(
        "Scoped provider was invoked recursively returning "
            + "different results: "
            + oldInstance
            + " & "
            + newInstance
            + ". This is likely due to a circular dependency.");
  }

  // Double-checked locking on a volatile field.
  @Override
  @SuppressWarnings("NonAtomicOperationOnVolatileField")
  public T get() {
    Object result = value;
    if (result == EMPTY) {
      synchronized (this) {
        // Read again under the lock, because another thread may have stored the value between the
        // first read and entering the monitor.
        result = value;
        if (result == EMPTY) {
          result = factory.get();
          // factory.get() can re-enter get() on this thread and store a value first. resolveScoped
          // then keeps it only if it is the same instance.
          value = resolveScoped(value, result);
          // Null out the reference to the provider; it is not needed again.
          factory = null;
        }
      }
    }
    return (T) result;
  }

}
