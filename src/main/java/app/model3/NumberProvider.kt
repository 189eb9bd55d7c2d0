/*
 * Contract for any type that can hand out a single Int on demand.
 */
package app.model3

interface NumberProvider {
    fun getNumber(): Int
}
