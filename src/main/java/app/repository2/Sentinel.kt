package app.repository2

/**
 * A marker value that no real result can be: compared by identity, it tells "nothing arrived"
 * apart from a null that did.
 */
class Sentinel(private val name: String) {
    override fun toString(): String = name
}
