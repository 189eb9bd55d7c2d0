/*
 * Gson factory that reads JSON null as the string "-" for String values and writes null Strings as
 * JSON null.
 */
package id.mit.ineom.android.obj;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null lets Gson fall back to its other factories for every non-String type.
        if (type.getRawType() != String.class) {
            return null; // this class only serializes 'String' and its subtypes
        }
        return (TypeAdapter<T>) new StringAdapter();
    }

    private static class StringAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            // For example, {"name": null} gives "-" for name. The null token must still be
            // consumed so the reader moves past it.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "-";
            }
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }
}
