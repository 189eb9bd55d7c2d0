/*
 * Shows stored Notification2 entries as a full-screen bookmark list, where the user can open one,
 * search the list, or remove an entry with an undo option. onViewCreated fills `histories` from
 * the Realm held by realmHelper, then builds a WebPageAdapter over that same list and wires up the
 * toolbar, search box and empty-state view. Every later change (search results, removal, undo)
 * edits `histories` in place and then notifies the adapter, and updateEmptyState swaps between the
 * list and the empty message. Typing in the search box is debounced before filterHistories refills
 * the list, and the back key leaves search mode before it closes the dialog.
 */
package id.mit.ineom.discuss.android.nice

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import id.mit.ineom.m.android.AnimationResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.StyleIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import app.dashboard.callbacks.WebPageListener
import app.discuss.resolveColor
import app.discuss.setGone
import app.discuss.setVisible
import app.model4.Notification2
import app.res.ColorRes
import app.res3.ColorResources
import app.ui.binding2.FragmentWebHistoryBinding
import app.ui5.WebPageAdapter
import io.realm.Case
import io.realm.Realm
import io.realm.Sort

/**
 * The listener is a constructor property, not a value in arguments, so only the instance built in
 * code holds it; a selection made with a null callback just closes the dialog.
 */
class BookmarkDialogFragment(
    private val callback: WebPageListener? = null
) : AppCompatDialogFragment() {

    private lateinit var binding: FragmentWebHistoryBinding

    private lateinit var adapter: WebPageAdapter

    /**
     * True while the search toolbar is shown; closeDialog reads it so that back first leaves
     * search mode and only a second back dismisses.
     */
    private var isSearchVisible = false

    /**
     * Lazy, so the context is first read when loadHistories runs from onViewCreated, after the
     * fragment is attached.
     */
    private val realmHelper: RealmHelper by lazy { createRealmHelper() }

    /**
     * The adapter is given this same list object, so it is refilled with clear, addAll, removeAt
     * and add rather than replaced; a new list would not reach the adapter.
     */
    private var histories = ArrayList<Notification2>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the full-screen style is set before the dialog is created.
        setStyle(STYLE_NORMAL, StyleIds.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog exists by then; back presses go to onDialogKey.
        dialog?.setOnKeyListener { dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent ->
            onDialogKey(dialogInterface, keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        // Done on every resume so the dialog window fills the screen both ways.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val uiMode = resources.configuration.uiMode
        // Status bar icons are drawn dark only when the mode is exactly UI_MODE_NIGHT_NO; night or
        // undefined modes give light icons.
        val nightMode = uiMode and Configuration.UI_MODE_NIGHT_MASK
        dialog?.window?.let { window ->
            WindowCompat.getInsetsController(window, window.decorView)?.let { controller ->
                controller.setAppearanceLightStatusBars(nightMode == Configuration.UI_MODE_NIGHT_NO)
            }

            val color = requireContext().resolveColor(ColorResources.mainContainerBackground)
            window.statusBarColor = color
        }

        binding.toolbarTitle.text = getString(StringResourceIds.text_bookmarks)

        binding.actionClearHistory.setGone()
        binding.lineDivider.setGone()
        binding.emptyResultMessage.text = getString(StringResourceIds.text_there_is_no_bookmark)

        // Order matters: the list is filled before the adapter is built over it, and the empty
        // state is checked once both exist.
        loadHistories()
        setupRecycler()
        setupClickListeners()
        updateEmptyState()

        // Debounce: the search runs 600 ms after the last edit
        var pendingSearch: Runnable? = null
        val handler = Handler()

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each edit cancels the search still waiting. For example, if "a" is typed and
                // then "b" 300 ms later, the first search is removed and only one runs, 600 ms
                // after "b".
                pendingSearch?.let { handler.removeCallbacks(it) }
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    pendingSearch = Runnable { filterHistories(it) }
                    pendingSearch?.let { handler.postDelayed(it, 600) }
                }
            }
        })
    }

    private fun onDialogKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Acts once per press, on release, and returns true so the dialog's own back handling does
        // not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            closeDialog()
            return true
        }
        return false
    }

    private fun createRealmHelper(): RealmHelper {
        return RealmHelper(context)
    }

    private fun setSearchMode(state: Boolean) {
        isSearchVisible = state

        // Both fades are loaded on every call; only the toolbar being shown gets fadeIn.
        val fadeIn = AnimationUtils.loadAnimation(context, AnimationResources.fade_in)
        val fadeOut = AnimationUtils.loadAnimation(context, AnimationResources.fade_out)

        if (state) {
            binding.toolbarLayout.visibility = View.GONE
            binding.toolbarSearchMode.visibility = View.VISIBLE
            binding.toolbarSearchMode.animation = fadeIn

            scheduleKeyboard(true)
        } else {
            binding.toolbarLayout.visibility = View.VISIBLE
            binding.toolbarLayout.animation = fadeIn

            binding.toolbarSearchMode.visibility = View.GONE
            binding.toolbarSearchMode.animation = fadeOut

            scheduleKeyboard(false)
        }
    }

    private fun setupRecycler() {
        val ctx = context ?: return

        val manager = LinearLayoutManager(context)

        // Tapping a row goes to onHistorySelected, which reports the entry and closes the dialog.
        adapter = WebPageAdapter(histories) {
            onHistorySelected(it)
        }

        adapter.setMenuClickListener(object : WebPageAdapter.WebPageMenuListener {
            override fun onMenuSelected(
                webPage: Notification2,
                position: Int, menuId: Int,
            ) {
                when (menuId) {
                    // Remove from bookmarks, with undo
                    101 -> {
                        // The fields are copied into a new Notification2 before anything is
                        // deleted, so the undo action has its own object to write back.
                        val history = Notification2(
                            webPage.id, webPage.url, webPage.title,
                            webPage.appId, webPage.source,
                            webPage.date
                        )

                        histories.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        // Rows from the removed position onward are rebound so their positions
                        // match the shifted list.
                        adapter.notifyItemRangeChanged(
                            position,
                            histories.size
                        )

                        updateEmptyState()

                        fun removeNotification(notification: Notification2?, realm: Realm) {
                            notification?.deleteFromRealm()
                        }

                        // The stored entry is looked up by the row's url and title, not by its id;
                        // when nothing matches, entry is null and removeNotification does nothing.
                        val entry =
                            realmHelper.getRealm().h1(Notification2::class.java)
                                .y("url", webPage.url)
                                .y("title", webPage.title).D()

                        realmHelper.getRealm().v0 { removeNotification(entry, it) }

                        fun insertNotification(notification: Notification2, realm: Realm) {
                            realm.X(notification)
                        }

                        // position is the index captured when the row was removed; the entry is
                        // written back to the database and then put back at that index, or at the
                        // end if the list has since become shorter.
                        fun restoreEntry(position: Int, notification: Notification2, view: View) {
                            realmHelper.getRealm().v0 { insertNotification(notification, it) }
                            // For example, a row removed at position 5 while the list now holds 3
                            // items goes back at index 3, the end.
                            val index = position.coerceAtMost(histories.size)
                            histories.add(index, notification)
                            adapter.notifyItemInserted(index)
                        }

                        // The Undo action captures the removal position and the copied entry.
                        Snackbar.make(
                            binding.root,
                            getString(StringResourceIds.text_removed_from_bookmarks),
                            Snackbar.LENGTH_LONG
                        ).setActionTextColor(ctx.resolveColor(ColorRes.ineom_color_base_cobalt5))
                            .setAction(
                                ctx.getString(StringResourceIds.text_undo)
                            ) { view: View -> restoreEntry(position, history, view) }
                            .show()
                    }
                }
            }
        })

        binding.historyRecycler.layoutManager = manager
        binding.historyRecycler.adapter = adapter
    }

    /**
     * The listener is told before the dialog closes. A dialog the system recreated has none.
     */
    private fun onHistorySelected(history: Notification2) {
        callback?.onWebPage(history)
        dialog?.dismiss()
    }

    private fun setupClickListeners() {
        binding.backIconContainer.setOnClickListener { onCloseClicked(it) }
        binding.searchAction.setOnClickListener { onSearchClicked(it) }
        binding.backSearchState.setOnClickListener(::onClearClicked)
    }

    private fun onSearchClicked(view: View) {
        setSearchMode(true)
    }

    private fun onClearClicked(view: View) {
        // Clearing the text fires the watcher, so 600 ms later filterHistories takes its blank
        // branch and reloads the full list.
        binding.etSearch.setText("")
        setSearchMode(false)
    }

    private fun onCloseClicked(view: View) {
        dialog?.dismiss()
    }

    private fun scheduleKeyboard(state: Boolean) {
        // toggleKeyboard runs 100 ms later, after the toolbar swap in setSearchMode has been
        // applied.
        val handler = Handler()
        handler.postDelayed(Runnable {
            toggleKeyboard(state)
        }, 100)
    }

    private fun toggleKeyboard(show: Boolean) {
        // Focus is cleared and requested again so that the search field is focused when
        // showSoftInput is called for it.
        binding.etSearch.clearFocus()
        binding.etSearch.requestFocus()

        val manager = context?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        if (show) {
            manager.showSoftInput(
                binding.etSearch,
                InputMethodManager.SHOW_IMPLICIT
            )
        } else {
            // Hiding uses the search field's window token, so it works whichever view holds focus.
            manager.hideSoftInputFromWindow(
                binding.etSearch.windowToken, 0
            )
        }
    }

    private fun updateEmptyState() {
        // An empty list shows the message set in onViewCreated and hides the list container, and
        // the reverse when there are items.
        if (histories.isEmpty()) {
            binding.errorVisualizationContainer.setVisible()
            binding.containerWebHistory.setGone()
        } else {
            binding.errorVisualizationContainer.setGone()
            binding.containerWebHistory.setVisible()
        }
    }

    private fun closeDialog() {
        // Leaving search mode this way keeps the typed text, so the list stays filtered.
        if (isSearchVisible) {
            setSearchMode(false)
        } else dialog?.dismiss()
    }

    private fun loadHistories() {
        // All Notification2 entries are read with "date" and Sort.DESCENDING and copied into the
        // shared list; the adapter is not notified here because it is built afterwards.
        val results = realmHelper
            .getRealm().h1(Notification2::class.java)
            .g0("date", Sort.DESCENDING)
            .B()

        histories.clear()
        histories.addAll(results)
    }

    /**
     * The search text is trimmed, so "  news " looks for "news" in "title" and in "url" with
     * Case.INSENSITIVE; blank text gives the same full read as loadHistories.
     */
    private fun filterHistories(s: CharSequence) {
        histories.clear()

        val results = if (s.isNotBlank()) realmHelper
            .getRealm()
            .h1(Notification2::class.java)
            .h(
                "title",
                s.toString().trim(),
                Case.INSENSITIVE
            ).e0().h(
                "url",
                s.toString().trim(),
                Case.INSENSITIVE
            )
            .g0("date", Sort.DESCENDING)
            .B()
        else realmHelper.getRealm()
            .h1(Notification2::class.java)
            .g0("date", Sort.DESCENDING)
            .B()

        histories.addAll(results)

        // The whole list has been replaced, so all rows are rebound rather than notifying single
        // items.
        adapter.notifyDataSetChanged()
        updateEmptyState()
    }

    companion object {
        /**
         * Gives the instance an empty arguments Bundle along with the listener passed to the
         * constructor.
         */
        fun create(callback: WebPageListener): BookmarkDialogFragment {
            val instance = BookmarkDialogFragment(callback)
            instance.arguments = Bundle()
            return instance
        }
    }
}
