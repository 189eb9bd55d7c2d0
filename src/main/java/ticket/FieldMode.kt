/*
 * Lists the four field modes a TicketConfig property string can be parsed into.
 */
package ticket

enum class FieldMode {
    EDIT,
    PREVIEW,
    HIDE,
    MANDATORY;
}
