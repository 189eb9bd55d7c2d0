/*
 * Key that pairs a donor site id with an acceptor site id, comparing and hashing both fields so it
 * can be used in hash-based collections.
 */
package id.mit.ineom.mobile.android.util

/**
 * The type used to identify a donor site and acceptor site pair
 */
class DonorAcceptorSiteId(
    val donorSiteId: Int,
    val acceptorSiteId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DonorAcceptorSiteId) return false
        if (donorSiteId != other.donorSiteId) return false
        if (acceptorSiteId != other.acceptorSiteId) return false
        return true
    }

    override fun hashCode(): Int {
        // Order matters: (2, 5) hashes to 2*31+5 = 67, while (5, 2) hashes to 5*31+2 = 157.
        return donorSiteId * 31 + acceptorSiteId
    }

    override fun toString(): String {
        return "EfpbgSiteId(donorSiteId=$donorSiteId, acceptorSiteId=$acceptorSiteId)"
    }
}
