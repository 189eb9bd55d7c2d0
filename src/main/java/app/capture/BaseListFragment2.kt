package app.capture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contract.ui.ListRecyclerAdapter

/**
 * A plain list page of the contract detail pager. Rows come from setData; with isLoadMoreEnabled,
 * reaching the bottom asks a SearchPageListener activity for the next rows.
 */
open class BaseListFragment2<T>(private val adapter: ListRecyclerAdapter<T>?) : Fragment() {
    open val isLoadMoreEnabled: Boolean
        get() = false

    /**
     * Rows given before the view exists are kept in the adapter and shown once it is attached.
     */
    fun setData(data: ArrayList<T>) {
        adapter?.updateItems(data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        if (isLoadMoreEnabled) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                    val size = adapter?.itemCount ?: 0
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)) {
                        (activity as? SearchPageListener)?.loadNext("", size, size + 5)
                    }
                }
            })
        }
        return recyclerView
    }
}
