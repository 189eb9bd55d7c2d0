package app.events

/**
 * An activity type offered for an asset on the resource management form. A movement-like type
 * names the site on the other side (awaySiteId) and the role that site plays (awaySiteType).
 */
data class AssetActivityType2(
    val name: String,
    val awaySiteId: String? = null,
    val awaySiteType: Int? = null,
)
