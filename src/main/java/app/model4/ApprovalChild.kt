/*
 * Holds one approval entry that Gson fills from JSON, plus a favourite flag set locally. Because
 * this is a plain class rather than a data class, equals, hashCode and toString are written by
 * hand over all six properties. Two entries are equal only when every property matches, the
 * favourite flag included.
 */
package app.model4

import com.google.gson.annotations.SerializedName

class ApprovalChild {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("scope")
    var scope: String? = null

    @SerializedName("label")
    var label: String? = null

    @SerializedName("approval_count")
    var count: Int? = null

    @SerializedName("extlabel")
    var labelExt: MenuLabelExt? = null

    /**
     * This has no SerializedName, so Gson maps it under its own field name. It still takes part in
     * equality and hashing.
     */
    var isFavorite: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApprovalChild) return false

        if (id != other.id) return false
        if (scope != other.scope) return false
        if (label != other.label) return false
        if (count != other.count) return false
        if (labelExt != other.labelExt) return false
        if (isFavorite != other.isFavorite) return false

        return true
    }

    /**
     * Each property is folded in with the 31 multiplier, and a null property counts as 0. For
     * example, an entry with every property null and isFavorite false hashes to 1237, which is the
     * JVM hash of false.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (labelExt?.hashCode() ?: 0)
        result = 31 * result + isFavorite.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApprovalChild(" +
                "id=$id, " +
                "scope=$scope, " +
                "label=$label, " +
                "count=$count, " +
                "labelExt=$labelExt, " +
                "isFavorite=$isFavorite" +
                ")"
    }
}
