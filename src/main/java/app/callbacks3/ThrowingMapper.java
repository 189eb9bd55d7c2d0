/*
 * Maps a T to an R in a step that is allowed to throw JSONException.
 */
package app.callbacks3;

import org.json.JSONException;

public interface ThrowingMapper<T, R> {
    R apply(T arg) throws JSONException;
}
