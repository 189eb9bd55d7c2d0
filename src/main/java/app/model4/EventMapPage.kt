package app.model4

import com.google.gson.annotations.SerializedName

/**
 * The event page's map: the bound the camera opens on, the marker icons, the marker groups with
 * their zoom order, and the legends. Parsed with plain Gson from "event_map_data.json".
 */
data class EventMapPage(
    @SerializedName("default_location_bound")
    val defaultLocationBound: List<LocationBound>?,
    @SerializedName("icon_sets")
    val iconSets: List<IconSets>?,
    @SerializedName("order_level")
    val orderLevel: List<OrderLevel>?,
    @SerializedName("markers")
    val markers: List<MarkerGroup>?,
    @SerializedName("legends")
    val legends: List<Legend>?
) {
    /** One corner of the default bound; either coordinate may be missing. */
    data class LocationBound(
        @SerializedName("lat") val lat: String?,
        @SerializedName("long") val long: String?
    )
}
