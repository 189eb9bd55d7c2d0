/*
 * Shows the attendees passed in the navigation arguments in a RecyclerView and filters them with a
 * debounced search. Each edit of the toolbar search field first removes the pending search in
 * SearchCancelWatcher, then SearchDebounceWatcher posts a new SearchRunnable on the main looper
 * 600 ms later. When it runs, it calls searchItself and then filterAttendees, which asks the
 * adapter to search and passes checkEmpty as the callback that switches between the empty label
 * and the list. The pendingSearch variable lives in setupSearch and is shared by both watchers
 * through lambdas.
 */
package id.mit.ineom.m.android.nice.ui.e_mom

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui5.UserAdapter
import app.ui.binding2.ParticipantListBinding
import app.discuss.setGone
import app.discuss.setVisible
import app.navargs.AttendeeListFragmentArgs

class AttendeeListFragment : Fragment() {

    private val vm by navArgs<AttendeeListFragmentArgs>()

    private lateinit var binding: ParticipantListBinding
    /**
     * Assigned only in setupList and only when there are attendees, so filterAttendees checks
     * isInitialized before using it.
     */
    private lateinit var mAdapter: UserAdapter

    companion object {
        private fun searchItself(itself: AttendeeListFragment, q: String) {
            itself.filterAttendees(q)
        }
        /**
         * Shows exactly one of the label and the recycler based on the adapter's count: with 3
         * matches the label is gone and the list is visible, and with 0 the label is visible and
         * the list is gone.
         */
        private fun checkEmpty(itself: AttendeeListFragment) {
            Log.d("ATTENDEES", "attendee filtered data ${itself.mAdapter.itemCount}")
            val emptyLabel = itself.binding.label
            val emptyList = itself.binding.participantRecycler
            if (itself.mAdapter.itemCount > 0) {
                emptyLabel.setGone()
            } else {
                emptyLabel.setVisible()
            }
            if (itself.mAdapter.itemCount > 0) {
                emptyList.setVisible()
            } else {
                emptyList.setGone()
            }
        }
    }

    private fun filterAttendees(q: String) {
        // The search watchers are registered before setupList runs, and no adapter is created for
        // an empty list, so typing with no attendees does nothing here.
        if (::mAdapter.isInitialized) {
            mAdapter.search(q) { checkEmpty(this) }
        }
    }

    private fun setupBackButton() {
        binding.toolbar.backSearchState.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setupList() {
        val attendees = vm.attendees?.toCollection(ArrayList())
        // A null or empty array leaves the recycler with no adapter, and the label keeps its
        // layout state; the label is hidden only when there are rows.
        if (!attendees.isNullOrEmpty()) {
            mAdapter = UserAdapter(attendees)
            mAdapter.setViewType(
                "view_type_list")
            val rv = binding.participantRecycler
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = mAdapter
            binding.label.setGone()
        }
    }

    private fun setupSearch() {
        val toolbar = binding.toolbar.root
        toolbar.setVisible()
        binding.toolbarSearchMode.setGone()

        val handler = Handler(Looper.getMainLooper())
        // Both watchers read this variable, so the cancel watcher sees the runnable that the
        // debounce watcher last stored.
        var pendingSearch: Runnable? = null

        binding.toolbar.searchEditText.addTextChangedListener(SearchDebounceWatcher(
            { pendingSearch }, { pendingSearch = it }, handler, this
        ))
        // onTextChanged is dispatched before afterTextChanged, so each edit first removes the
        // earlier pending search and then posts a new one; empty text posts nothing and leaves the
        // last filter applied.
        binding.toolbar.searchEditText.addTextChangedListener(SearchCancelWatcher(
            { pendingSearch }, handler
        ))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ParticipantListBinding.inflate(layoutInflater)

        binding.searchEditText.requestFocus()

        setupSearch()
        setupBackButton()
        setupList()

        return binding.root
    }

    private class SearchCancelWatcher(
        private val pendingSearch: () -> Runnable?,
        private val handler: Handler
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // When "a" then "b" are typed less than 600 ms apart, this removes the runnable for
            // "a", so only one search runs, 600 ms after "b".
            pendingSearch()?.let { handler.removeCallbacks(it) }
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }

    // Schedules the search 600 ms after the text changes; SearchCancelWatcher drops the pending one.
    private class SearchDebounceWatcher(
        private val pendingSearch: () -> Runnable?,
        private val setPendingSearch: (Runnable) -> Unit,
        private val handler: Handler,
        private val fragment: AttendeeListFragment
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s.toString().isNotEmpty()) {
                setPendingSearch(SearchRunnable(fragment, s))
                // pendingSearch() returns the runnable setPendingSearch just stored.
                handler.postDelayed(pendingSearch()!!, 600)
            }
        }

    }

    private class SearchRunnable(
        private val fragment: AttendeeListFragment,
        private val searchText: Editable?
    ) : Runnable {

        /**
         * searchText is read when this runs, so the search uses the text present after the 600 ms delay.
         */
        override fun run() {
            searchItself(fragment, searchText.toString())
        }

    }

}
