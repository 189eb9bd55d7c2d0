/*
 * Shows a list of items in a RecyclerView with dividers, or a separate container instead when
 * there are no items, and calls a retry callback when the negative action button is tapped. The
 * items and the callback are only stored by their setters. They are read when the view is created,
 * so they must be set before that, for example through newInstance. The adapter is built once in
 * setupRecyclerView from the items held at that moment.
 */
package app.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.FormStatusReviewBinding

class ItemListFragment : Fragment() {
    private var binding: FormStatusReviewBinding? = null
    private var adapter: ItemListAdapter? = null

    private var items: List<ItemListAdapter.ListItem>? = null

    private var onRetry: (() -> Unit)? = null

    /**
     * Only replaces the stored list; once the view exists, the adapter and the empty-state
     * containers are not updated, so a later call changes nothing on screen.
     */
    fun setItems(items: List<ItemListAdapter.ListItem>?) {
        this.items = items
    }

    fun setOnRetry(onRetry: (() -> Unit)?) {
        this.onRetry = onRetry
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FormStatusReviewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is assigned in onCreateView; if it is still null, none of the views are wired
        // up.
        val viewBinding = binding ?: return
        setupRecyclerView(viewBinding)
        updateEmptyState(viewBinding)
        viewBinding.actionButtonNegative.setOnClickListener {
            onRetryClicked(it)
        }
    }

    private fun setupRecyclerView(viewBinding: FormStatusReviewBinding) {
        adapter = ItemListAdapter().apply {
            setItems(items)
        }
        viewBinding.invalidFormList.apply {
            adapter = this@ItemListFragment.adapter
            val lm = LinearLayoutManager(context)
            layoutManager = lm
            addItemDecoration(DividerItemDecoration(context, lm.orientation))
        }
    }

    private fun updateEmptyState(viewBinding: FormStatusReviewBinding) {
        // A null list and an empty list both count as having no items: either one shows
        // allValidContainer and hides invalidContainer, while one or more items does the reverse.
        val hasItems = !items.isNullOrEmpty()
        viewBinding.apply {
            allValidContainer.visibility = if (hasItems) View.GONE else View.VISIBLE
            invalidContainer.visibility = if (hasItems) View.VISIBLE else View.GONE
        }
    }

    private fun onRetryClicked(view: View) {
        // Does nothing when no callback was set; the clicked view is not used.
        onRetry?.invoke()
    }

    companion object {
        fun newInstance(dataList: List<ItemListAdapter.ListItem>?): ItemListFragment = ItemListFragment().apply {
            setItems(dataList)
        }
    }
}
