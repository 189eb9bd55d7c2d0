/*
 * Loads the user's notification preferences from the server, shows them as a list framed by header
 * and text rows, lets the user switch entries or edit child entries in a dialog, and submits the
 * enabled ids back. onCreate inflates the layout, colours the system bars, subscribes to the view
 * model, wires the toolbar buttons and then requests the settings. Each successful result rebuilds
 * the shared items list and builds a new adapter over it. The adapter's switch callback and the
 * dialog listener both change rows in items in place, and saveSettings later walks that same list,
 * so items is the one piece of state that every step reads or writes.
 */
package id.mit.ineom.discuss.android.nice

import app.ui5.AccountAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import api.json.ApiClient
import app.base2.BaseActivity
import com.google.gson.Gson
import app.ui.binding2.NotificationSettingBinding
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import app.model4.Resource.Status
import app.model4.Setting
import app.res3.ColorResources
import app.discuss.isDarkMode
import app.discuss.resolveColor
import app.viewmodel2.AppViewModelFactory
import app.viewmodel2.NotificationViewModel

class NotificationSettingActivity : BaseActivity() {
    private lateinit var binding: NotificationSettingBinding
    private lateinit var adapter: AccountAdapter
    /**
     * Built lazily, on first use, which happens when the view model factory below needs it.
     */
    private val realmHelper by lazy { RealmHelper(this) }
    /**
     * The viewModels delegate is lazy too, so the view model and its factory are first created
     * when observeState reads viewModel.
     */
    private val viewModel: NotificationViewModel by viewModels {
        AppViewModelFactory(realmHelper)
    }

    /**
     * Shared by reference with the adapter, so edits made by the callbacks show up in the list and
     * are read by saveSettings. Header and text rows carry an empty id and a null isEnabled, so
     * they never add an id on save.
     */
    private var items = ArrayList<Setting>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NotificationSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor =
            resolveColor(this, ColorResources.primaryToolbar)

        // Only in dark mode is the navigation bar recoloured; in light mode it keeps the theme's
        // colour.
        if (isDarkMode(this)) {
            window.navigationBarColor =
                resolveColor(this, ColorResources.surfaceBackground)
        }

        // The observer is registered before the fetch is started, so the fetch's loading and
        // result states reach the progress bar and the list.
        observeState()
        setupClickListeners()
        loadSettings()
    }

    private fun loadSettings() {
        // The fetch returns nothing here; its states arrive through viewModel.result, which
        // observeState handles.
        val params = ApiClient.buildCommonParams(this)
        viewModel.fetchSettings(params)
    }

    private fun observeState() {
        viewModel.result.observe(this) { q ->
            when (q.status) {
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE

                    // A success with null data leaves the current list and adapter as they are.
                    // Otherwise items is cleared and rebuilt in order: header, server settings,
                    // system-settings header, text row. For example, three server settings give
                    // six rows, with the settings at positions 1 to 3.
                    q.data?.also {
                        items.clear()
                        items.add(
                            Setting(
                                id = "",
                                name = getString(StringResourceIds.text_notify_me_for),
                                isEnabled = null,
                                type = "HEADER",
                                itemChild = null,
                            )
                        )
                        items.addAll(it)
                        items.add(
                            Setting(
                                id = "",
                                name = getString(StringResourceIds.title_system_settings),
                                isEnabled = null,
                                type = "HEADER",
                                itemChild = null,
                            )
                        )
                        items.add(
                            Setting(
                                id = "",
                                name = getString(StringResourceIds.text_additional_option_in_system_settings),
                                isEnabled = null,
                                type = "TEXT",
                                itemChild = null,
                            )
                        )

                        // A new adapter is made on every success, and the positions it passes to
                        // its callbacks index straight into items.
                        setupRecyclerViews()
                    }
                }

                // On error only the spinner is hidden; any list already shown stays on screen.
                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                }
                Status.IDLE -> {}
            }
        }
    }

    private fun saveSettings() {
        val ids = ArrayList<String?>()

        // An enabled parent with children contributes only its enabled children
        for (it in items) {
            // A disabled parent, header or text row adds nothing, and a row without children adds
            // its own id. For example, an enabled parent whose children are A on and B off sends
            // only A's id and not the parent's.
            if(it.itemChild != null && it.isEnabled == true) {
                for (child in it.itemChild!!) {
                    if(child.isEnabled == true) {
                        ids.add(child.id)
                    }
                }
            } else if(it.isEnabled == true) {
                ids.add(it.id)
            }
        }

        val params = ApiClient.buildCommonParams(this)
        params.put("type", "NOTIFICATION_SETTING")
        // The ids go out as a JSON array of strings; if nothing is enabled the value is an empty
        // array.
        params.put("data", Gson().toJson(ids))
        // submitSettings returns its own LiveData, observed with this activity as owner, so each
        // tap on save starts a new request with its own observer.
        viewModel.submitSettings(params).observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showMessage(getString(StringResourceIds.text_please_wait))
                }
                Status.SUCCESS -> {
                    // A successful save closes the screen. On error the screen stays open with the
                    // user's edits still in items, so tapping save again resends them.
                    showEmptyState()
                    finish()
                }
                Status.ERROR -> {
                    showEmptyState()
                    showSnackbar(binding.root,"Failed to save notification settings, please try again")
                }
                Status.IDLE -> {}
            }
        }
    }

    private fun setupClickListeners() {
        binding.backIconContainer.setOnClickListener {
            onBackPressed()
        }

        binding.saveIconContainer.setOnClickListener {
            saveSettings()
        }
    }

    private fun setupRecyclerViews() {
        // The first callback opens the child dialog, but only for rows that have children. The
        // second callback copies the switch state into items[i].
        adapter = AccountAdapter(
            items,
            { m, i ->
                if(m.itemChild != null) {
                    m.itemChild?.let {
                        showChildDialog(
                            name = m.name ?: "",
                            isAllowed = m.isEnabled ?: false,
                            position = i,
                            items = it
                        )
                    }
                }
            },
            { m, i ->
                items[i].isEnabled = m.isEnabled
                // Switching a parent also sets every one of its children to the same state, so
                // switching a parent off clears all of its children.
                items[i].itemChild?.forEach { it.isEnabled = m.isEnabled }
            }
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun showChildDialog(name: String, isAllowed: Boolean, position: Int, items: ArrayList<Setting>) {
        val fragment = AppNotificationFragment.newInstance(name, isAllowed, items).apply {
            setListener {
                // The parent stays enabled while any of its children is enabled
                var isAllowed = false

                // For example, children that are off, on, off leave the parent enabled, and
                // children that are all off turn it off.
                it.forEach {
                    if(it.isEnabled == true) {
                        isAllowed = true
                    }
                }

                this@NotificationSettingActivity.items[position].isEnabled = isAllowed

                // Only the parent's row is rebound, so its switch shows the state worked out from
                // its children.
                adapter.notifyItemChanged(position)
            }
        }

        fragment.show(supportFragmentManager, fragment.tag)
    }

}
