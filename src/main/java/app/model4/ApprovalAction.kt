/*
 * Enumerates the four actions that can be taken on an approval.
 */
package app.model4

enum class ApprovalAction {
    APPROVE, REJECT, REVIEW, RETURN
}
