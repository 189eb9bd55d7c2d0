package errors;

import android.net.Uri;

/**
 * A media source that could not be opened (declared nowhere in the tree; written from
 * MediaExtractorSource's call): the reason, the uri and the cause.
 */
public class DataSourceException extends Exception {
    public enum ErrorReason {
        DATA_SOURCE
    }

    public DataSourceException(ErrorReason reason, Uri uri, Throwable cause) {
        super(reason + ": " + uri, cause);
    }
}
