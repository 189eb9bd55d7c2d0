/*
 * Holds one task entry from JSON: an id, a label, a count, key-value properties, and its
 * categories list, which is stored as tabs. isFavorite has no SerializedName and defaults to
 * false.
 */
package app.model4

import com.google.gson.annotations.SerializedName

data class MyTaskChild(@SerializedName("id")
                       val id: Int? = null,
                       @SerializedName("label")
                       val label: String? = null,
                       @SerializedName("ticket_count")
                       val count: Int? = null,
                       @SerializedName("properties")
                       var properties: ArrayList<KeyValuePair> ?= null,
                       @SerializedName("categories")
                       var tabs: ArrayList<MyTaskTabs> ?= null,
                       var isFavorite: Boolean = false)
