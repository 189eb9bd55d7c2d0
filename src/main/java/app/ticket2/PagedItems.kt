package app.ticket2

/**
 * Untuk sebuah objek memiliki Paged Items
 */
interface PagedItems<T: Item>: PagedResult<T>
