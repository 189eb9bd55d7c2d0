/*
 * Two-state flag whose string form uses a space, so NOT_MEET prints as "NOT MEET".
 */
package app.ticket2

enum class MeetStatus {
    MEET,
    NOT_MEET
    ;
    override fun toString(): String {
        return when (this) {
            MEET -> "MEET"
            NOT_MEET -> "NOT MEET"
        }
    }
}
