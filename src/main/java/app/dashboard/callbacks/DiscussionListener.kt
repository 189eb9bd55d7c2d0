/*
 * Receives discussion events. One is a user's boolean flag on a discussion. The other is an
 * incoming message with its receive time, key, type and a new-discussion indicator.
 */
package app.dashboard.callbacks

interface DiscussionListener {
    fun onDiscussFlag(discussId: Int, userId: Int, flag: Boolean)
    fun onDiscussMessage(discussionId: Int, discussContentId: String, receivedMessageTime: Long, key: String, isHaveNewDiscuss: Boolean, type: String)
}
