/*
 * Shows the roles from `AppState` in a searchable bottom-sheet list with no submit button. Typing
 * in the search box filters the list through a main-thread `Handler` that drops the pending filter
 * on each keystroke. Tapping a role closes the sheet, stores the role id and title on the current
 * session user, saves it and resets the `AppState` arrays. It then posts a "REFRESH_MENU" fragment
 * result for whoever listens.
 */
package app.asset.picker

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import api.json.AppState
import api.json.SessionHolder
import app.callbacks3.ListItemInfo
import app.ui.binding2.RolesDialogBinding
import app.ui.sheet.BaseFormBottomSheet
import app.ui4.SearchableListAdapter
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.BaseListItem
import id.mit.ineom.m.android.ui.common.BottomSheetHeader

/**
 * SelectionSheetFragment — role picker presented as a bottom sheet.
 *
 * Submit button is hidden; selection fires immediately on item tap.
 */
class SelectionSheetFragment : BaseFormBottomSheet<RolesDialogBinding>() {

    companion object {

        fun create(): SelectionSheetFragment {
            return SelectionSheetFragment()
        }
    }

    override fun inflateContent(root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RolesDialogBinding {
        return RolesDialogBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The header is attached in `onCreate`, before the view exists, and its title comes from
        // resources.
        setHeaderView(BottomSheetHeader(requireContext()).apply {
            headerTitle = getString(StringResourceIds.home_select_role)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide the submit button – selection fires immediately on item tap
        setSubmitVisible(false)

        // The handler is shared with the search watcher, so delayed filter runs execute on the UI
        // thread.
        val handler = Handler(Looper.getMainLooper())
        val listItems = ArrayList<BaseListItem>()

        // `names` and `values` are read as parallel arrays. `values` needs at least as many
        // entries as `names`, or indexing fails.
        for (i in AppState.names.indices) {
            listItems.add(
                BaseListItem(AppState.names[i], null,
                    AppState.values[i])
            )
        }

        val appAdapter = SearchableListAdapter(listItems)
        appAdapter.setOnItemClickListener { item -> onItemPicked(this, item) }

        bindingNonNull.list.layoutManager = LinearLayoutManager(context)
        bindingNonNull.list.adapter = appAdapter

        bindingNonNull.search.addTextChangedListener(SearchWatcher(handler, appAdapter))
    }

    // -------------------------------------------------------------------------
    // Search watcher: filters the list 200 ms after the last keystroke
    // -------------------------------------------------------------------------
    private class SearchWatcher(
        private val handler: Handler,
        private val adapter: SearchableListAdapter<BaseListItem>
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Clearing every pending message cancels the previous scheduled filter. Keystrokes at
            // 0 ms and 150 ms therefore give a single filter at about 350 ms, using the latest
            // text.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ filterAdapter(adapter, s) }, 200L)
        }

        override fun afterTextChanged(s: Editable) {}

        private fun filterAdapter(
            adapter: SearchableListAdapter<BaseListItem>,
            sequence: CharSequence
        ) {
            adapter.filter.filter(sequence)
        }
    }

    // -------------------------------------------------------------------------
    // Item click handling: stores the picked role and asks the host to refresh its menu
    // -------------------------------------------------------------------------
    private fun onItemPicked(host: SelectionSheetFragment, item: ListItemInfo) {

        // The sheet is dismissed before the session is updated, and the remaining work uses `host`
        // rather than the view.
        host.dialog?.dismiss()

        // When no user is in session, no role is stored or saved, but the refresh result is still
        // posted.
        SessionHolder.currentUser?.let {
            it.roleId = item.listId.toInt()
        }
        SessionHolder.currentUser?.let {
            it.roleName = item.title
        }

        SessionHolder.currentUser?.saveToPreferences(host.context)
        AppState.resetArrays()

        // A listener only needs the "REFRESH_MENU" request key; the bundle holds a single fixed
        // pair and carries no role data.
        val bundle = bundleOf("" to "")
        host.setFragmentResult("REFRESH_MENU", bundle)
    }
}
