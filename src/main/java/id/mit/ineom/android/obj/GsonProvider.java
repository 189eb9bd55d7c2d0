/*
 * Builds Gson configurations and Realm list helpers for JSON mapping. createGson returns a
 * builder, not a Gson, so callers can register more adapters before building, such as the
 * RealmList adapter here paired with the type from getRealmListStringType. Field exclusion differs
 * by direction: one annotation hides fields from output, another from input.
 */
package id.mit.ineom.android.obj;

import annotations.RuntimeFieldFlag;
import annotations.RuntimeFieldMarker;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import id.mit.ineom.m.android.db.RealmString;

import io.realm.RealmList;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public class GsonProvider {

    public static GsonBuilder createDefaultGson() {
        // Pattern is 24-hour with seconds and no time zone.
        return createGson("yyyy-MM-dd HH:mm:ss");
    }

    public static GsonBuilder createGson(String dateFormat) {
        return new GsonBuilder()
                .addSerializationExclusionStrategy(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes field) {
                        // Fields marked RuntimeFieldMarker are left out of written JSON; this
                        // strategy does not skip them when reading.
                        return field.getAnnotation(RuntimeFieldMarker.class) != null;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .addDeserializationExclusionStrategy(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes field) {
                        // Fields marked RuntimeFieldFlag are never assigned from incoming JSON.
                        return field.getAnnotation(RuntimeFieldFlag.class) != null;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .setDateFormat(dateFormat);
    }

    public static Type getRealmListStringType() {
        // The anonymous subclass keeps the generic argument at runtime, giving the full
        // RealmList<RealmString> type needed to register the adapter for exactly that type.
        return new TypeToken<RealmList<RealmString>>() {
        }.getType();
    }

    public static TypeAdapter<RealmList<RealmString>> getRealmListStringAdapter() {
        return new RealmListStringTypeAdapter();
    }

    private static class RealmListStringTypeAdapter extends TypeAdapter<RealmList<RealmString>> {

        @Override
        public void write(JsonWriter out, RealmList<RealmString> value) {

        }

        @Override
        public RealmList<RealmString> read(JsonReader in) throws IOException {
            // Expects a JSON array of strings: ["a","b"] becomes a list of two RealmString entries
            // in the same order, and input that is not an array makes beginArray throw.
            RealmList<RealmString> list = new RealmList<>();
            in.beginArray();
            while (in.hasNext()) {
                list.add(new RealmString(in.nextString()));
            }
            in.endArray();
            return list;
        }

    }
}
