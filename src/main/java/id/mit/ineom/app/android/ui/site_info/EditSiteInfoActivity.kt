/*
 * Lets the user edit which site areas belong to one site, identified by intent extras, and save
 * the list or hand the site over to the update center. The selected areas are shown as chips in a
 * RecyclerView. That list is seeded from the intent's snapshot and grows as options are picked in
 * a search form built from a JSON asset. Saving sends the chips to the view model, whose saveState
 * flow drives the progress message and the result dialogs. Toolbar up and system back both go
 * through one callback. It compares the chips with the snapshot and asks for confirmation before
 * returning to SiteInfo.
 */
package id.mit.ineom.app.android.ui.site_info

import app.ui4.SelectedChipAdapter
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseActivity
import app.ui.binding2.EditSiteInfoBinding
import api.json.ServiceLocator
import app.dialog.showConfirmationActivity
import app.dialog.showErrorActivityTitleMessage
import app.dialog.showSuccessActivity
import app.entity.Entity
import app.form6.BaseFormField
import app.form6.TextInputField2
import app.resources3.FormBuilder
import id.mit.ineom.m.android.SiteInfo
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.arch.updatecenter.UpdateCenterEditEntityActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.result.Result
import app.state.FormManager
import app.res3.StringIds
import app.repository2.Assignee
import app.input.KeyboardUtil

internal class EditSiteInfoActivity : BaseActivity(), FormBuilder.FormListener {

    /**
     * The field is assigned in onCreate before the back callback is registered, so the callback
     * never reads it uninitialized.
     */
    private lateinit var siteAreaIdAndNameMap: HashMap<Int, String>

    /**
     * The binding is created on first access in onCreate and afterwards used only from UI
     * callbacks, so no lazy locking is needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { EditSiteInfoBinding.inflate(layoutInflater) }

    private val viewModel: EditSiteInfoViewModel by viewModels { createViewModelFactory(this) }

    private val siteAreaAdapter = SelectedChipAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // -1 marks a missing extra; without a real site id the screen cannot save, so it fails
        // fast. A menu entry that opens it hands its extras on as strings.
        val siteId = intent.getIntExtra("key_site_id", intent.getStringExtra("key_site_id")?.toIntOrNull() ?: -1)
        if (siteId == -1) throw IllegalArgumentException("Site id is required")

        // selectedIndex holds the site id, fieldName the site code (used for the title, the Entity
        // and the extra sent back to SiteInfo), dataString the site name and valueText the
        // key_field extra.
        viewModel.selectedIndex = siteId
        viewModel.fieldName = intent.getStringExtra("key_site_code").orEmpty()
        viewModel.dataString = intent.getStringExtra("key_site_name").orEmpty()
        viewModel.valueText = intent.getStringExtra("key_field").orEmpty()

        supportActionBar?.title = "Edit ${viewModel.fieldName}"

        // Keys are site area ids. This snapshot is the unsaved baseline that the back handler
        // compares the chip list against; a menu entry hands none, so the site starts with no areas.
        siteAreaIdAndNameMap =
            intent.getSerializableExtra("key_site_info_list") as HashMap<Int, String>? ?: HashMap()
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        // FormManager is a shared singleton, so it is reset before this screen builds a form
        // through it.
        FormManager.getInstance().reset()

        // The map stays empty, so the form starts with no preset values.
        val rawInputMap: HashMap<String, String?> = HashMap()

        // Create main layout
        val layout = FormBuilder.createVerticalLayout(this)

        // Load the form definition
        val json = FormBuilder.readAssetText(context, "general/edit_site_area_search_site.json")

        // Instantiate form builder
        val formBuilder = FormBuilder(this, layout, "form_edit_id", json, this)
            .also { it.setValues(rawInputMap) }

        // Build the form
        val form = formBuilder.buildForm()

        binding.content.addView(form)


        binding.recyclerView.let {
            // Each map entry becomes an (id, name) chip, so initial chip order follows HashMap
            // iteration rather than any saved order.
            siteAreaAdapter.setItems(siteAreaIdAndNameMap.toList())
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = siteAreaAdapter
            it.setHasFixedSize(true)
        }

        // The save sends the site id, valueText and the chips currently shown. Removed and added
        // areas are both reflected in that list.
        binding.saveButtonContainer.setOnClickListener {
            viewModel.saveSiteInfo(
                viewModel.selectedIndex,
                viewModel.valueText,
                siteAreaAdapter.getItems()
            )
            KeyboardUtil.hideKeyboard(context, it)
        }

        // After confirmation, the update-center screen gets a single Entity built from the site
        // id, the site code twice and the site name. Cancel does nothing.
        binding.editDataButton.setOnClickListener {
            AlertDialog.Builder(this@EditSiteInfoActivity)
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setMessage(
                    getString(
                        StringResourceIds.text_edit_will_launch_update_center,
                        viewModel.fieldName
                    )
                )
                .setPositiveButton(StringResourceIds.text_continue) { _, _ ->
                    UpdateCenterEditEntityActivity.start(
                        this@EditSiteInfoActivity,
                        Assignee.createOperation(),
                        listOf(
                            Entity(
                                viewModel.selectedIndex,
                                viewModel.fieldName,
                                viewModel.fieldName,
                                viewModel.dataString
                            )
                        )
                    )
                }
                .setNegativeButton(StringIds.text_cancel) { _, _ -> }
                .show()
        }

        // flowWithLifecycle pauses collection below STARTED, and collectLatest drops the handling
        // of an older state when a newer one arrives. Success and failure clear the progress
        // message before their dialog, and a null message becomes an empty string.
        lifecycleScope.launch {
            viewModel.saveState
                .flowWithLifecycle(lifecycle)
                .collectLatest {
                    when (it) {
                        is Result.Loading -> showMessage(getString(StringResourceIds.text_uploading) + "...")
                        is Result.Success -> {
                            showEmptyState()
                            showSuccessActivity({
                                title = getString(StringResourceIds.text_success)
                                message = it.data.string ?: ""
                            })
                        }
                        is Result.Failure -> {
                            showEmptyState()
                            showErrorActivityTitleMessage(
                                getString(StringResourceIds.text_failed),
                                it.throwable?.message ?: ""
                            )
                        }
                    }
                }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is routed through the back callback, so it gets the same
        // unsaved-change check as the system back gesture.
        if (item.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The callback is enabled from the start, so it handles every back press and the default
     * finish never runs.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // previousMap holds the chips now shown and newMap the snapshot from the intent. As
            // sets, order is ignored. For example, a snapshot of {3 to "A"} with chips
            // [(3,"A"),(5,"B")] differs and leads to the confirmation.
            val previousMap = siteAreaAdapter.getItems().toSet()
            val newMap = siteAreaIdAndNameMap.toList().toSet()

            // Leave directly when the list was saved or not changed, otherwise confirm first
            if (viewModel.saveSucceeded || previousMap == newMap) {
                openSiteInfo()
            } else {
                // Only chips whose id is not in the snapshot are named, one per line. In the
                // example above that is "B". Removed areas cause the prompt but are not listed.
                val previousAddedItems = siteAreaAdapter.getItems()
                    .filterNot { siteAreaIdAndNameMap.containsKey(it.first) }
                    .joinToString(separator = "\n", transform = Pair<Int, String>::second)

                // Only the confirm action leaves the screen. The other three handlers do nothing,
                // so the user stays on the screen.
                showConfirmationActivity(
                    {
                        title = getString(StringResourceIds.text_exit)
                        message = getString(StringResourceIds.message_exit, previousAddedItems)
                    },
                    { openSiteInfo() },
                    {},
                    {}
                )
            }
        }
    }

    private fun openSiteInfo() {
        Intent(this, SiteInfo::class.java).apply {
            // With CLEAR_TOP, an existing SiteInfo in the task is reused and the activities above
            // it, this one included, are removed. It receives the site code under "siteCode".
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("siteCode", viewModel.fieldName)
            startActivity(this)
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        }
    }

    override fun onFieldAdded(formField: BaseFormField) {

    }

    override fun onFieldChanged(
        fieldName: String?,
        stringValue: String?,
        jsonValue: String?,
        formField: BaseFormField?
    ) {

    }

    override fun onEvent(eventType: Byte, value: Any) {
        // Only event type 9 is handled. Its value must be a TextInputField2, or the cast throws.
        if (eventType == 9.toByte())
            id.mit.ineom.android.form.FormBuilder.fetchFormData(context, value as TextInputField2, null)
    }

    override fun onFieldFocused(formField: BaseFormField) {
        // Every field in this form is expected to be a TextInputField2. Any other type makes this
        // cast throw.
        formField as TextInputField2

        if (!formField.selectedDisplay.isNullOrEmpty()) {
            // A picked option becomes a chip with selectedValue parsed as the area id, so that
            // value must be numeric. The field is then cleared so the next area can be searched.
            siteAreaAdapter.insertItem(formField.selectedValue.toInt() to formField.selectedDisplay)
            formField.clearField()
        }
    }

    companion object {
        private fun createViewModelFactory(activity: EditSiteInfoActivity) =
            EditSiteInfoViewModel.Factory.create(activity.application, ServiceLocator.provideHttpRequester())
    }
}
