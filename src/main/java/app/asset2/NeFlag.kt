/*
 * The two part kinds; Part parcels each value by its name.
 */
package app.asset2

enum class NeFlag {
    EQP,
    NE;
}
