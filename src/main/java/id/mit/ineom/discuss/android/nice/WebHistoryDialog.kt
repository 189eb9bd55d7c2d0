/*
 * Shows a full-screen dialog listing history entries read from Realm NotificationSummary records,
 * newest first. Each record is copied into a Notification2 in the webPages list, which the
 * RecyclerView adapter displays. onViewCreated fills that list, builds the adapter and wires the
 * controls. After that, a debounced search box rebuilds the list, a per-row menu deletes one
 * entry, and a confirmed clear-all deletes every entry. Every path ends by calling
 * updateEmptyState. Tapping a row passes the entry to the callback and closes the dialog, while
 * back first leaves search mode and only then closes.
 */
package id.mit.ineom.discuss.android.nice

import app.ui5.WebPageAdapter
import android.content.Context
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
import app.bottomsheet.NotificationDialog
import app.dashboard.callbacks.WebPageListener
import app.ui.binding2.FragmentWebHistoryBinding
import app.discuss.resolveColor
import app.discuss.setGone
import app.discuss.setVisible
import id.mit.ineom.m.android.AnimationResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.StyleIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.mobile.android.util.UiUtils
import io.realm.Case
import io.realm.Sort
import app.model4.Notification2
import app.model4.NotificationSummary
import app.res3.ColorResources

/**
 * The callback receives the tapped entry, and the dialog dismisses itself right after calling it.
 */
class WebHistoryDialog(private val callback: WebPageListener) :
    AppCompatDialogFragment() {

    private lateinit var binding: FragmentWebHistoryBinding

    /**
     * Set only by setSearchMode and read by closeSearchOrDialog to choose between leaving search
     * and closing the dialog.
     */
    private var searchMode: Boolean = false

    /**
     * The adapter is built over this same list instance, so every change clears, adds to or
     * removes from it in place and then notifies the adapter.
     */
    private var webPages: ArrayList<Notification2> = ArrayList()

    private lateinit var adapter: WebPageAdapter

    /**
     * First used in loadAllWebPages during onViewCreated, when the fragment is attached and
     * context is available.
     */
    private val realmHelperLazy: RealmHelper by lazy {
        RealmHelper(context)
    }

    private val realmHelper: RealmHelper
        get() = realmHelperLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Every other method touches binding, so none of them may run before this assignment.
        binding = FragmentWebHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reacting only to ACTION_UP handles each back press once, and returning true consumes it
        // so the default dismissal does not happen.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                closeSearchOrDialog()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, and this replaces its default size so the dialog fills the
        // screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps only the night-mode bits of uiMode for the comparison below.
        val currentMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        val dialogWindow = dialog?.window
        dialogWindow?.apply {
            val windowInsetsController = WindowCompat.getInsetsController(dialogWindow, decorView)
            if (windowInsetsController != null) {
                // In light mode the status bar gets dark icons, in dark mode light icons.
                windowInsetsController.isAppearanceLightStatusBars =
                    (currentMode == Configuration.UI_MODE_NIGHT_NO)
            }
            statusBarColor = requireContext().resolveColor(ColorResources.mainContainerBackground)
        }

        // loadAllWebPages must fill the list before setupRecyclerView wraps it in the adapter, and
        // the adapter must exist before any search runs filterWebPages.
        loadAllWebPages()
        setupRecyclerView()
        bindClickListeners()
        updateEmptyState()

        val handler = Handler()
        var workRunnable: Runnable? = null

        // Debounces the search: each change cancels the pending filter and schedules a new one.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                workRunnable?.let {
                    handler.removeCallbacks(it)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable schedules nothing.
                s ?: return
                workRunnable = Runnable {
                    filterWebPages(s)
                }
                // Typing "abc" quickly cancels the runnables for "a" and "ab", so the filter runs
                // once, 600 ms after the last change. The Editable itself is captured, so the text
                // it holds at that moment is what gets filtered.
                handler.postDelayed(workRunnable!!, 600)
            }
        })


    }

    /**
     * A non-blank query is trimmed and matched case-insensitively as a substring of title or url,
     * with results sorted by date descending. For example, "  News " searches for "News". A blank
     * query returns every record in the same order.
     */
    private fun filterWebPages(s: CharSequence) {
        webPages.clear()
        val webPagesRealm: List<NotificationSummary>
        if (!s.isBlank()) {
            webPagesRealm = realmHelper.realm.where(NotificationSummary::class.java)
                .contains(
                    "title",
                    s.toString().trim(),
                    Case.INSENSITIVE
                )
                .or().contains(
                    "url",
                    s.toString().trim(),
                    Case.INSENSITIVE
                )
                .sort("date", Sort.DESCENDING)
                .findAll()
        } else {
            webPagesRealm = realmHelper.realm.where(NotificationSummary::class.java)
                .sort("date", Sort.DESCENDING)
                .findAll()
        }

        // Only url, title, appId and source are copied, and the query's sort order is kept.
        for (item in webPagesRealm) {
            val webPage = Notification2()
            webPage.url = (
                item.url)
            webPage.title = (
                item.title)
            webPage.appId = item.appId
            webPage.source = item.source
            webPages.add(webPage)
        }

        // A full refresh is used because the list contents were replaced wholesale.
        adapter.notifyDataSetChanged()
        updateEmptyState()
    }

    /**
     * Does the same as the blank-query branch of filterWebPages but notifies nothing, since it
     * runs before the adapter exists.
     */
    private fun loadAllWebPages() {
        val webPagesRealm: List<NotificationSummary> =
            realmHelper.realm.where(NotificationSummary::class.java)
                .sort("date", Sort.DESCENDING)
                .findAll()

        webPages.clear()
        for (item in webPagesRealm) {
            val webPage = Notification2()
            webPage.url = item.url
            webPage.title = item.title
            webPage.appId = item.appId
            webPage.source = item.source
            webPages.add(webPage)
        }
    }


    /**
     * Runs after 100 ms so the toolbar visibility change can take effect first. Clearing and then
     * requesting focus puts focus back on the search field before the keyboard is shown or hidden.
     */
    private fun scheduleSoftInput(show: Boolean) {
        val handler = Handler()
        handler.postDelayed({
            binding.etSearch.clearFocus()
            binding.etSearch.requestFocus()
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (show) {
                imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT)
            } else {
                imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
            }
        }, 100)
    }

    /**
     * searchMode is updated first. Entering search hides clear-history, the divider and the normal
     * toolbar, fades in the search toolbar and opens the keyboard. Leaving reverses this and hides
     * the keyboard.
     */
    private fun setSearchMode(mode: Boolean) {
        searchMode = mode
        val fadeIn = AnimationUtils.loadAnimation(context, AnimationResources.fade_in)
        val fadeOut = AnimationUtils.loadAnimation(context, AnimationResources.fade_out)
        if (mode) {
            binding.actionClearHistory.setGone()
            binding.lineDivider.setGone()
            binding.toolbarLayout.setGone()

            binding.toolbarSearchMode.setVisible()
            binding.toolbarSearchMode.animation = fadeIn

            scheduleSoftInput(true)
        } else {
            binding.actionClearHistory.setVisible()
            binding.lineDivider.setVisible()
            binding.toolbarLayout.setVisible()
            binding.toolbarLayout.animation = fadeIn

            binding.toolbarSearchMode.setGone()
            binding.toolbarSearchMode.animation = fadeOut
            scheduleSoftInput(false)
        }
    }

    private fun setupRecyclerView() {
        context?.let {
            val linearLayoutManager = LinearLayoutManager(it)
            // A row tap forwards the entry to the callback and then closes the dialog.
            adapter = WebPageAdapter(webPages) { webPage ->
                callback.onWebPage(webPage)
                dialog?.dismiss()
            }.apply {
                setPageView("WEB_HISTORY")
                setMenuClickListener(
                    object : WebPageAdapter.WebPageMenuListener {
                        override fun onMenuSelected(
                            webPage: Notification2,
                            position: Int,
                            menuId: Int,
                        ) {
                            when (menuId) {
                                // Remove the entry from the list and from the database
                                101 -> {
                                    // Removing position 2 of five rows leaves four, so the range
                                    // refresh rebinds rows 2 and 3, whose positions shifted.
                                    webPages.removeAt(position)
                                    adapter.notifyItemRemoved(position)
                                    adapter.notifyItemRangeChanged(position, webPages.size - position)
                                    updateEmptyState()
                                    // The record is matched by url, and only the first match is
                                    // removed. If nothing matches, realmObject is null and the
                                    // transaction deletes nothing.
                                    val realmObject = realmHelper.realm.where(NotificationSummary::class.java)
                                        .equalTo("url", webPage.url)
                                        .findFirst()
                                    // Realm requires deletions to happen inside a write
                                    // transaction.
                                    realmHelper.realm.executeTransaction {
                                        realmObject?.deleteFromRealm()
                                    }
                                }

                                else -> {}
                            }
                        }
                    },
                )
            }
            binding.historyRecycler.layoutManager = linearLayoutManager
            binding.historyRecycler.adapter = adapter
        }
    }

    private fun bindClickListeners() {
        binding.backIconContainer.setOnClickListener {
            dialog?.dismiss()
        }

        binding.searchAction.setOnClickListener {
            setSearchMode(true)
        }

        binding.backSearchState.setOnClickListener {
            // Clearing the text fires the watcher, which after 600 ms reruns filterWebPages with
            // blank text and restores the full list.
            binding.etSearch.setText("")
            setSearchMode(false)
        }

        binding.actionClearHistory.setOnClickListener {
            // The string "confirmation_notification" is passed through as given, and only the
            // positive answer acts.
            UiUtils.showConfirmationDialog(
                context,
                getString(StringResourceIds.alert_title_confirmation),
                "confirmation_notification",
                getString(StringResourceIds.text_delete_all_history_confirmation),
                object : NotificationDialog.ActionListener {
                    override fun onPositive(confirmation: Boolean) {
                        // The UI is emptied first, then every NotificationSummary record is
                        // deleted, including any hidden by the current search.
                        webPages.clear()
                        adapter.notifyDataSetChanged()
                        updateEmptyState()

                        val webPagesRealm = realmHelper.realm.where(NotificationSummary::class.java).findAll()
                        realmHelper.realm.executeTransaction {
                            webPagesRealm.deleteAllFromRealm()
                        }
                    }

                    override fun onNegative(confirmation: Boolean) {
                        // do nothing
                    }
                },
            )
        }
    }

    /**
     * Shows the empty view when webPages has no items, otherwise shows the list container, and it
     * must be called after each change to webPages.
     */
    private fun updateEmptyState() {
        if (webPages.isEmpty()) {
            binding.errorVisualizationContainer.setVisible()
            binding.containerWebHistory.setGone()
        } else {
            binding.errorVisualizationContainer.setGone()
            binding.containerWebHistory.setVisible()
        }
    }

    private fun closeSearchOrDialog() {
        if (searchMode) {
            // Like the search back button, this clears the query first, so the debounced filter
            // later restores the full list.
            binding.etSearch.setText("")
            setSearchMode(false)
        } else {
            dialog?.dismiss()
        }
    }

    companion object {
        /**
         * Attaches an empty arguments Bundle, and the callback reaches the dialog only through the
         * constructor.
         */
        fun newInstance(callback: WebPageListener): WebHistoryDialog {
            val dialog = WebHistoryDialog(callback)
            dialog.arguments = Bundle()
            return dialog
        }
    }

}
