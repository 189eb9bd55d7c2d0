package app.ticket2

/**
 * Untuk Paged Items
 */
interface PagedResult<T: Any> {

    val totalCount: Int
    /**
     * T is bounded by Any, so data cannot hold nulls.
     */
    val data: List<T>
}
