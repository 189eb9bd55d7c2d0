/*
 * Exposes a numeric id together with an integer count.
 */
package app.asset2

interface ItemRef {
    val id: Int

    val count: Int
}
