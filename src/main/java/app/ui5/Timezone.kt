/*
 * Maps three Indonesian time zone abbreviations to IANA zone ids; fromId returns null for unknown
 * ids.
 */
package app.ui5

enum class Timezone(val id: String) {
    WIB("Asia/Jakarta"),
    WITA("Asia/Makassar"),
    WIT("Asia/Jayapura");

    companion object {
        fun fromId(id: String): Timezone? {
            return Timezone.values().find { it.id == id }
        }
    }
}
