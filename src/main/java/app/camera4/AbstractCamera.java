package app.camera4;

import app.remote.RemoteService;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Base of the 360-camera drivers (declared nowhere in the tree; written from its subclasses'
 * calls): the camera's host and an HTTP connection to a path on it. The setting (system property)
 * "camera360.host" points every driver at another host.
 */
public abstract class AbstractCamera implements RemoteService {
    protected final String host;

    protected AbstractCamera(String host) {
        this.host = System.getProperty("camera360.host", host);
    }

    protected HttpURLConnection openConnection(String method, String path) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL("http://" + host + path).openConnection();
            conn.setRequestMethod(method);
            return conn;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
