/*
 * Static logging entry points accepting a message, optionally with a throwable and a tag.
 */
package app.model2;

public class Logger {
    public static final void logMessage(String message) {
    }

    public static final void logError(String message, Throwable error) {
    }

    public static final void logErrorWithTag(String tag, String message, Throwable error) {
    }
}
