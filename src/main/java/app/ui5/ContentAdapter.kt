/*
 * Renders a list of Contents in a RecyclerView and picks one row layout for the whole list from
 * the type string given at construction. The timeline type gets the expandable timeline row, and
 * every other type gets the simple title and value row. Timeline rows show tags as a nested
 * horizontal list capped at three plus a count chip. They tint and place the indicator and
 * connector by row index, and they report discuss taps through the listener set with setListener.
 */
package app.ui5

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discuss.setVisible
import app.discuss.toSpannedHtml
import app.model4.Contents
import app.model4.Tag
import app.ui.binding2.ItemContentDetailTimelineBinding
import app.ui.binding2.TicketDetailBinding

class ContentAdapter(
    private val contents: ArrayList<Contents>,
    private val type: String
) : RecyclerView.Adapter<ContentAdapter.BaseContentViewHolder<*>>() {

    /**
     * Assigned from the parent in onCreateViewHolder, so it is initialised before any bind reaches
     * setupTagList.
     */
    private lateinit var mContext: Context
    /**
     * Optional; while it is null, discuss taps do nothing.
     */
    private var listener: OnContentActionListener? = null

    fun setListener(listener: OnContentActionListener) {
        this.listener = listener
    }

    /**
     * Converts dp to px with the system display density and truncates the result; at density 2.75,
     * 3.toPx() gives 8 (8.25 cut down).
     */
    private fun Int.toPx(): Int =
        (this * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * True only for more than three tags, the point where showLimitedTags adds a count chip.
     */
    private fun hasOverflow(tagList: ArrayList<Tag>): Boolean {
        return tagList.size > 3
    }

    /**
     * Each call builds a fresh TagAdapter and horizontal layout manager, replacing whatever a
     * recycled row's RecyclerView held.
     */
    private fun setupTagList(tagList: ArrayList<Tag>, recyclerView: RecyclerView) {
        val adapter = TagAdapter(tagList)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun showLimitedTags(
        tagList: ArrayList<Tag>,
        recyclerView: RecyclerView,
    ) {
        // Negative for three or fewer tags, but it is read only in the overflow branch.
        val remaining = tagList.size - 3
        val displayList = if (hasOverflow(tagList)) {
            // Copies the first three tags into a new list, so adding the chip below leaves the
            // item's own contentTags unchanged; five tags give three tags plus "+2".
            ArrayList(tagList.subList(0, 3))
        } else {
            tagList
        }

        if (hasOverflow(tagList)) {
            // The chip is a synthetic Tag with id "-1" and a label of plus the hidden count.
            displayList.add(Tag("-1", "+$remaining", ""))
        }

        // Copied once more, so TagAdapter never holds the item's own list, even when no chip was
        // added.
        setupTagList(ArrayList(displayList), recyclerView)
    }

    /**
     * Common base type, so onCreateViewHolder can return either row type and onBindViewHolder can
     * dispatch by class.
     */
    abstract class BaseContentViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class TextContentViewHolder(
        private val binding: TicketDetailBinding,
        context: Context
    ) : BaseContentViewHolder<Contents>(binding.root) {
        /**
         * Both fields go through toSpannedHtml; a null field leaves the TextView empty.
         */
        fun bind(item: Contents, itemPosition: Int) {

            binding.ticketDetailTitle.text = item.contentTitle?.toSpannedHtml()
            binding.ticketDetailValue.text = item.contentDescription?.toSpannedHtml()
        }
    }

    /**
     * The context parameter shadows the adapter's mContext and is used for colour resource lookup
     * and for starting the share chooser.
     */
    inner class ExtendedContentViewHolder(
        private val binding: ItemContentDetailTimelineBinding,
        private val mContext: Context
    ) : BaseContentViewHolder<Contents>(binding.root) {
        /**
         * Captured once from the freshly inflated layout, so rows that are not first can restore
         * it after a recycled holder was tinted as a first row.
         */
        private val defaultIndicatorTint = binding.circleIndicator.backgroundTintList

        fun bind(item: Contents, itemPosition: Int) {

            binding.textTitle.text = item.contentTitle?.toSpannedHtml()
            binding.textCaption.text = item.contentDescription?.toSpannedHtml()
            binding.textDate.text = item.contentDateCreated

            // The counter is local to this bind, so every rebind starts collapsed; odd counts mean
            // collapsed, even counts expanded. The first tap gives 2, with the arrow at 180° and
            // the detail expanded, and the second gives 3, which collapses it.
            var detailClickCounter = 1
            binding.showHideIcon.rotation = 0f
            binding.expandableDetail.setExpanded(false, false)
            binding.detailShowHideButton.setOnClickListener {
                detailClickCounter++
                if (detailClickCounter % 2 == 0)
                    binding.showHideIcon.rotation = 180f
                else
                    binding.showHideIcon.rotation = 0f

                binding.expandableDetail.setExpanded(detailClickCounter % 2 == 0)
            }

            // A null or empty tag list sets the tag row to GONE, so it takes no space.
            if (!item.contentTags.isNullOrEmpty()) {
                binding.tagRecycler.setVisible()
                showLimitedTags(
                    item.contentTags!!,
                    binding.tagRecycler
                )
            } else {
                binding.tagRecycler.visibility = View.GONE
            }

            // Atur warna indikator
            if (itemPosition == 0) {
                // Only the first row gets a custom tint. A non-empty colour string wins and is
                // parsed with Color.parseColor; otherwise contentGlobalColorInt is read as a
                // colour resource id. With neither, the tint becomes null.
                val colorCode = item.contentGlobalColorCode.takeIf { !it.isNullOrEmpty() }?.let {
                    Color.parseColor(item.contentGlobalColorCode)
                } ?: item.contentGlobalColorInt?.let { ContextCompat.getColor(mContext, it) }

                binding.circleIndicator.backgroundTintList = colorCode?.let { ColorStateList.valueOf(it) }

                (binding.viewConnector.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                    if (contents.size == 1) {
                        // The first row gets a 3dp top margin, plus a 12dp bottom margin only when
                        // it is the only row.
                        params.setMargins(12.toPx(), 3.toPx(), 0, 12.toPx())
                    } else {
                        params.setMargins(12.toPx(), 3.toPx(), 0, 0)
                    }
                    binding.viewConnector.layoutParams = params
                }
            } else {
                // Rows after the first restore the default tint and drop the top margin, undoing
                // whatever a recycled first-row holder set.
                binding.circleIndicator.backgroundTintList = defaultIndicatorTint
                (binding.viewConnector.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                    params.setMargins(12.toPx(), 0, 0, 0)
                    binding.viewConnector.layoutParams = params
                }
            }

            // Atur batas viewConnector
            if (itemPosition == contents.size - 1 && contents.size != 1) {
                (binding.viewConnector.layoutParams as ConstraintLayout.LayoutParams).let { params ->
                    params.bottomToBottom = binding.circleIndicator.id
                    // The last row of a multi-row list ends the connector at the indicator's
                    // bottom. Every other row, including a lone row, sets 0, which is
                    // ConstraintLayout's parent id, so the connector runs to the row's bottom.
                    binding.viewConnector.layoutParams = params
                }
            } else {
                (binding.viewConnector.layoutParams as ConstraintLayout.LayoutParams).let { params ->
                    params.bottomToBottom = 0
                    // Reassigning layoutParams makes the view apply the changed constraint.
                    binding.viewConnector.layoutParams = params
                }
            }

            binding.containerShare.setOnClickListener {
                // The description goes through toSpannedHtml and then to a plain string; a null
                // description shares an empty string.
                val body = item.contentDescription?.toSpannedHtml()?.toString().orEmpty()
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, body)
                }
                // Wrapped in a chooser so the user picks the receiving app; it starts from the
                // holder's context.
                mContext.startActivity(Intent.createChooser(shareIntent, "Share via"))
            }

            binding.containerDiscuss.setOnClickListener {
                // Sent only when contentId is non-null and a listener is set, with the code
                // "key.open.discuss-page".
                item.contentId?.let { id ->
                    listener?.onContentAction(
                        "key.open.discuss-page",
                        id
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseContentViewHolder<*>, position: Int) {
        // Dispatches by holder class and passes the row index, which the timeline row uses for
        // first-row and last-row styling.
        when (holder) {
            is TextContentViewHolder -> holder.bind(contents[position], position)
            is ExtendedContentViewHolder -> holder.bind(contents[position], position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseContentViewHolder<*> {
        // Kept for setupTagList, which needs a context for its layout manager.
        mContext = parent.context
        return when (viewType) {
            // Only view type 2 gets the timeline row; types 1, 3 and any other fall back to the
            // text row, so "mom" lists render like multiline text.
            2 -> ExtendedContentViewHolder(
                ItemContentDetailTimelineBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                parent.context
            )

            else -> TextContentViewHolder(
                TicketDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                parent.context
            )
        }
    }

    override fun getItemCount(): Int = contents.size

    override fun getItemViewType(position: Int): Int {
        // Returns the same type for every position, decided only by the constructor's type string.
        return when (type) {
            "key.content-type.timeline" -> {
                2
            }

            "key.content-type.mom" -> {
                3
            }

            "key.content-type.multiline-text" -> {
                1
            }

            else -> {
                1
            }
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda to setListener.
     */
    fun interface OnContentActionListener {
        fun onContentAction(code: String, contentId: Int)
    }
}
