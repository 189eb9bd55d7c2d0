package app.functions;

/**
 * Produces a value each time it is asked, as the lazy initialisers in app.registry do.
 */
public interface Producer<T> {
    T produce();
}
