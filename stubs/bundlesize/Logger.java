// Stand-in for the logger interface of the bundle-size watcher library (package bundlesize), which no registry serves; only what callers use.
package bundlesize;

public interface Logger {
    void logError(Exception e);

    void logMessage(String msg);
}
