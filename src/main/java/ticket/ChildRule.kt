/*
 * Lists the three child rules a TicketConfig property string can be parsed into.
 */
package ticket

enum class ChildRule {
    NEED_CONFIRM,
    ONLY_PARENT,
    WITH_CHILD;
}
