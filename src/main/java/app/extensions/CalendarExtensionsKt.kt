package app.extensions

import java.util.Calendar

/**
 * Retrieves the day of the month from the given [Calendar] instance.
 *
 * This is a convenience property extension for [Calendar.get][java.util.Calendar.get]
 * with the [DAY_OF_MONTH][java.util.Calendar.DAY_OF_MONTH] field.
 */
val Calendar.dayOfMonth: Int
    get() = get(Calendar.DAY_OF_MONTH)

/**
 * Retrieves the hour of the day from the given [Calendar] instance.
 *
 * This is a convenience property extension for [Calendar.get][java.util.Calendar.get]
 * with the [HOUR_OF_DAY][java.util.Calendar.HOUR_OF_DAY] field.
 */
val Calendar.hourOfDay: Int
    get() = get(Calendar.HOUR_OF_DAY)

/**
 * Retrieves the minute from the given [Calendar] instance.
 *
 * This is a convenience property extension for [Calendar.get][java.util.Calendar.get]
 * with the [MINUTE][java.util.Calendar.MINUTE] field.
 */
val Calendar.minute: Int
    get() = get(Calendar.MINUTE)

/**
 * Retrieves the month from the given [Calendar] instance.
 * Remember: Calendar month is 0-indexed (0-11).
 *
 * This is a convenience property extension for [Calendar.get][java.util.Calendar.get]
 * with the [MONTH][java.util.Calendar.MONTH] field.
 */
val Calendar.month: Int
    get() = get(Calendar.MONTH)

/**
 * Retrieves the year from the given [Calendar] instance.
 *
 * This is a convenience property extension for [Calendar.get][java.util.Calendar.get]
 * with the [YEAR][java.util.Calendar.YEAR] field.
 */
val Calendar.year: Int
    get() = get(Calendar.YEAR)
