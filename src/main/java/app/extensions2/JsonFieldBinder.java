package app.extensions2;

import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands an optional JSON field to a setter: an absent or null key leaves the target unchanged.
 */
public final class JsonFieldBinder {

    public interface FieldReader<T> {
        T read(String key) throws JSONException;
    }

    private JsonFieldBinder() {
    }

    public static <T> void bind(JSONObject json, String key, FieldReader<T> reader, Consumer<? super T> setter) throws JSONException {
        if (json.has(key) && !json.isNull(key)) {
            setter.accept(reader.read(key));
        }
    }
}
