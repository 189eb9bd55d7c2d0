/*
 * Lets Gson build EventPage objects from a flat JSON object whose keys mix event fields with the
 * fields of its menu entry. The factory hands out an adapter only for EventPage types. That
 * adapter looks up delegate adapters for the nested types once, then reads the whole object as a
 * tree, walks its keys and fills an EventPage and a Menu, attaching the Menu at the end.
 */
package id.mit.ineom.m.android.nice.gson

import app.model4.DocumentMapping
import app.model4.EventBackgroundUrl
import app.model4.EventPage
import app.model4.Application2 as Menu
import app.model4.SummaryGroup
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

class EventPageTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Any other type gets null so Gson moves on to its other factories; subclasses of
        // EventPage also get this adapter, though it always builds a plain EventPage.
        return if (EventPage::class.java.isAssignableFrom(type.rawType)) {
            EventPageTypeAdapter(gson) as TypeAdapter<T>
        } else {
            null
        }
    }

    /**
     * These subclasses capture the full generic type, such as List<SummaryGroup>, which a plain
     * class literal would lose to erasure.
     */
    private class MenuTypeToken: TypeToken<Menu>()
    private class SummaryGroupListTypeToken: TypeToken<List<SummaryGroup>>()
    private class DocumentMappingListTypeToken: TypeToken<List<DocumentMapping>>()
    private class EventBackgroundUrlTypeToken: TypeToken<EventBackgroundUrl>()

    private class EventPageTypeAdapter(gson: Gson) : TypeAdapter<EventPage>() {
        /**
         * Delegates come from the same Gson instance, so nested objects follow whatever adapters
         * that instance has registered.
         */
        private val jsonElementAdapter: TypeAdapter<JsonElement> = gson.getAdapter(JsonElement::class.java)
        private val menuAdapter: TypeAdapter<Menu> =
            gson.getAdapter(TypeToken.get(MenuTypeToken().type) as TypeToken<Menu>)
        private val summaryGroupListAdapter: TypeAdapter<List<SummaryGroup>> =
            gson.getAdapter(TypeToken.get(SummaryGroupListTypeToken().type) as TypeToken<List<SummaryGroup>>)
        private val documentMappingListAdapter: TypeAdapter<List<DocumentMapping>> =
            gson.getAdapter(TypeToken.get(DocumentMappingListTypeToken().type) as TypeToken<List<DocumentMapping>>)
        private val eventBackgroundUrlAdapter: TypeAdapter<EventBackgroundUrl> =
            gson.getAdapter(TypeToken.get(EventBackgroundUrlTypeToken().type) as TypeToken<EventBackgroundUrl>)

        override fun read(reader: JsonReader): EventPage {
            val jsonElement: JsonElement = jsonElementAdapter.read(reader)
            // A top-level value that is not a JSON object makes this throw before any field is
            // read.
            val jsonObject: JsonObject = jsonElement.asJsonObject

            val eventPage = EventPage()
            val menu = Menu()
            val eventBackgroundUrl = EventBackgroundUrl()

            // Extract key-value pairs from the jsonObject
            jsonObject.entrySet().forEach { entry ->
                val key = entry.key
                val value = entry.value

                if (value == null || key == null) return@forEach

                // Only IOException is caught per entry, so such a failure leaves just that field
                // unset; a wrong primitive, such as a non-numeric string in app_id, throws from
                // asInt and ends the whole read.
                try {
                    // Keys not listed here are ignored, and keys may arrive in any order.
                    when (key) {
                        "app_id" -> {
                            // JSON null maps to a default of 0 or an empty string instead of
                            // leaving the field untouched.
                            menu.id = if(value.isJsonNull) 0 else value.asInt
                        }
                        "app_name" -> {
                            menu.name = if(value.isJsonNull) "" else value.asString
                        }
                        "app_package" -> {
                            // The three app_ keys fill the Menu rather than the EventPage itself.
                            menu.setAppPackage(if(value.isJsonNull) "" else value.asString)
                        }
                        "app_eventstart" -> {
                            eventPage.eventStart = if(value.isJsonNull) 0 else value.asLong
                        }
                        "app_eventend" -> {
                            eventPage.eventEnd = if(value.isJsonNull) 0 else value.asLong
                        }
                        "app_eventlocation" -> {
                            eventPage.eventLocation = if(value.isJsonNull) "" else value.asString
                        }
                        "app_eventbgurl" -> {
                            // Nested values are turned back into JSON text and parsed again by the
                            // matching delegate adapter.
                            eventPage.backgroundUrl = eventBackgroundUrlAdapter.fromJson(value.toString())
                        }
                        "app_data_properties" -> {
                            eventPage.dashboard = summaryGroupListAdapter.fromJson(value.toString())
                        }
                        "app_data_widgets" -> {
                            // Widgets share the SummaryGroup list adapter with the dashboard, so
                            // both keys must hold arrays of the same shape.
                            eventPage.widget = summaryGroupListAdapter.fromJson(value.toString())
                        }
                        "app_docmappings" -> {
                            eventPage.documentMapping = documentMappingListAdapter.fromJson(value.toString())
                        }
                        "event_before" -> {
                            // event_before and event_after are parsed as whole Menu objects by the
                            // delegate, separate from the Menu built from the app_ keys.
                            eventPage.eventBefore = menuAdapter.fromJson(value.toString())
                        }
                        "event_after" -> {
                            eventPage.eventAfter = menuAdapter.fromJson(value.toString())
                        }
                    }
                }catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // The Menu is always attached, even when no app_ key was present, in which case it
            // keeps Menu's own defaults.
            eventPage.apps = menu

            return eventPage
        }

        override fun write(out: JsonWriter, value: EventPage) {

        }
    }

}
