/*
 * Single-method callback that delivers one String result, so a lambda can implement it.
 */
package callback;

public interface StringCallback {
    void onResult(String s);
}
