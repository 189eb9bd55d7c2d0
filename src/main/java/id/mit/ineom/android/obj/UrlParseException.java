/*
 * Checked exception that wraps a URL parsing failure with a fixed message.
 */
package id.mit.ineom.android.obj;

public class UrlParseException extends Exception {
    public UrlParseException(Exception e){
        super("Cannot parse URL. Please check your server address configuration", e);
    }
}
