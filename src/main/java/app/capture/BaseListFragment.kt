/*
 * Hosts an expandable list that can page in more rows and offer a search bar, with subclasses
 * choosing the adapter and switching features on through the open properties. The view is built in
 * onCreateView and wired in bindView. Page requests then go out through the hosting activity when
 * it implements SearchPageListener, and the activity hands results back through showData for a
 * fresh list or replaceData for an appended page. pageOffset links the two: each result sets it to
 * the current group count, and the next page request starts from it.
 */
package app.capture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import androidx.fragment.app.Fragment
import app.contract.ui.BaseExpandableAdapter
import app.dialog.AlertOption
import app.dialog.AlertType
import app.dialog.showDialog
import app.ui.binding2.ExtendRecyclerBinding
import app.input.KeyboardUtil

open class BaseListFragment<T : Any> : Fragment() {
    private var loading = false
    private var nearEnd = false
    private var groupExpanded = false
    private var infiniteScroll = false
    private var searchable = false
    private var pageOffset = 0
    private var searchKey = ""
    /**
     * Stays null until onCreateView returns from bindView, so showData and replaceData skip their
     * view updates before then.
     */
    private var binding: ExtendRecyclerBinding?=null

    open val isGroupExpanded get() = groupExpanded
    open val hasInfiniteScroll get() = infiniteScroll
    open val isSearchable get() = searchable

    /**
     * Subclasses must assign this before calling super.bindView, which hands it to the list view
     * straight away.
     */
    lateinit var adapter: BaseExpandableAdapter<T>

    open fun bindView(binding: ExtendRecyclerBinding): ExtendRecyclerBinding {
        binding.listView.setAdapter(adapter)

        if (hasInfiniteScroll) {
            // Only the scroll-state callback is used: reaching the bottom requests a page once,
            // and isLoadingMore blocks repeats until the list can scroll down again.
            binding.listView.setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                    if (view != null){
                        // a positive direction checks whether the list can still scroll down
                        if (!view.canScrollVertically(130)){
                            if (!isLoadingMore) {
                                requestNextPage()
                            }
                            isLoadingMore = true
                        }else{
                            isLoadingMore = false
                        }
                    }
                }
                override fun  onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                }
            })
        }
        adapter.notifyDataSetChanged()
        if (isSearchable){
            binding.partListStickyHeader.visibility = View.VISIBLE
            // Every editor action consumes the event and toggles the keyboard, but only the search
            // action starts a search.
            binding.partListSearchText.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    search(binding.partListSearchText.text.toString())
                }
                KeyboardUtil.toggleKeyboard(context)
                true
            }
            binding.partListSearchBtn.setOnClickListener {
                search(binding.partListSearchText.text.toString())
            }
        }else{
            binding.partListStickyHeader.visibility = View.GONE
        }
        return binding
    }
    /**
     * Restarts paging from zero for the new key. Without a SearchPageListener activity, only the
     * local state changes.
     */
    fun search(searchKey: String){
        this.searchKey = searchKey
        loading = true
        pageOffset = 0

        if (activity is SearchPageListener){
            (activity as SearchPageListener).loadPrevious(searchKey, 0,8)
        }
    }
    /**
     * The window starts at the last pageOffset, so after showData with 8 items this asks for
     * loadNext(key, 8, 13).
     */
    fun requestNextPage(){
        loading = true
        if (activity is SearchPageListener){
            (activity as SearchPageListener).loadNext(searchKey, pageOffset,pageOffset+5)
        }
    }


    var isLoadingMore: Boolean
        get() = nearEnd
        set(nearEnd) {this.nearEnd = nearEnd}
    /**
     * Replaces the whole list, shows the empty layout when there are no rows and, when groups
     * expand, opens every group by index.
     */
    fun showData(data: ArrayList<T>) {

        if (data.isEmpty()){
            binding?.emptyLayout?.visibility = View.VISIBLE
        }
        else{
            binding?.emptyLayout?.visibility = View.GONE
        }

        adapter.setData(data)

        if (isGroupExpanded){
            data.forEachIndexed { i, it ->
                binding?.listView?.expandGroup(i)
            }
        }
        pageOffset = data.size
        loading = false
    }
    /**
     * Appends a page and expands only the new groups. For example, 8 existing plus 5 new groups
     * expands 8 through 12 and sets pageOffset to 13. An empty page opens an error dialog.
     */
    fun replaceData(newData: ArrayList<T>){
        val firstNewGroup = adapter.groupCount
        adapter.appendData(newData)
        if (isGroupExpanded){
            for (i in firstNewGroup until adapter.groupCount) binding?.listView?.expandGroup(i)
        }
        pageOffset = adapter.groupCount
        loading = false
        if (newData.isEmpty()){
            requireActivity().showDialog(AlertOption("Result Empty", "No more result to show."), AlertType.ERROR)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflated = ExtendRecyclerBinding.inflate(inflater, container, false)
        binding = bindView(inflated)
        return inflated.root
    }
}
