package core;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The sensor library's log: messages under a tag, and start/stop brackets that log how long the
 * work between them took under that tag.
 */
public final class Logger {
    private static Logger instance;

    private final Map<String, Long> started = new HashMap<>();

    private Logger() {
    }

    public static synchronized Logger getInstance() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public synchronized void start(String tag) {
        started.put(tag, SystemClock.elapsedRealtime());
    }

    /** Logs the time since start for the tag; without a start nothing is logged. */
    public synchronized void stop(String tag) {
        Long begin = started.remove(tag);
        if (begin != null) {
            Log.v(tag, "took " + (SystemClock.elapsedRealtime() - begin) + " ms");
        }
    }
}
