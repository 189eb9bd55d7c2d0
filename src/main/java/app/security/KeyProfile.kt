/*
 * Describes one key store entry by alias, provider and algorithm, with optional padding and block
 * modes. KeyStoreManager uses the provider to open the key store and the alias to find, check or
 * delete the entry. The two modes are private and take part only in equality, hashing and
 * toString.
 */
package app.security

class KeyProfile(
        val alias: String,
        val keyProvider: String,
        val algorithm: String,
        private val paddingMode: String? = null,
        private val blockMode: String? = null
) {

    override fun toString(): String {
        return "KeyProfile(alias=$alias, keyProvider=$keyProvider, algorithm=$algorithm, paddingMode=$paddingMode, blockMode=$blockMode)"
    }

    override fun hashCode(): Int {
        var result = alias.hashCode()
        result = 31 * result + keyProvider.hashCode()
        result = 31 * result + algorithm.hashCode()
        // A null mode adds 0 before the next multiply by 31, which matches equals, where two null
        // modes count as equal.
        result = 31 * result + (paddingMode?.hashCode() ?: 0)
        result = 31 * result + (blockMode?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyProfile) return false
        if (alias != other.alias) return false
        if (keyProvider != other.keyProvider) return false
        if (algorithm != other.algorithm) return false
        if (paddingMode != other.paddingMode) return false
        if (blockMode != other.blockMode) return false

        return true
    }
}
