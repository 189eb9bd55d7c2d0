/*
 * Holds a keyed, labelled list of DiscussTag items read from JSON; each field stays null when its
 * key is absent.
 */
package app.model4

import com.google.gson.annotations.SerializedName

data class DiscussTagGroup(@SerializedName("key")
                           var key: String ?= null,
                           @SerializedName("label")
                           var label: String ?= null,
                           @SerializedName("data")
                           var data: ArrayList<DiscussTag> ?= null)
