/*
 * Describes one media entry by its Uri and type, with optional metadata. size and duration default
 * to 0 yet accept null, and isSelected and isPlayed are mutable flags.
 */
package app.model4

import android.net.Uri

data class MediaItem(
    val uri: Uri,
    val type: String,
    val name: String? = null,
    val size: Int? = 0,
    val duration: Int? = 0,
    val artist: String? = null,
    val albumArt: Uri? = null,
    var isSelected: Boolean = false,
    var isPlayed: Boolean = false
) {
    override fun toString(): String {
        return "MediaList(uri=$uri, type=$type, name=$name, size=$size, duration=$duration, artist=$artist, albumArt=$albumArt, isSelected=$isSelected, isPlayed=$isPlayed)"
    }
}
