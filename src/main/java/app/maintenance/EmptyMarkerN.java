package app.maintenance;

/*
 * Empty marker source file.
 */
public final class EmptyMarkerN {
}
