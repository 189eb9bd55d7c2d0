/*
 * Adapts lists whose element class is NProps or a subclass: reading is left to the adapter Gson
 * would otherwise use, while writing flattens the whole list into one JSON object. Each element
 * contributes properties named from its key: n<key>value and, unless valueOnly is set, n<key>label
 * and n<key>unit.
 */
package id.mit.ineom.m.android.adapter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import id.mit.ineom.m.android.model.NProps;
import id.mit.ineom.mobile.android.util.GsonListUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class NPropsListTypeAdapterFactory implements TypeAdapterFactory {

    private boolean valueOnly;

    public NPropsListTypeAdapterFactory(boolean valueOnly) {
        this.valueOnly = valueOnly;
    }

    /**
     * Defaults to writing label and unit properties as well as values.
     */
    public NPropsListTypeAdapterFactory() {
        this(false);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!GsonListUtil.isListType(type)) {
            return null;
        }

        Type[] typeArguments = ((ParameterizedType)type.getType()).getActualTypeArguments();
        Class clazz = (Class<?>) typeArguments[0];
        if (!(NProps.class.isAssignableFrom(clazz))) {
            return null;
        }

        // getDelegateAdapter skips this factory, so reads use the next matching adapter instead of
        // coming back here.
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new NPropsListTypeAdapter(delegate, valueOnly);
    }

    static class NPropsListTypeAdapter<T extends NProps> extends TypeAdapter<List<T>> {

        private TypeAdapter<List<T>> delegate;
        private boolean valueOnly;

        public NPropsListTypeAdapter(TypeAdapter<List<T>> delegate, boolean valueOnly) {
            this.delegate = delegate;
            this.valueOnly = valueOnly;
        }

        @Override
        public List<T> read(JsonReader in) throws IOException {
            return delegate.read(in);
        }

        @Override
        public void write(JsonWriter out, List<T> value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }

            // For example an element with key 3 writes n3value, n3label and n3unit; elements
            // sharing a key write the same names again, since JsonWriter does not reject duplicate
            // names.
            out.beginObject();
            for (T nProps : value) {
                out.name("n" + nProps.getKey() + "value");
                out.value(nProps.getValue());

                if (!valueOnly) {
                    out.name("n" + nProps.getKey() + "label");
                    out.value(nProps.getName());

                    out.name("n" + nProps.getKey() + "unit");
                    out.value(nProps.getUnit());
                }
            }
            out.endObject();
        }
    }
}
