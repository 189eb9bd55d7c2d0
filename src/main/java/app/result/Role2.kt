/*
 * Holds a role's id and name; two roles are equal only when both match.
 */
package app.result

class Role2(
    private val id: Int,
    val name: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Role2) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Combines id and name with the usual 31 multiplier, so equal roles give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "Role(id=$id, name=$name)"
    }
}
