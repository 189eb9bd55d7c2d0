package app.ui5

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discuss.setGone
import app.discuss.setVisible
import app.ui.binding2.ParticipantListItemBinding
import id.mit.ineom.m.android.model.User
import id.mit.ineom.mobile.android.util.DeviceUtils

/**
 * The users a discussion can take (participant picker, tag members). Declared nowhere in the tree;
 * written from its callers (UserSelectFragment, DiscussTagDialog): a tap toggles the user's
 * selection and reports the user and its row to onUserClick; search shows the users whose name holds the
 * text. owner (the discussion's creator) is kept for the member list; nothing here reads it yet.
 */
class UserListAdapter(
    private val users: MutableList<User>,
    private val owner: User?,
    private val onSelectable: (Boolean) -> Unit,
    private val onUserClick: (User, Int) -> Unit,
) : RecyclerView.Adapter<UserListAdapter.UserViewHolder>() {
    var isSelectable = true
    private var discussId = 0
    private var isNewDiscussion = false
    private var readOnly = false
    private var shown: List<User> = users

    /** The discussion the list is for (0 and true while one is being created). */
    fun setDiscussion(discussId: Int, isNewDiscussion: Boolean) {
        this.discussId = discussId
        this.isNewDiscussion = isNewDiscussion
    }

    /** No member actions on the rows: a tap only selects. */
    fun makeReadOnly() {
        readOnly = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UserViewHolder(ParticipantListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /** Shows the users whose full name or user name holds the text (all of them for none), then calls done. */
    fun search(text: CharSequence, done: () -> Unit) {
        shown = if (text.isEmpty()) users else users.filter {
            it.fullName.orEmpty().contains(text, true) || it.userName.orEmpty().contains(text, true)
        }
        notifyDataSetChanged()
        done()
    }

    override fun getItemCount() = shown.size

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = shown[position]
        with(holder.binding) {
            tvInitial.text = DeviceUtils.getInitials(user.fullName)
            tvName.text = user.fullName
            tvCaption.text = user.userName
            tvAdditionalInfo.setGone()
            if (user.isSelected) icSelected.setVisible() else icSelected.setGone()
            root.setOnClickListener {
                if (!isSelectable) return@setOnClickListener
                user.isSelected = !user.isSelected
                notifyItemChanged(holder.bindingAdapterPosition)
                onSelectable(user.isSelected)
                onUserClick(user, holder.bindingAdapterPosition)
            }
        }
    }

    inner class UserViewHolder(val binding: ParticipantListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
