/*
 * Lists DiscussTag entries in a RecyclerView and narrows them by name through a Filter. Each row
 * is drawn in one of two layouts, chosen by the compact flag when holders are created. tagList is
 * the unchanging source, and filteredTags is what getItemCount and binding read; each filter run
 * rebuilds filteredTags from tagList and stores the trimmed keyword that the plain row uses to
 * colour matches. The plain row shows a hashtag icon, the name, a member caption and a selection
 * mark, while the compact row adds a Realm lookup of the creator, the version, member names, a
 * favourite toggle and a delete action. Row taps go to clickListener and deletes to the optional
 * TagActionListener, each with the position captured at bind time.
 */
package app.ui5

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.discuss.dpToPx
import app.discuss.resolveColor
import app.discuss.setGone
import app.discuss.setVisible
import app.common.timeAgo
import app.model4.DiscussTag
import app.res.ColorRes
import app.ui.binding2.DiscussTagBinding
import app.ui.binding2.ParticipantListItemBinding
import api.json.SessionHolder
import crypto.Md5Hasher
import id.mit.ineom.android.obj.DebouncedClickListener
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.StringResources
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.User
import io.realm.Realm
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class TagListAdapter(
    private val tagList: ArrayList<DiscussTag>,
    private val clickListener: (discussTag: DiscussTag, pos: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {
    /**
     * This is the list being displayed. It is always a separate list from tagList, including
     * after an empty search.
     */
    private var filteredTags: ArrayList<DiscussTag> = arrayListOf()
    /**
     * Holds the lowercased, trimmed search text set by publishResults; a blank value turns
     * highlighting off in TagViewHolder.
     */
    private var keyword = ""
    /**
     * Read only in onCreateViewHolder, so a change reaches only holders created afterwards, and
     * existing holders keep their layout.
     */
    private var compact = false
    /**
     * Assigned in onCreateViewHolder. Binding reads it, which only happens after a view holder
     * has been created.
     */
    private lateinit var mContext: Context
    /**
     * Replaced on each filterTags call and invoked every time results are published, whatever
     * their count.
     */
    private var emptyResultListener: (() -> Unit)? = null
    /**
     * Optional; while it is unset, delete taps on compact rows do nothing.
     */
    private var tagActionListener: TagActionListener? = null

    init {
        // Copies the entries, so later searches can rebuild filteredTags from tagList without
        // touching tagList.
        filteredTags.addAll(tagList)
    }

    fun setCompact(compact: Boolean) {
        this.compact = compact
    }

    fun clearSelection() {
        // Expects a selected tag in filteredTags; with none, find returns null and pos is -1. Only
        // the first selected tag is cleared.
        val pos = filteredTags.indexOf(filteredTags.find { it.isSelected() })
        filteredTags[pos].setSelected(false)
        // The Unit payload asks for a partial update, but onBindViewHolder ignores payloads, so
        // the whole row is rebound.
        notifyItemChanged(pos, Unit)
    }

    fun filterTags(
        s: CharSequence,
        onEmptySearchResult: (() -> Unit)?,
    ) {
        // The callback is kept in a field because publishResults runs later, after the filtering
        // step.
        this.emptyResultListener = onEmptySearchResult
        filter.filter(s)
    }

    fun setTagActionListener(listener: TagActionListener) {
        tagActionListener = listener
    }

    fun replaceTags(list: ArrayList<DiscussTag>) {
        // Only the displayed list changes: tagList stays as it was, no notify call is made, and
        // the next filter run rebuilds filteredTags from tagList.
        filteredTags.clear()
        filteredTags.addAll(list)
    }

    private fun highlightMatches(
        keyword: String,
        target: String,
    ): SpannableStringBuilder {
        // the keyword is matched literally, not as a regular expression
        val pattern = Pattern.compile(Pattern.quote(keyword.lowercase(Locale.ROOT)))
        // Both sides are lowercased with Locale.ROOT, so matching ignores case while the spans
        // land on the original text. For keyword "ab" and target "Abcab", the loop colours 0–2 and
        // 3–5.
        val matcher = pattern.matcher(target.lowercase(Locale.ROOT))
        val spannable = SpannableStringBuilder(target)

        while (matcher.find()) {
            // A new span is created per match because setting the same span object again would
            // move it rather than add a second one.
            val foregroundColorSpan = ForegroundColorSpan(resolveColor(mContext, ColorResources.colorPrimary))
            spannable.setSpan(
                foregroundColorSpan,
                matcher.start(),
                matcher.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        return spannable
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getFilter(): Filter =
        object : Filter() {
            // Runs on the Filter's worker thread and reads only tagList. An empty query yields
            // every tag; any other query keeps the tags whose name contains it, ignoring case.
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence.toString()
                val filteredList = ArrayList<DiscussTag>()
                if (charString.isEmpty()) {
                    filteredList.addAll(tagList)
                } else {
                    // Matching below uses the untrimmed input, while highlighting uses the
                    // trimmed keyword set in publishResults.
                    for (it in tagList) {
                        if (
                            it.tagName.lowercase(Locale.ROOT).contains(charString.lowercase(Locale.ROOT))
                        ) {
                            filteredList.add(it)
                        }
                    }
                }

                return FilterResults().apply {
                    values = filteredList
                }
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // For example, input " tag" keeps only names containing " tag", yet keyword
                // becomes "tag", so the highlight covers just those three letters.
                keyword = charSequence.toString().lowercase(Locale.ROOT).trim()
                // Runs on the main thread. When there are no values, a copy of tagList is shown.
                filteredTags =
                    if (filterResults?.values == null) {
                        ArrayList(tagList)
                    } else {
                        filterResults.values as ArrayList<DiscussTag>
                    }
                emptyResultListener?.invoke()
                // The whole list is redrawn because the filtered set can differ in any row.
                notifyDataSetChanged()
            }
        }

    override fun getItemCount() = filteredTags.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every bound holder is marked not recyclable, so RecyclerView does not hand it to another
        // position.
        holder.setIsRecyclable(false)
        when (holder) {
            is TagViewHolder -> {
                holder.bind(filteredTags[position], position)
            }
            is TagDetailViewHolder -> {
                holder.bind(filteredTags[position], position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // mContext is taken from the parent here, before any bind, and both holder types read it.
        mContext = parent.context
        // compact true gives the detail layout and false gives the participant-style layout;
        // viewType is not consulted.
        return when (compact) {
            true -> {
                val binding =
                    DiscussTagBinding.inflate(LayoutInflater.from(mContext), parent, false)
                TagDetailViewHolder(binding)
            }
            else -> {
                val binding =
                    ParticipantListItemBinding.inflate(
                        LayoutInflater.from(mContext),
                        parent,
                        false,
                    )
                TagViewHolder(binding)
            }
        }
    }

    inner class TagViewHolder(
        private val binding: ParticipantListItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: DiscussTag,
            position: Int,
        ) {
            (binding.avatarContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The margins are written to the params and the params are assigned back, so the
                // view requests a new layout with them.
                topMargin = dpToPx(12, mContext)
                bottomMargin = dpToPx(12, mContext)
            }.also { binding.avatarContainer.layoutParams = it }

            // The participant layout is reused: the initials view is hidden and the image shows a
            // hashtag in its place.
            binding.tvInitial.setGone()
            binding.iconImage.setVisible()

            binding.iconImage.setImageResource(DrawableResources.ic_hashtag)

            // keyword comes from the last publishResults, so names show unstyled before any
            // search.
            if (!keyword.isBlank()) {
                binding.tvName.text = highlightMatches(keyword, item.tagName)
            } else {
                binding.tvName.text = item.tagName
            }

            // first member other than the signed-in user
            val creator =
                item.users.firstOrNull { Md5Hasher.md5Hex(it.getId().toString()) != SessionHolder.currentUserId }
                    ?.getFullName() ?: ""
            // The count of other members, users.size - 1, picks the plural form and also fills the
            // format, with an empty first argument. With 4 users this gives quantity 3 and
            // arguments "" and 3. One user or none leaves the text empty.
            val name =
                if (item.users.size > 1) {
                    mContext.resources.getQuantityString(
                        StringResources.text_message_target,
                        item.users.size - 1,
                        "",
                        item.users.size - 1,
                    )
                } else {
                    ""
                }

            // The creator is found by comparing the MD5 hex of each user id with
            // SessionHolder.currentUserId. If every member matches, the creator part is empty and
            // the caption is just the count text.
            binding.tvCaption.text = creator + name

            // Both branches are needed because the same holder is rebound after notifyItemChanged,
            // as clearSelection triggers.
            if (item.isSelected()) {
                binding.icSelected.setVisible()
            } else {
                binding.icSelected.setGone()
            }

            binding.root.setOnClickListener {
                invokeClickListener(
                    this@TagListAdapter,
                    item,
                    position,
                    it,
                )
            }
        }

        private fun invokeClickListener(
            adapter: TagListAdapter,
            discussTag: DiscussTag,
            position: Int,
            view: View,
        ) {
            // position is the index in filteredTags captured at bind time, not an index into
            // tagList.
            adapter.clickListener(discussTag, position)
        }
    }

    inner class TagDetailViewHolder(
        val binding: DiscussTagBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: DiscussTag,
            position: Int,
        ) {
            // A new RealmHelper is made on each bind, and the favourite listener below reuses this
            // same instance for its write.
            val realm = RealmHelper(mContext)

            binding.tvName.text = item.tagName

            // Looks up the creator User by id. The result is null when that user is not stored
            // locally, which drops the "Created by" part of the caption.
            val creator =
                realm.getRealm().where(User::class.java)
                    .equalTo("id", item.userCreator).findFirst()

            val lastModified =
                buildString {
                    // lastUpdate is in seconds and Date takes milliseconds, so 1700 becomes
                    // Date(1_700_000).
                    append(Date(item.lastUpdate.times(1000)).timeAgo())
                    if (creator != null) {
                        append(" • ")
                        append("Created by ${creator.getFullName()}")
                    }
                }
            binding.tvCaption.text = lastModified
            binding.tvVersion.text = "Version ${item.versionNumber}"

            var membersName = ""
            // Names at most three members. One user shows that name, two or three users fill the
            // two-argument string, and more users use a plural with the rest counted. With 5 users
            // this gives "A, B, C" and quantity 2. No users leaves the text blank.
            when {
                item.users.size == 1 -> {
                    membersName = item.users.first().getFullName()
                }
                item.users.size == 2 -> {
                    membersName =
                        mContext.getString(
                            StringResourceIds.text_message_target,
                            item.users.first().getFullName(),
                            item.users[1].getFullName(),
                        )
                }
                // The first argument already carries a trailing comma, giving "A, B," before the
                // third name.
                item.users.size == 3 -> {
                    membersName =
                        mContext.getString(
                            StringResourceIds.text_message_target,
                            item.users.first().getFullName() + ", ${item.users[1].getFullName()},",
                            item.users[2].getFullName(),
                        )
                }
                item.users.size > 3 -> {
                    membersName =
                        mContext.resources.getQuantityString(
                            StringResources.text_message_target,
                            item.users.size - 3,
                            item.users.first().getFullName() +
                                ", ${item.users[1]
                                    .getFullName()}" + ", ${item.users[2].getFullName()}",
                            item.users.size - 3,
                        )
                }
            }

            binding.tvAdditionalInfo.text = membersName

            // Compared against filteredTags. Its last row, or the only row, ends the connector at
            // the avatar. Every other row gets endToStart 0.
            if (position == filteredTags.lastIndex || filteredTags.size == 1) {
                (binding.viewConnector.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Each branch assigns the params back so the constraint change takes effect on
                    // the next layout.
                    endToStart = binding.containerAvatar.id
                }.also { binding.viewConnector.layoutParams = it }
            } else {
                (binding.viewConnector.layoutParams as ConstraintLayout.LayoutParams).apply {
                    endToStart = 0
                }.also { binding.viewConnector.layoutParams = it }
            }

            // The initial star state comes from isActive: filled and gold when active, outlined
            // and grey otherwise. The click handler repeats this after toggling.
            binding.icFavorite.setImageResource(
                if (item.isActive) DrawableResources.ic_star_filled else DrawableResources.ic_outline_star_2,
            )
            ImageViewCompat.setImageTintList(
                binding.icFavorite,
                if (item.isActive)
                    ColorStateList.valueOf(
                        resolveColor(mContext, ColorRes.ineom_color_base_gold4),
                    ) else ColorStateList.valueOf(resolveColor(mContext, ColorRes.ineom_color_base_grey1)),
            )

            binding.icFavorite.setOnClickListener(
                object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View) {
                        // isActive is flipped inside a write transaction on the helper's Realm.
                        // The star is repainted only after the transaction returns, so it shows
                        // the new value.
                        realm.getRealm().executeTransaction {
                            toggleStarred(item, it)
                        }

                        binding.icFavorite.setImageResource(
                            if (item.isActive) DrawableResources.ic_star_filled else DrawableResources.ic_outline_star_2,
                        )
                        ImageViewCompat.setImageTintList(
                            binding.icFavorite,
                            if (item.isActive) {
                                ColorStateList.valueOf(
                                    resolveColor(
                                        mContext,
                                        ColorRes.ineom_color_base_gold4,
                                    ),
                                )
                            } else {
                                ColorStateList.valueOf(
                                    resolveColor(
                                        mContext,
                                        ColorRes.ineom_color_base_grey1,
                                    ),
                                )
                            },
                        )
                    }

                    private fun toggleStarred(
                        discussTag: DiscussTag,
                        realm: Realm,
                    ) {
                        discussTag.setActive(!discussTag.isActive)
                    }
                },
            )

            // In compact mode, only the members text, not the whole row, reports a tap to
            // clickListener.
            binding.tvAdditionalInfo.setOnClickListener {
                invokeClickListener(
                    this@TagListAdapter,
                    item,
                    position,
                    it,
                )
            }
            binding.icDelete.setOnClickListener {
                invokeDeleteAction(this@TagListAdapter, item, position, it)
            }
        }

        private fun invokeClickListener(
            adapter: TagListAdapter,
            discussTag: DiscussTag,
            position: Int,
            view: View,
        ) {
            adapter.clickListener(discussTag, position)
        }

        private fun invokeDeleteAction(
            adapter: TagListAdapter,
            discussTag: DiscussTag,
            position: Int,
            view: View,
        ) {
            // A delete goes to the optional TagActionListener with the code "DELETE" rather than
            // to clickListener.
            tagActionListener?.onTagAction(discussTag, position, "DELETE")
        }
    }

    /**
     * Callback for row actions other than selection. code names the action, and this adapter sends
     * only "DELETE".
     */
    interface TagActionListener {
        fun onTagAction(
            tag: DiscussTag,
            position: Int,
            code: String,
        )
    }
}
