/*
 * Lets an implementer report, through isTrimmed, whether it has been trimmed.
 */
package app.asset

interface Trimmable {
    val isTrimmed: Boolean
}
