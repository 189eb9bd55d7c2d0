/*
 * Reads a list of TicketDetail from a JSON object whose detail member maps names to values,
 * turning each pair into a TicketDetail tagged with one ticket's numeric id. The factory matches
 * only List types whose element class is TicketDetail or a subclass. It holds the Ticket given at
 * construction, so every list it reads is attached to that same ticket.
 */
package id.mit.ineom.m.android.adapter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import id.mit.ineom.m.android.db.TicketDetail;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.mobile.android.util.GsonListUtil;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TicketDetailListTypeAdapterFactory implements TypeAdapterFactory {

    private Ticket ticket;

    public TicketDetailListTypeAdapterFactory(Ticket ticket) {
        this.ticket = ticket;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!GsonListUtil.isListType(type)) {
            return null;
        }

        Type[] typeArguments = ((ParameterizedType)type.getType()).getActualTypeArguments();
        Class clazz = (Class<?>) typeArguments[0];
        if (!(TicketDetail.class.isAssignableFrom(clazz))) {
            return null;
        }

        TypeAdapter<JsonElement> jsonAdapter = gson.getAdapter(JsonElement.class);
        // The raw list class is passed on so read can create the list type the field declares.
        return (TypeAdapter<T>) new TicketDetailListTypeAdapter(jsonAdapter, (Class<List<TicketDetail>>) type.getRawType(), ticket);
    }

    private static class TicketDetailListTypeAdapter extends TypeAdapter<List<TicketDetail>> {

        private TypeAdapter<JsonElement> jsonAdapter;
        private Class<List<TicketDetail>> listClass;
        private Ticket ticket;

        public TicketDetailListTypeAdapter(TypeAdapter<JsonElement> jsonAdapter, Class<List<TicketDetail>> listClass, Ticket ticket) {
            this.jsonAdapter = jsonAdapter;
            this.listClass = listClass;
            this.ticket = ticket;
        }

        @Override
        public void write(JsonWriter out, List<TicketDetail> value) {
            // do nothing
        }

        @Override
        public List<TicketDetail> read(JsonReader in) throws IOException {
            List<TicketDetail> list;
            try {
                // An interface such as List cannot be instantiated, so it falls back to ArrayList;
                // a concrete class needs a public no-argument constructor, and if reflection fails
                // read returns null before consuming any input.
                if (listClass.isInterface()) {
                    list = new ArrayList<>();
                } else {
                    list = listClass.getConstructor().newInstance();
                }
            } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                e.printStackTrace();
                return null;
            }

            JsonObject jsonObject = jsonAdapter.read(in).getAsJsonObject();
            if (jsonObject.has("detail") && jsonObject.get("detail").isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : jsonObject.getAsJsonObject("detail").entrySet()) {
                    String key = entry.getKey();
                    // Values must be primitives or null, and JSON null becomes the text null. For
                    // example detail {color: red, size: null} on ticket 42 yields (color, red, 42)
                    // and (size, null, 42).
                    String value = entry.getValue().isJsonNull() ? "null" : entry.getValue().getAsString();

                    int ticketId;
                    try {
                        // The id is parsed for each entry, and a non-integer id aborts the read
                        // with IllegalArgumentException; with an empty detail object it is never
                        // parsed and an empty list is returned.
                        ticketId = Integer.parseInt(ticket.getId());
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException("Invalid ticket ID of '" + ticket.getId() + "' which is not int", e);
                    }
                    list.add(new TicketDetail(key, value, ticketId));
                }

                return list;
            }
            // A missing or non-object detail yields null rather than an empty list.
            return null;
        }
    }
}
