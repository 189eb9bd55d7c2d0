/*
 * A searchable list of tab items, plus a button that scans a barcode into the search box. The full
 * list comes from setAllItems. Typing filters it with a search function the caller supplies, once
 * input has paused for the debounce delay. The list, selected index and listener are kept in
 * fields, so setters called before the view exists take effect when createAdapter builds the
 * adapter. A click on a row, or a search that leaves exactly one item, is reported through
 * onItemSelected.
 */
package app.welvolix.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.welvolix.base.TabAdapter.TabItemData
import app.ui.binding2.BarcodeSearchBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.zxing.integration.android.IntentIntegrator

class PageTabSelectionFragment : Fragment() {

    companion object {



    }

    /**
     * The unfiltered list: each search filters this list, not the previous result.
     */
    private var allItems: List<TabItemData>? = null
    /**
     * The list now on screen, set only by updateResults.
     */
    private var filteredItems: List<TabItemData>? = null
    /**
     * Kept here so an index set before the adapter exists is applied in createAdapter.
     */
    private var selectedTabIndex = 0
    private var onItemSelected: ((TabItemData) -> Unit)? = null
    /**
     * While this is null, a non-blank query changes nothing on screen.
     */
    private var searchFunction: ((String, List<TabItemData>) -> List<TabItemData>)? = null

    private var searchJob: Job? = null

    private var binding: BarcodeSearchBinding? = null
    private var adapter: TabAdapter? = null
    /**
     * Goes back to 700 after each text change; only a scan result sets it to 0, so scanned text
     * filters at once.
     */
    private var debounceDelay = 700L  // milliseconds
    /**
     * When true, a result of exactly one item is reported as if that row had been clicked.
     */
    private var autoSelectSingle = true

    /**
     * Copies the fields saved by earlier setter calls into the new adapter and keeps a reference
     * so later setters can update it.
     */
    private fun createAdapter(): TabAdapter {
        val adapter1 = TabAdapter()
        adapter1.setItems(allItems)
        adapter1.setSelectedIndex(selectedTabIndex)
        adapter1.setOnTabSelected(onItemSelected)
        this.adapter = adapter1
        return adapter1
    }

    private fun setupViews(binding: BarcodeSearchBinding) {
        val binding1 = binding
        binding1.list.apply {
            adapter = createAdapter()
            layoutManager = LinearLayoutManager(context)
        }

        binding1.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Searches with the current delay, then puts back 700, so a 0 from a scan lasts for
            // one change only.
            override fun afterTextChanged(s: Editable?) {
                s?.also {
                    searchWithDelay(it.toString(), debounceDelay)
                    debounceDelay = 700
                }
            }
        })

        binding1.buttonBarcodeSearch.setOnClickListener { view ->
            openScanner(view)
        }
    }

    private fun openScanner(view: View) {

        val builder = IntentIntegrator(requireActivity())
        builder.setRequestCode(1108)
        // The same request code is checked in onActivityResult. Because the fragment starts the
        // activity, the result comes back to this fragment.
        startActivityForResult(builder.createScanIntent(), 1108)

    }

    private fun resetResults() {

        updateResults(allItems)

    }

    /**
     * Example: typing "a" then "b" quickly starts a 700 ms wait for "a", which is cancelled when
     * "b" arrives, so only "ab" is filtered. A blank query cancels any pending search and shows
     * the full list at once.
     */
    private fun searchWithDelay(query: String, delay: Long) {
        searchJob?.cancel()
        if (query.isBlank()) {
            resetResults()
            return
        }
        // filter only after the debounce delay has passed without new input
        searchJob = lifecycleScope.launch {
            delay(delay)
            allItems?.also {
                // The filtered result replaces what is shown; allItems stays unchanged.
                searchFunction?.invoke(query, it)?.also {
                    updateResults(it)
                }
            }
        }
    }

    private fun updateResults(items: List<TabItemData>?) {
        filteredItems = items
        adapter?.setItems(items)

        // Example: a query that leaves one item calls the listener with it. Setting a full list of
        // one item does the same.
        if(autoSelectSingle && items != null && items.size == 1){
            onItemSelected?.invoke(items.first())
        }

    }

    fun getAllItems(): List<TabItemData>? {
        return allItems
    }

    /**
     * Stored as well as forwarded, so it works whether or not the adapter exists yet.
     */
    fun setSelectedTabIndex(index: Int) {
        selectedTabIndex = index
        adapter?.setSelectedIndex(index)
    }

    fun setSearchFilter(searchFunction: ((String, List<TabItemData>) -> List<TabItemData>)?) {
        this.searchFunction = searchFunction
    }

    /**
     * Stored as well as forwarded, so a listener set before the view exists reaches the adapter in
     * createAdapter.
     */
    fun setOnTabSelected(listener: ((TabItemData) -> Unit)?) {
        onItemSelected = listener
        adapter?.setOnTabSelected(listener)
    }

    /**
     * Shows the new list unfiltered, even if the search box still holds text.
     */
    fun setAllItems(items: List<TabItemData>?) {
        allItems = items
        updateResults(items)


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            1108 ->{
                if(resultCode == Activity.RESULT_OK){
                    // Read only when the result is RESULT_OK; if the contents are null, the search
                    // box is left as it is.
                    val results =  IntentIntegrator.parseActivityResult(resultCode, data).getContents()
                    results?.also {
                        debounceDelay = 0
                        // Setting the text fires afterTextChanged, which searches right away
                        // because the delay is now 0.
                        binding?.search?.setText(it)
                    }

                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a field so onActivityResult can write the scanned text into the search box.
        binding = BarcodeSearchBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.also {
            setupViews(it)
        }

    }

}
