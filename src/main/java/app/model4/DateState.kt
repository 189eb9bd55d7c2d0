/*
 * Lists the display states of a date, including range start, middle and end.
 */
package app.model4

enum class DateState {
    DEFAULT,
    SELECTED,
    RANGE_START,
    RANGE,
    RANGE_END,
    DISABLED
}
