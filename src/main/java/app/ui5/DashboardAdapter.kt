/*
 * Shows a list of AppsSummary sections in a RecyclerView, and each row hosts a nested RecyclerView
 * built from that section's appDataSource. getItemViewType picks a view type from the section's
 * groupType and the adapter's pageType. onCreateViewHolder inflates the matching binding and
 * stores the parent Context in mContext, and onBindViewHolder passes the item and its position to
 * that holder's bind. Linear, card and horizontal holders fill the nested list with a
 * BannerAdapter and pass its taps to the outer click and filter listeners; grid holders use
 * InsightAdapter3 on a SpannedGridLayoutManager and size the nested list from its entry count. The
 * setters should run before binding, because bind reads appId, pageType and the listeners on every
 * call.
 */
package app.ui5

import android.app.AlertDialog
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discuss.setGone
import app.discuss.setVisible
import app.model4.AppsSummary
import app.model4.DataSourceChartDetail
import app.res3.ColorResources
import app.ui.binding2.BaseSummaryBinding
import app.ui.binding2.BaseSummaryGroupBinding
import app.ui.binding2.BaseSummaryItemBinding
import app.ui.binding2.BaseSummaryItemBinding2
import app.ui.binding2.DialogDashboardQuickInfoBinding
import app.ui.binding2.ItemGridSummaryGroupBinding
import app.viewmodel2.SizeInfo
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.discuss.android.nice.DashboardFragment
import id.mit.ineom.discuss.android.nice.SpannedGridLayoutManager
import id.mit.ineom.mobile.android.util.DeviceUtils
import kotlin.random.Random

/**
 * Every holder is an inner class, so its bind reads appId, pageType, colors and the listener
 * fields of this adapter at the moment it runs. Changing any of them affects only rows that are
 * bound after the change.
 */
class DashboardAdapter(appsSummary: ArrayList<AppsSummary>) : RecyclerView.Adapter<DashboardAdapter.BaseViewHolder<*>>(){
    /**
     * This is the same list object the caller passed in, not a copy. Later changes the caller
     * makes to that list show up here once the adapter is notified of them.
     */
    private val items=appsSummary

    /**
     * Starts at 0 until setAppId is called. It is copied into every BannerAdapter that a bind
     * creates.
     */
    private var appId=0
    /**
     * Only LinearGroupViewHolder forwards chart details here. While this is null, those detail
     * taps do nothing.
     */
    private var detailsListener: DetailsListener? = null
    /**
     * Compared against "DASHBOARD_PAGE" and "HOME_PAGE". getItemViewType treats null like any page
     * other than the dashboard. Every bind also copies it into BannerAdapter.type1.
     */
    private var pageType:String?=null
    /**
     * Palette for the round icon card behind a section's initial. A fresh random pick on each bind
     * means the same section can change color when its row is rebound or scrolled back into view.
     */
    val colors= arrayListOf(ColorResources.chart1, ColorResources.chart2, ColorResources.chart3, ColorResources.chart4, ColorResources.chart5, ColorResources.chart6, ColorResources.chart7, ColorResources.chart8, ColorResources.chart9, ColorResources.chart10, ColorResources.chart11, ColorResources.chart12)
    /**
     * Assigned on every onCreateViewHolder call. showHtmlDialog builds its dialog from it, and
     * that dialog opens only from a click inside a holder that was already created, so the field
     * is set by then.
     */
    private lateinit var mContext:Context
    /**
     * Receives taps on nested entries from the BannerAdapter-based holders. While null, those taps
     * only write a debug log.
     */
    private var clickListener:ItemClickListener?=null
    /**
     * Receives filter taps from the nested BannerAdapter lists. While null, only a debug log is
     * written.
     */
    private var filterListener:FilterListener?=null
    /**
     * Called by the share buttons of the group holders. While null, a share tap does nothing.
     */
    private var shareListener:ShareListener?=null

    /**
     * Rows that are already bound keep their BannerAdapter with the previous id until they are
     * bound again.
     */
    fun setAppId(appId:Int){
        this.appId=appId
    }

    fun setShareListener(listener:ShareListener){
        shareListener=listener
    }

    fun setFilterListener(listener:FilterListener){
        filterListener=listener
    }

    fun setClickListener(listener:ItemClickListener){
        clickListener=listener
    }

    fun setDetailsListener(listener:DetailsListener){
        detailsListener=listener
    }

    /**
     * The value changes both the header layout and the view type of a row. Rows already on screen
     * keep their old type and layout until the adapter is told they changed.
     */
    fun setPageType(type:String){
        pageType=type
    }

    /** Insight card banner view */
    inner class CardViewHolder(private val binding: BaseSummaryItemBinding, private val context: Context):BaseViewHolder<AppsSummary>(binding.root){
        /**
         * Fills a card-style section: header texts, an icon showing the title's first letter, a
         * placeholder while data is missing, and a vertical BannerAdapter list with an
         * expand/collapse toggle.
         */
        fun bind(item: AppsSummary, itemPosition: Int) {
            binding.tvHeader.text=item.appName
            binding.tvSubHeader.text=item.title
            binding.appsIconInitial.text=item.title?.first().toString()

            // Random.nextInt(0, colors.size - 1) picks the color resource index, which
            // ContextCompat resolves against this holder's context.
            binding.appsIconContainer.setCardBackgroundColor(ContextCompat.getColor(context, colors[Random.nextInt(0, colors.size-1)]))

            //check pageType
            pageType?.let {
                // On the dashboard the header goes INVISIBLE, so it keeps its space, while the
                // connector goes GONE, so it takes none. The second pageType block further down
                // sets marginStart to 0, and because it runs later it decides the final margin.
                if(it=="DASHBOARD_PAGE"){
                    (binding.tvSubHeader.layoutParams as MarginLayoutParams).let {
                        it.marginStart = DeviceUtils.dpToPx(4f, context)
                        binding.tvSubHeader.layoutParams = it
                    }
                    binding.tvHeader.visibility=View.INVISIBLE
                    binding.tvConnector.visibility=View.GONE
                }
            }
            when {
                // A null or empty data source shows the shimmer placeholder instead of the nested
                // list. For example, appDataSource = [] shows the shimmer and hides
                // summaryRecycler.
                item.appDataSource == null -> {
                    binding.cardShimmer.visibility=View.VISIBLE
                    binding.summaryRecycler.visibility=View.GONE
                }
                // This branch is reached only when appDataSource is non-null, because the null
                // case matched first.
                item.appDataSource!!.size ==0 -> {
                    binding.cardShimmer.visibility=View.VISIBLE
                    binding.summaryRecycler.visibility=View.GONE
                }
                else -> {
                    binding.cardShimmer.visibility=View.GONE
                    binding.summaryRecycler.visibility=View.VISIBLE
                }
            }

            // bannerAdapter stays null when there is no data. The nested recycler then gets a null
            // adapter and shows nothing, and the listener wiring below is skipped.
            var bannerAdapter:BannerAdapter?=null
            if(items[itemPosition].appDataSource!=null)
                // Each bind builds a new BannerAdapter that starts in the "MAIN" state and
                // receives the section's groupType together with this holder's context.
                bannerAdapter= BannerAdapter(items[itemPosition].appDataSource!!, "MAIN", item.groupType, context).apply {
                appId=this@DashboardAdapter.appId
            }
            pageType?.let {
                when(it){
                    "DASHBOARD_PAGE"->{
                        (binding.tvSubHeader.layoutParams as MarginLayoutParams).let {
                            it.marginStart = 0
                            binding.tvSubHeader.layoutParams = it
                        }
                        binding.tvHeader.visibility=View.INVISIBLE
                        binding.tvConnector.visibility=View.GONE
                    }
                }

                // BannerAdapter gets the page type even when it is not "DASHBOARD_PAGE". When
                // pageType is null, type1 is left at its own default.
                bannerAdapter?.type1=it
            }

            binding.summaryRecycler.let {
                // Each bind attaches a new vertical LinearLayoutManager, which replaces whatever
                // the recycled view held before.
                it.layoutManager=LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                it.adapter=bannerAdapter
                bannerAdapter?.also {
                    it.itemPositionListener=object: BannerAdapter.ItemPositionListener {
                        override fun onItemClick(dashboardItemPosition: Int) {
                            // Passes the section position captured at bind time together with the
                            // entry index that BannerAdapter reports. If no click listener is set,
                            // only a debug log is written.
                            clickListener?.onItemClick(itemPosition, dashboardItemPosition)?: Log.d("ITEM_CLICK_LISTENER", "Listener Null")
                        }
                    }
                    it.itemListener=object:BannerAdapter.ItemFilterListener{
                        // Same pairing of positions as the click callback, but sent to
                        // FilterListener.onFilter.
                        override fun onItemClick(dashboardItemPosition: Int) {
                            filterListener?.also {
                                Log.d("ITEM_FILTER_LISTENER", "Clicked from Insight Item")
                                it.onFilter(itemPosition, dashboardItemPosition)
                            }?:Log.d("ITEM_FILTER_LISTENER", "Listener Null")
                        }
                    }
                }
            }
            // The expand/collapse label appears only when there are more than two entries. For
            // example, 3 entries show it, while 2 entries or a null source hide it.
            binding.insightShowHideLabel.visibility=visibilityForItemCount(item)
            // Counter for the toggle. An even value means the next tap collapses and an odd value
            // means it expands. It is local to this bind, so a rebind starts again at 0.
            var bol=0
            binding.insightShowHideLabel.setOnClickListener {
               // First tap (bol 0) sends "HIDE" and sets the collapse text. Second tap (bol 1)
               // sends "MAIN" and sets the expand text. Third tap (bol 2) hides again.
               val state =if(bol%2==0){
                    "HIDE"
                }else{
                    "MAIN"
                }
                val text:String=
                    if(bol%2==0){
                        context.getString(StringResourceIds.action_collapse)
                    }else{
                        context.getString(StringResourceIds.action_expand)
                    }
                // BannerAdapter switches between its "HIDE" and "MAIN" states. Nothing happens
                // when there is no adapter because the data source is null.
                bannerAdapter?.setState(state)
                binding.insightShowHideLabel.text=text
                bol++
            }
        }
    }

    /*Insight Card ListBanner Holder*/
    inner class LinearCardViewHolder(private val binding:BaseSummaryBinding, private val context: Context):BaseViewHolder<AppsSummary>(binding.root){
        /**
         * Same list and toggle logic as CardViewHolder, but without the initial icon and without
         * the shimmer placeholder. Rows of type LINEAR_CARD, and rows whose type falls back to 1,
         * use this holder.
         */
        fun bind(item: AppsSummary, itemPosition: Int) {

            binding.tvHeader.text=item.appName
            binding.tvSubHeader.text=item.title
            // Toggle counter. Even means the next tap collapses, odd means it expands. It resets
            // to 0 on every bind.
            var x=0

            var bannerAdapter:BannerAdapter?=null
            if(items[itemPosition].appDataSource!=null)
                bannerAdapter= BannerAdapter(items[itemPosition].appDataSource!!, "MAIN", item.groupType, context).apply {
                    appId=this@DashboardAdapter.appId
                }
            pageType?.let {
                when(it){
                    "DASHBOARD_PAGE"->{
                        (binding.tvSubHeader.layoutParams as MarginLayoutParams).let {
                            it.marginStart = 0
                            binding.tvSubHeader.layoutParams = it
                        }
                        binding.tvHeader.visibility=View.INVISIBLE
                        binding.tvConnector.visibility=View.GONE
                    }
                }

                // The page type is passed on only when it is set.
                bannerAdapter?.type1=it
            }

            binding.summaryRecycler.let {
                it.layoutManager=LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                it.adapter=bannerAdapter
                bannerAdapter?.also {
                    it.itemPositionListener=object: BannerAdapter.ItemPositionListener {
                        override fun onItemClick(dashboardItemPosition: Int) {
                            clickListener?.onItemClick(itemPosition, dashboardItemPosition)?: Log.d("ITEM_CLICK_LISTENER", "Listener Null")
                        }
                    }
                    it.itemListener=object:BannerAdapter.ItemFilterListener{
                        override fun onItemClick(dashboardItemPosition: Int) {
                            filterListener?.also {
                                Log.d("ITEM_FILTER_LISTENER", "Clicked from Insight Item")
                                it.onFilter(itemPosition, dashboardItemPosition)
                            }?:Log.d("ITEM_FILTER_LISTENER", "Listener Null")
                        }
                    }
                }
            }
            // Uses the same rule as the card holder: the label appears only for more than two
            // entries.
            binding.insightShowHideLabel.visibility=visibilityForItemCount(item)
            binding.insightShowHideLabel.setOnClickListener {
                val state =if(x%2==0){
                    "HIDE"
                }else{
                    "MAIN"
                }
                val text:String=
                    if(x%2==0){
                        context.getString(StringResourceIds.action_collapse)
                    }else{
                        context.getString(StringResourceIds.action_expand)
                    }
                bannerAdapter?.setState(state)
                binding.insightShowHideLabel.text=text
                x++
            }
        }
    }

    inner class GridViewHolder(private val binding: BaseSummaryItemBinding2, private val context: Context):BaseViewHolder<AppsSummary>(binding.root){
        /**
         * Lays out the section's entries in a span grid with 4 columns for "GRID" and 6 for any
         * other groupType, then sets the nested recycler's height from the entry count.
         */
        fun bind(item: AppsSummary, itemPosition: Int) {

            binding.headerText.text=item.appName
            binding.subHeaderText.text=item.title

            // Any groupType other than "GRID", including "GRID_6", takes the 6-column branch. The
            // value also decides which height formula is used further down.
            val colCount=when(item.groupType){
                "GRID" -> {
                    4
                }
                else -> {
                    6
                }
            }

            //check pageType
            pageType?.let {
                if(it=="DASHBOARD_PAGE"){
                    (binding.subHeaderText.layoutParams as MarginLayoutParams).let {
                        it.marginStart = 0
                        binding.subHeaderText.layoutParams = it
                    }
                    binding.headerText.visibility=View.INVISIBLE
                    binding.connectorText.visibility=View.GONE
                }
            }

            when {
                // A null or empty source shows summaryCard in place of the grid.
                item.appDataSource == null -> {
                    binding.summaryCard.visibility=View.VISIBLE
                    binding.summaryRecycler.visibility=View.GONE
                }
                item.appDataSource!!.size ==0 -> {
                    binding.summaryCard.visibility=View.VISIBLE
                    binding.summaryRecycler.visibility=View.GONE
                }
                else -> {
                    binding.summaryCard.visibility=View.GONE
                    binding.summaryRecycler.visibility=View.VISIBLE
                }
            }
            var bannerAdapter:InsightAdapter3?=null
            if(items[itemPosition].appDataSource!=null){
                // InsightAdapter3 receives the same column count, so its cells match the layout
                // manager's span count.
                bannerAdapter= InsightAdapter3(items[itemPosition].appDataSource!!).apply {
                    columnSize= colCount
                }

            }
            val lm= SpannedGridLayoutManager(context, SpannedGridLayoutManager.Orientation.VERTICAL, colCount)
            if(bannerAdapter!=null){
                // Every cell requests SizeInfo(2, 2, height), and only the pixel height depends on
                // the InsightAdapter3 view type: types 1 and 6 get 200dp, type 5 gets 96dp, and
                // type 7 and all others get 160dp.
                lm.spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup { position ->
                    when(bannerAdapter.getItemViewType(position)){
                        1->SizeInfo(2, 2, DeviceUtils.toPixels(context, 200).toFloat())
                        6-> SizeInfo(2, 2, DeviceUtils.toPixels(context, 200).toFloat())
                        7->SizeInfo(2, 2, DeviceUtils.toPixels(context, 160).toFloat())
                        5->SizeInfo(2, 2, DeviceUtils.toPixels(context, 96).toFloat())
                        else -> SizeInfo(2, 2, DeviceUtils.toPixels(context, 160).toFloat())
                    }
                }
            }
            else{
                // With no adapter, a plain SizeInfo(2, 2) lookup still gives the layout manager a
                // lookup to call.
                lm.spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup { SizeInfo(2, 2) }
            }
            // Cells in a 4-column "GRID" get 8dp of spacing; every other grid type gets 4dp.
            val decoration= when(item.groupType){
                "GRID"->{
                    SpaceItemDecoration(DeviceUtils.toPixels(binding.summaryRecycler.context, 8), 4)
                }
                else-> {
                    SpaceItemDecoration(DeviceUtils.toPixels(binding.summaryRecycler.context, 4), 6)
                }
            }
            var animator=binding.summaryRecycler.itemAnimator
            if(animator!=null){
                // A change duration of 0 turns off the cross-fade when cells are notified as
                // changed, so updated cells are replaced at once.
                animator.changeDuration=0
            }
            binding.summaryRecycler.layoutManager= lm
            // addItemDecoration appends to the existing decorations. Without this loop, each
            // rebind of a recycled holder would add another layer of spacing.
            while (binding.summaryRecycler.itemDecorationCount > 0) binding.summaryRecycler.removeItemDecorationAt(0)
            binding.summaryRecycler.addItemDecoration(decoration)
            binding.summaryRecycler.adapter=bannerAdapter

            // The height is set explicitly from the entry count. When appDataSource is null the
            // current height is kept.
            val params=binding.summaryRecycler.layoutParams
            if(items[itemPosition].appDataSource != null){
                if(colCount==4){
                    Log.d("GRID_COL", "Setting di grid 4")
                    // A single entry uses the sum of its height field. For example, one entry with
                    // height 2 gives 16 + 94 × 2 = 204dp.
                    if(items[itemPosition].appDataSource!!.size !=0 && items[itemPosition].appDataSource!!.size < 2){
                        params.height = DeviceUtils.dpToPx(16f, context)+DeviceUtils.dpToPx(94f*sumItemSpans(items[itemPosition]), context)
                    }else{
                        // This path covers 0 and 2 or more entries. For example, 3 entries give 16
                        // + 94 × 3 = 298dp, and an empty list gives 16dp.
                        params.height=DeviceUtils.dpToPx(16f, context)+DeviceUtils.dpToPx(94f* items[itemPosition].appDataSource!!.size, context)
                    }

                }else{
                    Log.d("GRID_COL", "Setting di grid 6")
                    // With 1 to 3 entries, only "TEXT_SUMMARY" (96dp in total) and
                    // "HALF_PIE_CHART" (160dp in total) set a height. Any other group type keeps
                    // the height the params already had.
                    if(items[itemPosition].appDataSource!!.size !=0 && items[itemPosition].appDataSource!!.size <=3){
                        if(items[itemPosition].groupType.equals("TEXT_SUMMARY")){
                            params.height = DeviceUtils.dpToPx(16f, context)+DeviceUtils.dpToPx(80f, context)
                        }
                        else if(items[itemPosition].groupType.equals("HALF_PIE_CHART")){
                            params.height = DeviceUtils.dpToPx(16f, context)+DeviceUtils.dpToPx(144f, context)
                        }
                    }else{
                        // For example, 5 entries give 16 + 64 × 5 = 336dp. An empty list gives
                        // 16dp.
                        params.height=DeviceUtils.dpToPx(16f, context)+DeviceUtils.dpToPx(64f* items[itemPosition].appDataSource!!.size, context)
                    }
                }
            }

            // Assigning the params back requests a new layout, so the new height takes effect.
            binding.summaryRecycler.layoutParams=params
        }
    }

    /*Group Holder**/
    inner class LinearGroupViewHolder(private val binding:BaseSummaryGroupBinding, private val context: Context):BaseViewHolder<AppsSummary>(binding.root){
        /**
         * Binds a group section: header, initial icon, an optional info button, a vertical
         * BannerAdapter list whose chart details are forwarded, and a share button.
         */
        fun bind(item: AppsSummary, itemPosition: Int) {
            binding.tvHeader.text=item.appName
            binding.tvSubHeader.text=item.title
            // firstOrNull keeps an empty title from throwing when the initial is read.
            binding.appsIconInitial.text=item.title?.firstOrNull().toString()
            binding.appsIconContainer.setCardBackgroundColor(ContextCompat.getColor(context, colors[Random.nextInt(0, colors.size-1)]))
            // The info button appears only when groupInfo has text, and a tap on it opens that
            // text as HTML in a dialog.
            binding.quickInfo.visibility=when{
                item.groupInfo.isNullOrEmpty()-> View.GONE
                else-> View.VISIBLE
            }

            // An empty or null title hides the header, the subheader and the icon.
            binding.tvHeader.visibility=when (item.title.isNullOrEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
            binding.tvSubHeader.visibility=when (item.title.isNullOrEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
            binding.appsIconContainer.visibility = when (item.title.isNullOrEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }

            //check pageType
            pageType?.let {
                // This block runs after the title checks. On the dashboard, tvHeader therefore
                // ends up INVISIBLE even when the empty title had set it to GONE, and the
                // subheader keeps a 4dp start margin.
                if(it=="DASHBOARD_PAGE"){
                    (binding.tvSubHeader.layoutParams as MarginLayoutParams).let {
                        it.marginStart = DeviceUtils.dpToPx(4f, context)
                        binding.tvSubHeader.layoutParams = it
                    }
                    binding.tvHeader.visibility=View.INVISIBLE
                    binding.tvConnector.visibility=View.GONE
                }
            }
            when {
                item.appDataSource == null -> {
                    binding.cardShimmer.visibility=View.VISIBLE
                    binding.summaryRecycler.visibility=View.GONE
                }
                item.appDataSource!!.size ==0 -> {
                    binding.cardShimmer.visibility=View.VISIBLE
                    binding.summaryRecycler.visibility=View.GONE
                }
                else -> {
                    binding.cardShimmer.visibility=View.GONE
                    binding.summaryRecycler.visibility=View.VISIBLE
                }
            }

            var bannerAdapter:BannerAdapter?=null
            if(items[itemPosition].appDataSource!=null)
                bannerAdapter= BannerAdapter(items[itemPosition].appDataSource!!, "MAIN", item.groupType, context ).apply {
                    appId=this@DashboardAdapter.appId
                }
            pageType?.let {
                // Unlike the card holders, this holder does not reset tvSubHeader's margin here,
                // so the 4dp set above stays.
                bannerAdapter?.type1=it
            }
            binding.summaryRecycler.let {
                // Uses a plain vertical LinearLayoutManager, which again replaces any manager left
                // from an earlier bind.
                it.layoutManager=LinearLayoutManager(it.context)
                it.adapter=bannerAdapter
                bannerAdapter?.also {
                    it.itemPositionListener=object: BannerAdapter.ItemPositionListener {
                        override fun onItemClick(dashboardItemPosition: Int) {
                            clickListener?.onItemClick(itemPosition, dashboardItemPosition)?: Log.d("ITEM_CLICK_LISTENER", "Listener Null")
                        }
                    }
                    it.itemListener=object:BannerAdapter.ItemFilterListener{
                        override fun onItemClick(dashboardItemPosition: Int) {
                            filterListener?.also {
                                Log.d("ITEM_FILTER_LISTENER", "Clicked from Insight Item")
                                it.onFilter(itemPosition, dashboardItemPosition)
                            }?:Log.d("ITEM_FILTER_LISTENER", "Listener Null")
                        }
                    }
                    // BannerAdapter's chart details (entry list, title, subtitle and color code)
                    // go straight to the adapter-level detailsListener. The call is skipped while
                    // that listener is null.
                    it.detailsListener=DetailsListener{ details, title, subtitle, colorCode ->
                        detailsListener?.showDetails(details, title, subtitle, colorCode)
                    }
                }
            }

            binding.quickInfo.setOnClickListener {
                if(item.groupInfo!=null){
                    // The null check is repeated inside the click handler because the click can
                    // come long after bind.
                    showHtmlDialog(item.groupInfo!!)
                }
            }

            val params=binding.actionShare
            // Sharing is offered only when the section has at least one entry.
            if(item.appDataSource!=null && item.appDataSource!!.isNotEmpty()){
                params.setVisible()
            }
            else{
                params.setGone()
            }

            binding.actionShare.setOnClickListener {
                shareListener?.also {
                    // Reports the section position captured at bind time with ShareType.SHARE. No
                    // share listener means no call.
                    it.onShare(itemPosition, DashboardFragment.ShareType.SHARE)
                }
            }
        }
    }

    /*Insight Item Group Header Holder*/
    inner class GridGroupViewHolder(private val binding: ItemGridSummaryGroupBinding, private val context: Context):BaseViewHolder<AppsSummary>(binding.root){
        /**
         * Group version of GridViewHolder. It uses the same column, span, spacing and height
         * rules, and adds the initial icon, the info dialog and a share button. It reads item
         * directly instead of items[itemPosition]; onBindViewHolder passes the same element, so
         * the two are equal.
         */
        fun bind(item: AppsSummary, itemPosition: Int) {

            binding.headerText.text=item.appName
            binding.subHeaderText.text=item.title
            binding.appsIconInitial.text=item.title?.firstOrNull().toString()
            binding.quickInfo.visibility=when{
                item.groupInfo.isNullOrEmpty()-> View.GONE
                else-> View.VISIBLE
            }

            binding.appsIconContainer.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    colors[Random.nextInt(0, colors.size - 1)]
                )
            )

            // "GRID" gives 4 columns; "GRID_6" and any other value give 6.
            val colCount=when(item.groupType){
                "GRID" -> {
                    4
                }
                else -> {
                    6
                }
            }

            //check pageType
            pageType?.let {
                if(it=="DASHBOARD_PAGE"){
                    (binding.subHeaderText.layoutParams as MarginLayoutParams).let {
                        it.marginStart = 0
                        binding.subHeaderText.layoutParams = it
                    }
                    binding.headerText.visibility=View.INVISIBLE
                    binding.connectorText.visibility=View.GONE
                }
            }

            when {
                item.appDataSource == null -> {
                    binding.cardShimmer.visibility=View.VISIBLE
                    binding.summaryRecycler.visibility=View.GONE
                }
                item.appDataSource!!.size ==0 -> {
                    binding.cardShimmer.visibility=View.VISIBLE
                    binding.summaryRecycler.visibility=View.GONE
                }
                else -> {
                    binding.cardShimmer.visibility=View.GONE
                    binding.summaryRecycler.visibility=View.VISIBLE
                }
            }

            var bannerAdapter:InsightAdapter3?=null
            if(item.appDataSource!=null)
                // No InsightAdapter3 is built when the data source is null, and the fallback span
                // lookup below covers that case.
                bannerAdapter= InsightAdapter3(item.appDataSource!!).apply {
                    columnSize=colCount
                }

            val lm= SpannedGridLayoutManager(context, SpannedGridLayoutManager.Orientation.VERTICAL, colCount)
            if(bannerAdapter!=null){
                // Same heights as GridViewHolder: 200dp for types 1 and 6, 96dp for type 5, and
                // 160dp for the rest.
                lm.spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup { position ->
                    when(bannerAdapter.getItemViewType(position)){
                        1-> SizeInfo(2, 2, DeviceUtils.toPixels(context, 200).toFloat())
                        6->SizeInfo(2, 2, DeviceUtils.toPixels(context, 200).toFloat())
                        7-> SizeInfo(2, 2, DeviceUtils.toPixels(context, 160).toFloat())
                        5-> SizeInfo(2, 2, DeviceUtils.toPixels(context, 96).toFloat())
                        else -> SizeInfo(2, 2, DeviceUtils.toPixels(context, 160).toFloat())
                    }
                }
            }
            else{
                lm.spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup { SizeInfo(2, 2) }
            }
            val decoration= when(item.groupType){
                "GRID"->{
                    SpaceItemDecoration(DeviceUtils.toPixels(binding.summaryRecycler.context, 8), 4)
                }
                else-> {
                    SpaceItemDecoration(DeviceUtils.toPixels(binding.summaryRecycler.context, 4), 6)
                }

            }
            var animator=binding.summaryRecycler.itemAnimator
            if(animator!=null){
                animator.changeDuration=0
            }
            binding.summaryRecycler.layoutManager= lm
            // Clears earlier decorations so that rebinding does not stack spacing.
            while (binding.summaryRecycler.itemDecorationCount > 0) binding.summaryRecycler.removeItemDecorationAt(0)
            binding.summaryRecycler.addItemDecoration(decoration)
            binding.summaryRecycler.adapter=bannerAdapter

            val params=binding.summaryRecycler.layoutParams
            if(item.appDataSource != null){
                if(colCount==4){
                    Log.d("GRID_COL", "Setting di grid 4")
                    // Exactly one entry sizes by its own height field. For example, height 3 gives
                    // 16 + 282 = 298dp.
                    if(item.appDataSource!!.size !=0 && item.appDataSource!!.size < 2){
                        params.height = DeviceUtils.dpToPx(16f, context)+DeviceUtils.dpToPx(94f*sumItemSpans(item), context)
                    }else{
                        params.height=DeviceUtils.dpToPx(16f, context)+DeviceUtils.dpToPx(94f* item.appDataSource!!.size, context)
                    }

                }else{
                    Log.d("GRID_COL", "Setting di grid 6")
                    // For example, 2 entries with groupType "HALF_PIE_CHART" give 16 + 144 =
                    // 160dp. With 4 entries of any type, the formula below gives 16 + 256 = 272dp.
                    if(item.appDataSource!!.size !=0 && item.appDataSource!!.size <=3){
                        if(item.groupType.equals("TEXT_SUMMARY")){
                            params.height = DeviceUtils.dpToPx(16f, context)+DeviceUtils.dpToPx(80f, context)
                        }
                        else if(item.groupType.equals("HALF_PIE_CHART")){
                            params.height = DeviceUtils.dpToPx(16f, context)+DeviceUtils.dpToPx(144f, context)
                        }
                    }else{
                        params.height=DeviceUtils.dpToPx(16f, context)+DeviceUtils.dpToPx(64f* item.appDataSource!!.size, context)
                    }
                }
            }

            binding.summaryRecycler.layoutParams=params

            binding.quickInfo.setOnClickListener {
                if(item.groupInfo!=null){
                    showHtmlDialog(item.groupInfo!!)
                }
            }

            val params2=binding.actionShare
            // This is the reverse of the test used by LinearGroupViewHolder: share is hidden when
            // the source is null or empty.
            if(item.appDataSource==null || item.appDataSource!!.isEmpty()){
                params2.setGone()
            }
            else{
                params2.setVisible()
            }

            binding.actionShare.setOnClickListener {
                shareListener?.also {
                    it.onShare(itemPosition, DashboardFragment.ShareType.SHARE)
                }
            }
        }
    }

    /**
     * Adds up the height field of every entry in the section. It is called only when exactly one
     * entry exists, so the result is that entry's height. The !! operator throws
     * NullPointerException if appDataSource or any height is null.
     */
    private fun sumItemSpans(item:AppsSummary):Int{
        var sum=0
        for(i in item.appDataSource!!.indices){
            sum+=item.appDataSource!![i].height!!
        }
        return sum
    }

    /**
     * Plain vertical BannerAdapter list with no icon, info button, share button or toggle. On
     * "HOME_PAGE" all header texts are removed entirely.
     */
    inner class LinearViewHolder(private val binding:BaseSummaryItemBinding2, private val context: Context):BaseViewHolder<AppsSummary>(binding.root){
        fun bind(item: AppsSummary, itemPosition: Int) {
            binding.headerText.text=item.appName
            binding.subHeaderText.text=item.title

            pageType?.let {
                when(it){
                    "DASHBOARD_PAGE"->{
                        (binding.subHeaderText.layoutParams as MarginLayoutParams).let {
                            it.marginStart = 0
                            binding.subHeaderText.layoutParams = it
                        }
                        binding.headerText.visibility=View.INVISIBLE
                        binding.connectorText.visibility=View.GONE
                    }
                    "HOME_PAGE"->{
                        // GONE removes the header area completely on the home page, unlike the
                        // INVISIBLE used on the dashboard.
                        binding.headerText.visibility=View.GONE
                        binding.subHeaderText.visibility=View.GONE
                        binding.connectorText.visibility=View.GONE
                    }
                }
            }
            when {
                // A null or empty source shows summaryCard instead of the list.
                item.appDataSource == null -> {
                    binding.summaryCard.visibility=View.VISIBLE
                    binding.summaryRecycler.visibility=View.GONE
                }
                item.appDataSource!!.size ==0 -> {
                    binding.summaryCard.visibility=View.VISIBLE
                    binding.summaryRecycler.visibility=View.GONE
                }
                else -> {
                    binding.summaryCard.visibility=View.GONE
                    binding.summaryRecycler.visibility=View.VISIBLE
                }
            }
            var bannerAdapter:BannerAdapter?=null
            if(items[itemPosition].appDataSource!=null)
                bannerAdapter= BannerAdapter(items[itemPosition].appDataSource!!, "MAIN", item.groupType, context).apply {
                    appId=this@DashboardAdapter.appId
                }
            pageType?.let {
                bannerAdapter?.type1=it
            }
            binding.summaryRecycler.let {
                it.layoutManager=LinearLayoutManager(it.context)
                it.adapter=bannerAdapter
                bannerAdapter?.also {
                    it.itemPositionListener=object: BannerAdapter.ItemPositionListener {
                        override fun onItemClick(dashboardItemPosition: Int) {
                            // Clicks and filter taps are forwarded with the section position that
                            // was captured when the row was bound.
                            clickListener?.onItemClick(itemPosition, dashboardItemPosition)?: Log.d("ITEM_CLICK_LISTENER", "Listener Null")
                        }
                    }
                    it.itemListener=object:BannerAdapter.ItemFilterListener{
                        override fun onItemClick(dashboardItemPosition: Int) {
                            filterListener?.also {
                                Log.d("ITEM_FILTER_LISTENER", "Clicked from Insight Item")
                                it.onFilter(itemPosition, dashboardItemPosition)
                            }?:Log.d("ITEM_FILTER_LISTENER", "Listener Null")
                        }
                    }
                }
            }
        }
    }

    // Horizontal Sroll Insight Item(recycler) Holder
    inner class HorizontalViewHolder(val binding:BaseSummaryItemBinding2, private val context: Context):BaseViewHolder<AppsSummary>(binding.root){
        /**
         * Remembers the touch listener added by the last bind, so the next bind can remove it
         * before adding a new one.
         */
        private var touchListener: RecyclerView.OnItemTouchListener? = null
        /**
         * Binds a horizontally scrolling BannerAdapter list and adds a touch listener that keeps
         * the outer list from taking horizontal drags while this list can still scroll.
         */
        fun bind(item: AppsSummary, itemPosition: Int) {
            binding.headerText.text=item.appName
            binding.subHeaderText.text=item.title

            pageType?.let {
                when(it){
                    "DASHBOARD_PAGE"->{
                        (binding.subHeaderText.layoutParams as MarginLayoutParams).let {
                            it.marginStart = 0
                            binding.subHeaderText.layoutParams = it
                        }
                        binding.headerText.visibility=View.INVISIBLE
                        binding.connectorText.visibility=View.GONE
                    }
                    "HOME_PAGE"->{
                        binding.headerText.visibility=View.GONE
                        binding.subHeaderText.visibility=View.GONE
                        binding.connectorText.visibility=View.GONE
                    }
                }
            }
            var bannerAdapter:BannerAdapter?=null
            if(items[itemPosition].appDataSource!=null)
                bannerAdapter= BannerAdapter(items[itemPosition].appDataSource!!, "MAIN", item.groupType, context).apply {
                    appId=this@DashboardAdapter.appId
                }
            pageType?.let {
                bannerAdapter?.type1=it
            }
            binding.summaryRecycler.let {
                // A horizontal LinearLayoutManager makes the entries scroll sideways inside the
                // vertical outer list.
                it.layoutManager=LinearLayoutManager(it.context,LinearLayoutManager.HORIZONTAL,false)
                it.adapter=bannerAdapter
            }
            // Without this removal, every rebind of a recycled holder would add one more listener
            // to the same recycler.
            touchListener?.let { binding.summaryRecycler.removeOnItemTouchListener(it) }
            binding.summaryRecycler.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // While the list can still scroll, keep the parent from stealing moves; otherwise release it and detach
                    val action = e.action
                    // A positive direction asks whether the list can still scroll toward its end.
                    // While it can, each move event tells the parent chain not to intercept, so
                    // the drag stays with this list.
                    if (binding.summaryRecycler.canScrollHorizontally(2)) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            val parentRV = rv.parent
                            parentRV.requestDisallowInterceptTouchEvent(true)
                        }
                    } else {
                        if (action == MotionEvent.ACTION_MOVE) {
                            val parentRV = rv.parent
                            parentRV.requestDisallowInterceptTouchEvent(false)
                        }

                        // Once the end is reached, the listener lets the parent intercept again
                        // and detaches itself. It stays detached until the next bind adds a new
                        // one.
                        binding.summaryRecycler.removeOnItemTouchListener(this)
                        return false
                    }
                    // Returning false in both cases means the listener never consumes events, and
                    // the nested RecyclerView keeps handling its own scrolling.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            }.also { touchListener = it })
        }
    }

    inner class HorizontalGroupViewHolder(val binding:BaseSummaryGroupBinding, private val context: Context):BaseViewHolder<AppsSummary>(binding.root){
        private var touchListener: RecyclerView.OnItemTouchListener? = null
        /**
         * Group version of HorizontalViewHolder: icon, info dialog and share button around a
         * sideways BannerAdapter list that uses the same scroll handoff to the parent.
         */
        fun bind(item: AppsSummary, itemPosition: Int) {

            binding.tvHeader.text=item.appName
            binding.tvSubHeader.text=item.title
            binding.appsIconInitial.text=item.title?.firstOrNull().toString()
            binding.appsIconContainer.setCardBackgroundColor(ContextCompat.getColor(context, colors[Random.nextInt(0, colors.size-1)]))
            binding.quickInfo.visibility=when{
                item.groupInfo.isNullOrEmpty()-> View.GONE
                else-> View.VISIBLE
            }
            // An empty or null title hides the header, the subheader and the icon. A following
            // dashboard block can still switch tvHeader to INVISIBLE.
            binding.tvHeader.visibility=when (item.title.isNullOrEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
            binding.tvSubHeader.visibility=when (item.title.isNullOrEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
            binding.appsIconContainer.visibility = when (item.title.isNullOrEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }

            pageType?.let {
                when(it){
                    "DASHBOARD_PAGE"->{
                        (binding.tvSubHeader.layoutParams as MarginLayoutParams).let {
                            it.marginStart = 0
                            binding.tvSubHeader.layoutParams = it
                        }
                        binding.tvHeader.visibility=View.INVISIBLE
                        binding.tvConnector.visibility=View.GONE
                    }
                }
            }
            var bannerAdapter:BannerAdapter?=null
            if(items[itemPosition].appDataSource!=null)
                bannerAdapter= BannerAdapter(items[itemPosition].appDataSource!!, "MAIN", item.groupType, context).apply {
                    appId=this@DashboardAdapter.appId
                }
            pageType?.let {
                bannerAdapter?.type1=it
            }
            binding.summaryRecycler.let {
                it.layoutManager=LinearLayoutManager(it.context,LinearLayoutManager.HORIZONTAL,false)
                it.adapter=bannerAdapter

                val onItemTouchListener = object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        // While the list can still scroll, keep the parent from stealing moves; otherwise release it and detach
                        val action = e.action
                        // While the list can still scroll toward its end, move events keep the
                        // parent from intercepting.
                        if (binding.summaryRecycler.canScrollHorizontally(2)) {
                            if (action == MotionEvent.ACTION_MOVE) {
                                val parentRV = rv.parent
                                parentRV.requestDisallowInterceptTouchEvent(true)
                            }
                        } else {
                            if (action == MotionEvent.ACTION_MOVE) {
                                val parentRV = rv.parent
                                parentRV.requestDisallowInterceptTouchEvent(false)
                            }

                            // At the end of the list, the parent may intercept again and this
                            // listener removes itself until the next bind.
                            binding.summaryRecycler.removeOnItemTouchListener(this)
                            return false
                        }
                        return false
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    }

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                    }
                }

                // Add the OnItemTouchListener to the RecyclerView
                touchListener?.let { binding.summaryRecycler.removeOnItemTouchListener(it) }
                // The previous listener is removed first, then the new one is stored and attached,
                // so only one listener stays active per bind.
                touchListener = onItemTouchListener
                binding.summaryRecycler.addOnItemTouchListener(onItemTouchListener)
            }
            binding.quickInfo.setOnClickListener {
                if(item.groupInfo!=null){
                    showHtmlDialog(item.groupInfo!!)
                }
            }

            val params=binding.actionShare
            // Share needs both a non-blank title and at least one entry. For example, a title of "
            // " hides the button even when entries exist.
            if(item.title!=null && !item.title!!.isBlank() && item.appDataSource!=null && item.appDataSource!!.isNotEmpty()){
                params.setVisible()
            }
            else{
                params.setGone()
            }

            binding.actionShare.setOnClickListener {
                shareListener?.also {
                    it.onShare(itemPosition, DashboardFragment.ShareType.SHARE)
                }
            }
        }
    }

    /**
     * Shows group info text as formatted HTML in an AlertDialog built on mContext. The dialog has
     * no buttons, so the user closes it by tapping outside it or pressing back.
     */
    private fun showHtmlDialog(htmlString:String){
        val inflater= LayoutInflater.from(mContext)
        val bindAlert=DialogDashboardQuickInfoBinding.inflate(inflater)
        // Legacy mode separates block-level HTML elements with blank lines when converting the
        // text.
        bindAlert.content.text=HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val builder=AlertDialog.Builder(mContext)
        with(builder){
            setView(bindAlert.root)
            show()
        }
    }

    /**
     * Common base type, so the adapter can declare a single holder type. Each subclass adds its
     * own bind(item, position).
     */
    abstract class BaseViewHolder<T>(itemView: View): RecyclerView.ViewHolder(itemView)

    /**
     * Gives every cell the same spacing on its left, right and bottom, and none on top. With 8dp,
     * two cells side by side end up 16dp apart.
     */
    class SpaceItemDecoration(private val space:Int, private val spanCount:Int):RecyclerView.ItemDecoration(){
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {

            outRect.bottom=space
            outRect.top=0
            outRect.left = space
            outRect.right = space
        }
    }

    /**
     * Hides the expand/collapse label unless there are more than two entries. For example, null or
     * 2 entries give GONE, and 3 entries give VISIBLE.
     */
    private fun visibilityForItemCount(item:AppsSummary):Int{
        return when{
            item.appDataSource!=null -> {
                when {
                    item.appDataSource!!.size <= 2 -> {
                        View.GONE
                    }
                    else -> View.VISIBLE
                }
            } else -> View.GONE
        }
    }

    /**
     * Passes the item and its adapter position to whichever of the eight holder classes
     * onCreateViewHolder produced. Each class gets its own branch, because each bind takes a
     * different binding.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item=items[position]
        when(holder) {
            is LinearCardViewHolder->{
                holder.bind(item, position)
            }
            is GridViewHolder->{
                holder.bind(item, position)
            }

            /*Group*/
            is LinearGroupViewHolder->{
                holder.bind(item, position)
            }
            is GridGroupViewHolder->{
                holder.bind(item, position)
            }
            is HorizontalViewHolder -> {
                holder.bind(item, position)
            }
            is HorizontalGroupViewHolder -> {
                holder.bind(item, position)
            }
            is LinearViewHolder->{
                holder.bind(item, position)
            }
            is CardViewHolder->{
                holder.bind(item, position)
            }
        }
    }

    /**
     * Maps a layout name to the id used in onCreateViewHolder. Unknown names map to 1, the same id
     * as "LINEAR_CARD".
     */
    private fun viewTypeIdOf(groupType:String):Int {
        return when(groupType){
            "LINEAR_CARD" ->1
            "LINEAR"-> 2
            "HORIZONTAL"->3
            "GRID" ->4
            "GRID_6"->5
            "LINEAR_GROUP"->6
            "GRID_GROUP"-> 7
            "GRID_6_GROUP"->8
            "HORIZONTAL_GROUP"->9
            "LINEAR_GROUP_CARD"->10
            else-> 1
        }
    }

    /**
     * Builds the holder for a view-type id. "GRID" and "GRID_6" share GridViewHolder, and the grid
     * group ids share GridGroupViewHolder, because the column count is chosen at bind time from
     * groupType. Id 0, which comes from a null groupType, falls to the else branch and gets a
     * CardViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Overwritten on every call. All holders share one parent, so the value stays the same
        // Context.
        mContext=parent.context
        return when(viewType) {
            viewTypeIdOf("LINEAR_CARD")-> {
                val binding=BaseSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LinearCardViewHolder(binding, parent.context)
            }
            viewTypeIdOf("GRID")-> {
                val binding=BaseSummaryItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                GridViewHolder(binding, parent.context)
            }
            viewTypeIdOf("GRID_6") -> {
                val binding=BaseSummaryItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                GridViewHolder(binding, parent.context)
            }
            viewTypeIdOf("GRID_GROUP") -> {
                val binding=ItemGridSummaryGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GridGroupViewHolder(binding, parent.context)
            }
            viewTypeIdOf("GRID_6_GROUP") -> {
                val binding=ItemGridSummaryGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GridGroupViewHolder(binding, parent.context)
            }
            viewTypeIdOf("HORIZONTAL")->{
                val binding=BaseSummaryItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                HorizontalViewHolder(binding, parent.context)
            }
            viewTypeIdOf("HORIZONTAL_GROUP")->{
                val binding=BaseSummaryGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HorizontalGroupViewHolder(binding, parent.context)
            }
            viewTypeIdOf("LINEAR") -> {
                val binding=BaseSummaryItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                LinearViewHolder(binding, parent.context)
            }
            viewTypeIdOf("LINEAR_GROUP") -> {
                val binding=BaseSummaryGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LinearGroupViewHolder(binding, parent.context)
            }
            viewTypeIdOf("LINEAR_GROUP_CARD") -> {
                val binding=BaseSummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CardViewHolder(binding, parent.context)
            }
            else->{
                val binding=BaseSummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CardViewHolder(binding,parent.context)
            }
        }
    }

    /**
     * Chooses the id from groupType together with whether pageType is "DASHBOARD_PAGE". For
     * example, "GRID" on the dashboard gives 7 and so a GridGroupViewHolder, while "GRID" with a
     * null pageType gives 4.
     */
    override fun getItemViewType(position: Int): Int {
        val item=items[position]
        // Id 0 matches no viewTypeIdOf value, so onCreateViewHolder's fallback branch creates a
        // CardViewHolder.
        if(item.groupType==null) return 0
        // the returned ids are the ones viewTypeIdOf() gives for each group type
        return when {
            item.groupType=="LINEAR_CARD" &&pageType!="DASHBOARD_PAGE" -> 1 //Insight Card Banner
            // On the dashboard, "LINEAR" is shown with the group holder (id 6) instead of the
            // plain linear holder (id 2).
            item.groupType=="LINEAR" && pageType=="DASHBOARD_PAGE" -> 6//Insight Group View
            item.groupType=="LINEAR" &&pageType!="DASHBOARD_PAGE" -> 2
            item.groupType=="HORIZONTAL" &&pageType!="DASHBOARD_PAGE"  -> 3//Insight Horizontal Banner
            item.groupType=="GRID" &&pageType!="DASHBOARD_PAGE"  -> 4//Insight Grid Banner
            item.groupType=="GRID_6" &&pageType!="DASHBOARD_PAGE"  -> 5//Insight Grid Banner
            item.groupType=="GRID" &&pageType=="DASHBOARD_PAGE" -> 7//Insight GRID BANNER ITEM GROUP header
            item.groupType=="GRID_6" &&pageType=="DASHBOARD_PAGE" -> 8//Insight GRID BANNER ITEM GROUP header
            item.groupType=="HORIZONTAL" && pageType=="DASHBOARD_PAGE" ->9 //Insight Horizontal RecyclerView
            item.groupType=="LINEAR_CARD" &&pageType=="DASHBOARD_PAGE" -> 10
            // On the dashboard, "TOOLTIP" shares id 9 with "HORIZONTAL" and gets the horizontal
            // group holder. Off the dashboard it falls through to 1.
            item.groupType=="TOOLTIP" && pageType=="DASHBOARD_PAGE" ->9 //Insight Horizontal RecyclerView
            else-> 1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Receives the section position and the index of the tapped entry inside it. It is not a fun
     * interface, so Kotlin callers implement it with an object expression.
     */
    interface ItemClickListener{
        fun onItemClick(insightPosition: Int, itemDashboardPosition: Int)
    }

    /**
     * Same two positions as ItemClickListener, but for filter taps. Being a fun interface, it can
     * be passed as a lambda.
     */
    fun interface FilterListener{
        fun onFilter(insightPosition: Int, itemDashboardPosition: Int)
    }

    /**
     * Receives the section position and the share action. Every share button in this adapter sends
     * ShareType.SHARE.
     */
    fun interface ShareListener{
        fun onShare(insightPosition: Int, action: DashboardFragment.ShareType)
    }

    /**
     * Carries a chart's detail entries, its title, its subtitle and its color code. Nested
     * BannerAdapter lists report these through LinearGroupViewHolder.
     */
    fun interface DetailsListener{
        fun showDetails(details:ArrayList<DataSourceChartDetail>, title:String, subtitle:String, colorCode:String)
    }

    companion object
}
