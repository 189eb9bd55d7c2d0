/*
 * Discussion operations: open and reply work by string content id, while delete and mark-read work
 * by int discussion id.
 */
package app.dashboard.callbacks

interface DiscussionActions {
    val isDiscussionOpen: Boolean
    fun openDiscussion(discussContentId: String)
    fun deleteDiscussion(discussId: Int)
    fun replyDiscussion(discussContentId: String)
    fun markDiscussionRead(discussId: Int)
}
