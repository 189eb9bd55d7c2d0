/*
 * Backs an expandable list where each item of a list of T is a group, and the group's children are
 * title/value rows built on demand. setData and appendData replace the list and trigger a redraw.
 * The framework then calls getChildrenCount, which builds a group's rows once through
 * buildChildItemsAt, buildChildItems and collectDetails and caches them in childCache.
 * getChildView reads those cached rows by position. Group views store their position in the more
 * button's tag, and showItemMenu reads that tag to pick the item for the popup menu.
 */
package app.contract.ui

import android.content.Context
import android.os.Handler
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ProgressBar

import androidx.appcompat.widget.PopupMenu

import id.mit.ineom.m.android.AppLayoutResources
import id.mit.ineom.m.android.ViewIds

import app.collections.ListUtils
import app.galvinia.GalviNiaMapper
import app.ticket3.ItemMenuHandler

import app.ui.binding2.ItemSpinnerTitleTextBinding
import app.ui.binding2.TicketItemBinding


open class BaseExpandableAdapter<T>(
    context: Context
) : BaseExpandableListAdapter() {
    private var data: List<T> = ArrayList()
    private var progressBars: SparseArray<ProgressBar> = SparseArray()
    private var enabled = true

    /**
     * Filled by getChildrenCount. appendData leaves entries already built in place; setData clears them.
     */
    protected var childCache: HashMap<Int, ArrayList<Pair<String, String?>>> = HashMap()
    protected var groupIndices: ArrayList<Int> = ArrayList()

    /**
     * Assigned from the constructor argument in init. resolveStatusColor and showItemMenu
     * dereference it with !!, so it must be non-null whenever they run.
     */
    var context: Context? = null




    open fun appendData(newData: List<T>) {
        // Copies into a new list, so the list object previously handed to setData is never
        // modified by appending.
        val cd = ArrayList(this.data) as MutableList<T>
        cd.addAll(ListUtils.endIndex(cd), newData)
        this.data = cd
        this.progressBars.clear()
        this.notifyDataSetChanged()
    }

    open fun getStatusColor(statusCode: String): Int {
        return resolveStatusColor(statusCode, null)
    }

    open fun resolveStatusColor(statusCode: String, statusName: String?): Int =
        GalviNiaMapper.getStatusColor(
            context!!,
            statusCode, statusName
        )


    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return ""
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding =
            if (convertView != null) ItemSpinnerTitleTextBinding.bind(convertView)
            else ItemSpinnerTitleTextBinding.inflate(LayoutInflater.from(context))

        // Reads only from the cache filled by getChildrenCount. When no row is cached for this
        // position, the text views keep whatever a recycled view last showed.
        val d = childCache.get(groupPosition)?.get(childPosition)
        if (d != null) {
            binding.title.setText(d.first)
            binding.text.setText(d.second)
        }
        return binding.root
    }

    /**
     * Builds a group's rows the first time it is counted and reuses them afterwards.
     * buildChildItemsAt therefore runs at most once per group position until setData clears the
     * cache.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return if (childCache.keys.contains(groupPosition)) {
            childCache[groupPosition]?.size ?: 0
        } else {
            val list = buildChildItemsAt(groupPosition)
            childCache[groupPosition] = list
            list.size
        }

    }

    override fun getGroup(groupPosition: Int): Any {
        return ""
    }

    override fun getGroupCount(): Int {
        return data.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        return bindGroupView(groupPosition, dataList[groupPosition], convertView, parent)
    }

    open fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Ids here are the plain positions returned by getGroupId and getChildId.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    protected val dataList: List<T>
        get() = data

    init {
        this.context = context
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    /**
     * True when a group's children need data that is loaded on first expansion.
     */
    open fun canLoadChildren(): Boolean = false

    open fun buildChildItemsAt(groupPosition: Int): ArrayList<Pair<String, String?>> {
        return buildChildItems(data[groupPosition])
    }

    open fun buildChildItems(value: T): ArrayList<Pair<String, String?>> {
        val factory = DetailFactory(value)
        return collectDetails(factory)
    }

    open fun collectDetails(factory: DetailFactory<T>): ArrayList<Pair<String, String?>> {
        return factory.details
    }

    // Collects title/value rows describing a single source item.
    data class DetailFactory<T>(val source: T){
        val details = ArrayList<Pair<String, String?>>()

        /**
         * The value lambda picks a field from source. A null result falls back to defaultKey, and
         * the row is dropped when both are null. For example, addDetail("Status", "-") { it.status
         * } adds ("Status", "-") when status is null.
         */
        fun <R: String?>addDetail(title: String, defaultKey: String? = null, value: (T) -> R) {
            val v: String? = value(source)
            if (v != null) details.add(Pair(title, v))
            else if (defaultKey != null) details.add(Pair(title, defaultKey))
        }

    }

    open fun bindGroupView(
        groupPosition: Int,
        item: T,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding =
            if (convertView != null) TicketItemBinding.bind(convertView)
            else TicketItemBinding.inflate(LayoutInflater.from(context))

        // Stores the position in the tag because showItemMenu reads the item index from v.tag, not
        // from its groupPosition argument.
        binding.moreButtonContainer.tag = groupPosition
        binding.moreButtonContainer.setOnClickListener {
            onItemMenuClick(groupPosition, null, it)
        }
        return binding.root
    }


    /**
     * Makes the view unclickable while the menu opens and restores it 500 ms later through a
     * Handler on the calling thread's looper. Repeat taps within that window therefore cannot open
     * a second popup.
     */
    open fun onItemMenuClick(groupPosition: Int, childPosition: Int?, v: View) {
        v.isClickable = false
        showItemMenu(groupPosition, childPosition, v)
        Handler().postDelayed({
            v.isClickable = true
        }, 500L)
    }

    open fun showItemMenu(groupPosition: Int, childPosition: Int?, v: View) {
        // Relies on the Int tag set in bindGroupView. A view without such a tag makes this cast
        // throw.
        val position = v.tag as Int
        val item = dataList[position]
        val pop = PopupMenu(context!!, v)
        val inflater: MenuInflater = pop.menuInflater
        // ItemMenuHandler receives menu clicks together with the item and its position.
        pop.setOnMenuItemClickListener(
            ItemMenuHandler(
                context,
                position,
                item
            )
        )
        inflater.inflate(
            AppLayoutResources.activity_operational_support_list_menu,
            pop.menu
        )

        pop.menu.findItem(ViewIds.action_show_detail)

        pop.show()
    }


    /**
     * Unlike appendData, clears the cached rows because positions may now point at different
     * items, and drops the progress bars before the redraw.
     */
    open fun setData(listData: List<T>) {
        this.data = listData
        this.childCache.clear()
        this.progressBars.clear()
        this.notifyDataSetChanged()
    }
}
