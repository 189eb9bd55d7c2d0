/*
 * Lays out a dashboard row whose values list drives three linked views: a vertical paging slider
 * of icon cards, a column of indicator dots, and a grid of number summaries. BannerViewHolder.bind
 * builds the dots and marks the first one. It then fills the slider through IconSummaryAdapter and
 * fills the grid with the first slide's values through SummaryItemAdapter. When the slider settles
 * after a scroll, the first visible slide's values replace the grid and its dot turns active. The
 * row card and each summary send the row position with OPEN_APPS to clickAction, which may be
 * null.
 */
package app.dashboard3

import com.bumptech.glide.request.RequestOptions
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import av.ComponentListAdapter
import app.dashboard.adapter.WidgetGroupAdapter
import app.discuss.applyTextColor
import app.discuss.isDarkMode
import app.ticket.ItemAdapterContract
import app.ui.binding2.ItemSlidableInfoBinding
import app.ui.binding2.NumberSummaryBinding
import app.ui.binding2.SliderLiveCountBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.mobile.android.util.DeviceUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.model4.AppsAction
import app.model4.DataSourceValues
import app.model4.DataSourceInsight

/**
 * Shows a SLIDER_LIVE_COUNT DataSourceInsight as a vertical slider with a column of dots beside it. Below
 * sits a grid of number summaries for the slide currently shown.
 */
class SliderLiveCountCell(
    private val appId: Int?,
    private val dashboardGroupType: String,
    val clickAction: ((Int, AppsAction) -> Unit)?
) : ItemAdapterContract {
    /**
     * Only claims rows when the group uses the LINEAR layout. The cast assumes every list entry is
     * an DataSourceInsight and throws ClassCastException otherwise.
     */
    override fun matches(items: List<Any>, position: Int): Boolean {
        return dashboardGroupType == ComponentListAdapter.Companion.LayoutType.LINEAR.toString()
                && (items[position] as DataSourceInsight).viewType == WidgetGroupAdapter.WidgetType.SLIDER_LIVE_COUNT.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SliderLiveCountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as BannerViewHolder).bind(
            items[position] as DataSourceInsight,
            position
        )
    }

    inner class BannerViewHolder(val binding: SliderLiveCountBinding, private val mContext: Context) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the screen y range of the slider's middle third. computeBounds recomputes it on
         * every intercepted touch, and the touch listener in bind reads it.
         */
        var top = 0
            private set
        var bottom = 0
            private set

        /**
         * Uses screen coordinates so the bounds can be compared with MotionEvent.rawY. Example: a
         * slider at screen y 200 with measured height 600 gives a third of 200, top 400 and bottom
         * 600.
         */
        private fun computeBounds() {
            val locationOfViewInWindow = IntArray(2)
            binding.slideableInfoRecycler.getLocationOnScreen(locationOfViewInWindow)
            val y = locationOfViewInWindow[1]
            val thirdOfHeight = binding.slideableInfoRecycler.measuredHeight / 3
            top = y + thirdOfHeight
            bottom = top + thirdOfHeight
        }

        /**
         * Replaces the dots with one grey dot per slide. Every dot except the last gets a 4dp bottom
         * margin, so gaps appear only between dots.
         */
        private fun addDots(binding: SliderLiveCountBinding, size: Int) {
            val margin = DeviceUtils.toPx(mContext, 4)
            binding.bannerIndicatorContainer.removeAllViews()
            for (i in 0 until size) {
                val dot = ImageView(mContext)
                val layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                if (i != size - 1) layoutParams.bottomMargin = margin
                dot.layoutParams = layoutParams
                dot.setImageResource(DrawableResources.banner_inactive_dot_grey)
                binding.bannerIndicatorContainer.addView(dot)
            }
        }

        /**
         * Turns the dot at position orange and every other dot grey. A position beyond the dot
         * count leaves all dots grey.
         */
        private fun selectDot(binding: SliderLiveCountBinding, position: Int) {
            val container = binding.bannerIndicatorContainer
            for (i in 0 until container.childCount) {
                val dot = container.getChildAt(i) as ImageView
                if (i == position)
                    dot.setImageResource(DrawableResources.banner_active_dot_orange)
                else
                    dot.setImageResource(DrawableResources.banner_inactive_dot_grey)
            }
        }

        /**
         * Installs a fresh SummaryItemAdapter for the given values. Its item clicks report the
         * outer row position itemPosition, not the index of the summary tapped.
         */
        private fun populateSummary(
            itemPosition: Int,
            recyclerView: RecyclerView,
            numberSummaries: List<DataSourceValues>
        ) {
            recyclerView.adapter =
                SummaryItemAdapter(numberSummaries) {
                    clickAction?.invoke(
                        itemPosition,
                        AppsAction.OPEN_APPS
                    )
                }
            // The span count equals the number of values, so all summaries share one row: three
            // values give three equal columns.
            recyclerView.layoutManager = GridLayoutManager(mContext, numberSummaries.size)
        }

        /**
         * All slider setup runs only when values is non-null. Otherwise the dots, slider and grid
         * keep what the view showed before, and only the card click is reset.
         */
        fun bind(item: DataSourceInsight, itemPosition: Int) {
            item.values?.let { addDots(binding, it.size) }
            item.values?.let { selectDot(binding, 0) }
            item.values?.let { bannersInitial ->
                binding.slideableInfoRecycler.run {
                    // Shared between this setup and the scroll listener below. It holds the slide
                    // whose values the grid currently shows.
                    var currentViewPosition = 0
                    val adapter = IconSummaryAdapter(bannersInitial)
                    val layoutManager = LinearLayoutManager(this@BannerViewHolder.mContext)
                    this.adapter = adapter
                    this.layoutManager = layoutManager
                    // The grid starts with slide 0's values, so this expects at least one slide;
                    // an empty values list throws IndexOutOfBoundsException here.
                    bannersInitial[currentViewPosition].values?.let {
                        binding.numberSummaryRecycler.run {
                            populateSummary(
                                itemPosition,
                                this,
                                it
                            )
                        }
                    }
                    // A recycled view still holds the listener of the row it showed before.
                    clearOnScrollListeners()
                    // Only the idle state is handled, so the grid and dots update once per settle,
                    // not on every scrolled pixel.
                    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // findFirstVisibleItemPosition returns NO_POSITION (-1) when no
                                // child is laid out, and that case falls back to slide 0.
                                currentViewPosition =
                                    if (layoutManager.findFirstVisibleItemPosition() < 0) 0 else layoutManager.findFirstVisibleItemPosition()
                                if (currentViewPosition >= 0) {
                                    bannersInitial[currentViewPosition].values?.let {
                                        val recyclerView1 = binding.numberSummaryRecycler
                                        populateSummary(itemPosition, recyclerView1, it)
                                    }
                                    selectDot(binding, currentViewPosition)
                                }
                            }
                        }
                    })
                    // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if a fling
                    // listener is already set, and a recycled view keeps the one from its previous
                    // bind. Clearing it lets the new snap helper attach.
                    setOnFlingListener(null)
                    // Keeps the parent from intercepting touches in the middle third of the slider
                    this.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                            computeBounds()
                            // Both values are screen coordinates. Outside the band the request is
                            // withdrawn, so the parent can again intercept drags that start in the
                            // top or bottom third.
                            if (e.rawY.toInt() in this@BannerViewHolder.top..this@BannerViewHolder.bottom)
                                rv.parent.requestDisallowInterceptTouchEvent(true)
                            else
                                rv.parent.requestDisallowInterceptTouchEvent(false)
                            // Returning false never claims the gesture here, so the slider still
                            // handles it through its normal scrolling.
                            return false
                        }

                        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                    })
                    // Snaps each fling to a whole slide, so the idle handler reads the slide that
                    // settled as the first visible position.
                    PagerSnapHelper().apply {
                        attachToRecyclerView(this@run)
                    }
                }
            }

            // Set outside the values check, so it is replaced on every bind and reports the row
            // position of the latest bind.
            binding.rootCard.setOnClickListener {
                clickAction?.invoke(
                    itemPosition,
                    AppsAction.OPEN_APPS
                )
            }
        }
    }

    /**
     * Adapter for the number grid. Every item click calls the same clickListener, whichever
     * summary was tapped.
     */
    inner class SummaryItemAdapter(
        private val items: List<DataSourceValues>,
        private val clickListener: () -> Unit
    ) : RecyclerView.Adapter<SummaryItemAdapter.SummaryItemViewHolder>() {

        /**
         * Set in onCreateViewHolder, which RecyclerView runs before binding a holder, so
         * onBindViewHolder can read it.
         */
        private lateinit var context: Context

        inner class SummaryItemViewHolder(val binding: NumberSummaryBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: SummaryItemViewHolder, position: Int) {
            val item = items[position]
            // With three items, positions 0 and 1 show the end divider and position 2 hides it, so
            // dividers sit only between cells.
            val isNotLastItem = if (position == items.size - 1) false else true
            holder.binding.run {
                endDivider.visibility = if (isNotLastItem) View.VISIBLE else View.GONE
                mainInfo.text = item.mainInfo
                // The color from item.color is applied only in dark mode; otherwise the text color
                // is not touched here.
                if (isDarkMode(context))
                    applyTextColor(mainInfo, context, item.color)
                subInfo.text = item.title
                root.setOnClickListener {
                    clickListener()
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SummaryItemViewHolder {
            context = parent.context
            val binding = NumberSummaryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SummaryItemViewHolder(binding)
        }
    }

    /**
     * Plain nested class that feeds the slider, one card per values entry; it does not use the
     * outer cell.
     */
    class IconSummaryAdapter(private val items: List<DataSourceValues>) :
        RecyclerView.Adapter<IconSummaryAdapter.IconSummaryViewHolder>() {

        private lateinit var context: Context

        inner class IconSummaryViewHolder(val binding: ItemSlidableInfoBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: IconSummaryViewHolder, position: Int) {
            val item = items[position]
            holder.binding.run {
                title.text = item.title
                // A TextView only scrolls a marquee ellipsis while selected, so this turns it on
                // if the layout uses one.
                title.isSelected = true
                subtitle.text = item.subtitle
                // Cards after the first lose their top margin, so only the first slide keeps the
                // layout's top spacing.
                if (position > 0) {
                    card.apply {
                        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).let {
                            it.topMargin = 0
                            it
                        }
                    }
                }
                item.icon?.apply {
                    // Chooses the light or dark icon list by the current mode and takes its first
                    // url. A missing or empty list gives null.
                    val url = (if (!isDarkMode(context)) this.iconLightModeUrl else this.iconDarkModeUrl)?.firstOrNull()
                    // The url serves as the cache signature, and DiskCacheStrategy.RESOURCE stores
                    // the decoded result on disk.
                    val requestOptions = RequestOptions()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .signature(ObjectKey(url ?: ""))
                    // Requires the adapter's context to be an Activity; any other Context throws
                    // ClassCastException here. ic_apps shows while the image loads.
                    with(context as Activity) {
                        Glide.with(this)
                            .applyDefaultRequestOptions(requestOptions)
                            .load(url)
                            .apply(RequestOptions().placeholder(DrawableResources.ic_apps))
                            .into(this@run.appCompatImageView)
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): IconSummaryViewHolder {
            context = parent.context
            val binding = ItemSlidableInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return IconSummaryViewHolder(binding)
        }
    }
}
