/*
 * Lists users as rows showing their initials and full name, backed by the ArrayList passed in.
 * Tapping a row reports that row's position and the user's id to an optional OnItemClickListener.
 * The listener is read at click time, so it can be set before or after rows are bound.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemSelectedParticipantBinding
import id.mit.ineom.m.android.model.User
import id.mit.ineom.mobile.android.util.DeviceUtils

class SelectedUserAdapter(private val users: ArrayList<User>): RecyclerView.Adapter<SelectedUserAdapter.UserViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called; clicks before then do nothing.
     */
    private var listener: OnItemClickListener? = null
    /**
     * Taken from the parent view group in onCreateViewHolder.
     */
    private var context: Context? = null

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, userId: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = users[position]
        // Initials are derived from fullName by DeviceUtils.getInitials.
        holder.binding.initialText.text = DeviceUtils.getInitials(user.fullName)
        holder.binding.name.text = user.fullName
        // The position and user are captured when the row is bound, so a click reports the values
        // from this row's last bind.
        holder.binding.container.setOnClickListener { v -> onUserClick(this, position, user, v) }
    }

    private fun onUserClick(adapter: SelectedUserAdapter, position: Int, user: User, v: View) {
        adapter.listener?.onItemClick(position, user.id)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        context = parent.context
        return UserViewHolder(
            ItemSelectedParticipantBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return users.size
    }

    inner class UserViewHolder(val binding: ItemSelectedParticipantBinding) :
        RecyclerView.ViewHolder(binding.root)
}
