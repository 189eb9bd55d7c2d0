/*
 * Reads a JSON array of strings into a RealmList, capitalizing the words of each string with
 * TextUtils2 and wrapping it in a RealmString. The value must be an array of non-null strings; a
 * JSON null in place of the array or of an element makes the reader throw.
 */
package id.mit.ineom.m.android.adapter.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import id.mit.ineom.mobile.android.util.TextUtils2;

import id.mit.ineom.m.android.db.RealmString;

import io.realm.RealmList;

import java.io.IOException;

public class CapitalizeRealmListStringTypeAdapter extends TypeAdapter<RealmList<RealmString>> {

    public CapitalizeRealmListStringTypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, RealmList<RealmString> value) {
    }

    @Override
    public RealmList<RealmString> read(JsonReader in) throws IOException {
        RealmList<RealmString> list = new RealmList<>();

        in.beginArray();
        while (in.hasNext()) {
            list.add(new RealmString(TextUtils2.capitalizeWords(in.nextString())));
        }
        in.endArray();

        return list;
    }
}
