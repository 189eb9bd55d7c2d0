/*
 * Shows users either as coloured initial avatars or as list rows, with the viewType string
 * choosing the form for every row, and filters them by name through Android's Filter API. search
 * stores a callback and starts filtering. performFiltering matches the query case-insensitively
 * against full name or username off the main thread. publishResults then swaps filteredUsers, runs
 * the callback and refreshes. Item count and binding read filteredUsers, while userList stays the
 * unfiltered source.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.discuss.setGone
import app.discuss.setVisible
import app.res.ColorRes
import app.ui.binding2.ItemAttendeeIconBinding
import app.ui.binding2.ParticipantListItemBinding
import id.mit.ineom.m.android.model.User
import id.mit.ineom.mobile.android.util.DeviceUtils

class UserAdapter(
    private val userList: ArrayList<User>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    private lateinit var mContext: Context
    private var userClickListener: ((User) -> Unit)? = null
    /**
     * Read only in onCreateViewHolder. getItemViewType is not overridden, so every row shares one
     * RecyclerView type, and setViewType must be called before the first layout for it to apply.
     */
    private var viewType: String = "view_type_icon"
    /**
     * Starts as a copy of userList, so all users show before any search.
     */
    private var filteredUsers = ArrayList(userList)
    private var onEmptySearchCallback: (() -> Unit)? = null

    /**
     * The callback replaces any earlier one and runs after every published result, whether or not
     * it is empty.
     */
    fun search(s: CharSequence, onEmptySearchResult: () -> Unit) {
        this.onEmptySearchCallback = onEmptySearchResult
        filter.filter(s)
    }


    fun setUserClickListener(listener: (User) -> Unit) {
        this.userClickListener = listener
    }

    fun setViewType(pageView: String) {
        this.viewType = pageView
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val searchString = constraint.toString()

                // An empty query returns userList itself. Otherwise a user is kept if either name
                // contains the query, ignoring case; "AB" keeps fullName "Xabi" or userName "abc".
                val filtered: ArrayList<User> = if (searchString.isEmpty()) {
                    userList
                } else {
                    userList.filter {
                        it.fullName.lowercase().contains(
                            searchString.lowercase()
                        ) || it.userName.lowercase().contains(
                            searchString.lowercase()
                        )
                    } as ArrayList<User>
                }

                return FilterResults().apply { values = filtered }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Set on the main thread before notifyDataSetChanged, so item count and
                // binding read the published list.
                filteredUsers = results?.values as ArrayList<User>
                // Runs before the refresh, whatever the result count.
                onEmptySearchCallback?.invoke()
                notifyDataSetChanged()
            }
        }
    }

    inner class UserListViewHolder(
        private var binding: ParticipantListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: User, position: Int) {

            // The avatar text is the initial from DeviceUtils.getInitial, uppercased.
            binding.tvInitial.text = DeviceUtils.getInitial(item.fullName).uppercase()
            binding.tvName.text = item.fullName
            binding.tvCaption.text = item.userName
            val tvAlias = binding.tvAdditionalInfo
            // A null or blank alias hides the extra line; its text is still assigned below.
            val aliasVisible = !item.alias.isNullOrBlank()
            if (aliasVisible) {
                tvAlias.setVisible()
            } else {
                tvAlias.setGone()
            }
            binding.tvAdditionalInfo.text = item.alias

        }
    }

    inner class UserIconViewHolder(
        private var binding: ItemAttendeeIconBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val colors: ArrayList<Int>

        /**
         * Resolved with the adapter's mContext, which onCreateViewHolder assigns before
         * constructing any holder.
         */
        init {
            val color1 = ContextCompat.getColor(mContext, ColorRes.ineom_color_base_red4)
            val color2 = ContextCompat.getColor(mContext, ColorRes.ineom_color_base_orange4)
            val color3 = ContextCompat.getColor(mContext, ColorRes.ineom_color_base_turqoise3)
            val color4 = ContextCompat.getColor(mContext, ColorRes.ineom_color_base_grey1)

            colors = arrayListOf(color1, color2, color3, color4)
        }

        fun bind(item: User, position: Int) {

            // The colour is picked by row index from the four entries: 0 red, 1 orange, 2
            // turquoise, 3 grey.
            binding.avatarContainer.setCardBackgroundColor(
                colors[position]
            )

            // When the unfiltered list has more than three users, row 3 shows item.fullName as it
            // is instead of initials; with six users, the fourth avatar shows the full name text.
            if (userList.size > 3 && position == 3) {
                binding.initialsText.text = item.fullName
            } else {
                binding.initialsText.text = DeviceUtils.getInitial(item.fullName).uppercase()
            }


            // Taps go to the listener set by setUserClickListener; with none set, nothing happens.
            binding.mainContainer.setOnClickListener {
                userClickListener?.invoke(item)


            }

        }

    }


    /**
     * Counts filteredUsers, so a search shrinks the list.
     */
    override fun getItemCount(): Int = filteredUsers.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserIconViewHolder) {
            holder.bind(filteredUsers[position], position)
        } else if (holder is UserListViewHolder) {
            holder.bind(filteredUsers[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        // An unknown viewType string falls back to the icon row.
        return when (this.viewType) {
            "view_type_icon" -> UserIconViewHolder(
                ItemAttendeeIconBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                )
            )

            "view_type_list" -> UserListViewHolder(
                ParticipantListItemBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                )
            )

            else -> UserIconViewHolder(
                ItemAttendeeIconBinding.inflate(
                    LayoutInflater.from(mContext), parent, false
                )
            )
        }
    }

    companion object

}
