package id.mit.ineom.m.android

import alarm.viewmodel.CheckStatusViewModelFactory
import alarm.viewmodel.SelectClusterAreaViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.base2.BaseActivity
import app.discuss.dpToPx
import app.dialog.showErrorActivityMessage
import app.dialog.showErrorActivityTitleMessage
import app.dialog.showInformation
import app.result.Result
import app.ui6.createChip
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import id.mit.ineom.m.android.model.commandcenter.ClusterAreaModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.binding2.SelectClusterAreaSheetBinding
import m20.h_2
import api.json.ResponseParser
import java.util.HashMap

class SelectClusterAreaActivity : BaseActivity() {

    /**
     * With LazyThreadSafetyMode.NONE, the binding must be touched only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SelectClusterAreaSheetBinding.inflate(layoutInflater)
    }

    private val viewModel: SelectClusterAreaViewModel by viewModels {
        CheckStatusViewModelFactory(application)
    }

    private fun addClusterCheckBox(
        layout: LinearLayout,
        isChecked: Boolean,
        siteAreaId: String,
        siteAreaName: String
    ): CheckBox {
        val checkBox = CheckBox(layout.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The initial state is set before the listener at the next step is attached, so
            // building the tree does not fire setClusterSelected for preselected clusters.
            this.isChecked = isChecked
            tag = siteAreaName
            // The view id is the cluster id, so the same number identifies the checkbox, the tree
            // chip and the selection chip. A non-numeric siteAreaId throws NumberFormatException.
            id = siteAreaId.toInt()
            setOnCheckedChangeListener { buttonView, isChecked ->
                setClusterSelected(buttonView.id, buttonView.tag.toString(), isChecked)
            }
        }
        layout.addView(checkBox)
        return checkBox
    }

    private fun buildClusterChipGroup(
        context: Context,
        children: List<ClusterAreaModel>,
        isClusterChecked: (Int) -> Boolean,
        marginStart: Int
    ): ChipGroup {
        val chipGroup = ChipGroup(context).apply {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // For example, a parent at depth 1 puts its leaf chips 3 × 8dp = 24dp in from the
                // start.
                setMargins(marginStart * 3, 0, 0, 0)
            }
            this.layoutParams = layoutParams

            // This value is in pixels, not dp.
            chipSpacingVertical = 6

        }

        for (clusterChild in children) {
            createChip(
                context,
                isClusterChecked(clusterChild.siteAreaId.toInt())
            ).apply {
                id = clusterChild.siteAreaId.toInt()
                text = clusterChild.siteAreaName
                chipEndPadding = 0f
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isPressed){
                        setClusterSelected(buttonView.id, buttonView.text.toString(), isChecked)
                    }
                }
            }.let {
                chipGroup.addView(it)
            }
        }

        return chipGroup

    }


    private fun addClusterLabel(layout: LinearLayout, chipText: String) : TextView {
        val textView = TextView(layout.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            text = chipText
            textSize = 12f
        }
        layout.addView(textView)
        return textView
    }

    private fun addClusterTree(
        context: Context,
        allCluster: List<ClusterAreaModel>,
        isClusterChecked: (Int) -> Boolean,
        action: (View) -> Unit) {

        if (allCluster.isEmpty()) {
            return
        }

        for (clusterAreaModel in allCluster) {
            // The nesting depth is the number of ':' in siteAreaCode. For example, "a:b:c" has
            // depth 2, which gives 2 × 8dp = 16dp.
            val count = clusterAreaModel.siteAreaCode.filter { it == ':' }.count()
            val marginStart = (count) * dpToPx(8, context)
            LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    it.setMargins(marginStart, 0, 0, 0)
                }
                orientation = LinearLayout.HORIZONTAL
                // The same value is used for both margin and padding, so a row is indented by
                // twice marginStart. At depth 2 that is 32dp.
                setPadding(marginStart, 0, 0, 0)

                // A checkbox is shown only when checked is non-null. Otherwise the row is just a
                // label.
                if (clusterAreaModel.checked != null) {
                    addClusterCheckBox(
                        this,
                        isClusterChecked(clusterAreaModel.siteAreaId.toInt()),
                        clusterAreaModel.siteAreaId,
                        clusterAreaModel.siteAreaName
                    )
                }
                addClusterLabel(this, clusterAreaModel.siteAreaName)
                action(this)
            }

            // Children that are all leaves are shown as one chip group, other children are nested recursively
            val children = clusterAreaModel.children
            // When a non-leaf node has only leaf children, they are shown in one chip group. Mixed
            // or deeper children are handled by recursion, with this method as the base case for
            // empty lists.
            if (!clusterAreaModel.leaf && !children.isNullOrEmpty() && children.all { child -> child.leaf }) {
                val chipGroup = buildClusterChipGroup(
                    context,
                    children,
                    isClusterChecked,
                    marginStart
                )
                action(chipGroup)
            } else if (!children.isNullOrEmpty()) {
                addClusterTree(context, children, isClusterChecked, action)
            }
        }
    }

    private fun getViewId(view: View) = view.id

    private fun addViewToSelectedGroup(
        parentActivity: SelectClusterAreaActivity,
        view: View
    ) {
        parentActivity.binding.container.addView(view)
    }

    private fun containsClusterId(hashMap: HashMap<Int, String>, clusterId: Int) =
        hashMap.containsKey(clusterId)

    private fun logSavedCluster(
        errorCode: Int,
        errorMessage: String?,
        data: String?
    ) {
        Log.d("tag", data.toString())
    }

    private fun onChipCloseClicked(
        parentActivity: SelectClusterAreaActivity,
        id: Int,
        chip: View
    ) {
        parentActivity.binding.tempSelectedClusterChipGroup.removeView(chip)

        // set check to false:
        parentActivity.binding.container.findViewById<CheckBox>(id)?.let {
            // Unchecking fires the checkbox listener, which calls setClusterSelected with false.
            // The chip was already removed in the previous step.
            it.isChecked = false
        }
    }


    fun setClusterSelected(id: Int, clusterName: String, isChecked: Boolean) {

        fun removeClusterChip() {
            findViewById<View>(id)
                ?.let { binding.tempSelectedClusterChipGroup.removeView(it) }
        }

        fun addClusterChip() {
            val chipGroup: ChipGroup = binding.tempSelectedClusterChipGroup
            createChip(
                this,
                chipDrawable = ChipDrawable.createFromAttributes(
                    this,
                    null,
                    0,
                    com.google.android.material.R.style.Widget_MaterialComponents_Chip_Entry
                )
            ).apply {
                // Saving reads these ids back as the cluster ids, so this id must stay equal to
                // the cluster id.
                this.id = id
                text = clusterName
                isCheckable = false
                chipEndPadding = 0f
                setOnCloseIconClickListener {
                    onChipCloseClicked(this@SelectClusterAreaActivity, id, it)
                }
            }.let {
                chipGroup.addView(it)
            }
        }

        if (isChecked) {
            addClusterChip()
        } else {
            removeClusterChip()
        }
    }

    fun loadInitialSelection(
        allCluster: List<ClusterAreaModel>,
        selectedClusterIds: HashMap<Int, String>
    ) {
        addClusterTree(
            this, allCluster,
            { clusterId -> containsClusterId(selectedClusterIds, clusterId) },
            { view -> addViewToSelectedGroup(this, view) }
        )

        // Because the tree is built without firing its listeners, the preselected clusters get
        // their selection chips here, one per map entry.
        selectedClusterIds.forEach { (clusterId, clusterName) ->
            setClusterSelected(clusterId, clusterName, true)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Select Cluster Area"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // as? checks only the HashMap type at runtime, not its key and value types. A missing
        // extra or an extra of another type gives an empty map.
        val selectedClusterIds: HashMap<Int, String> =
            intent
                .getSerializableExtra("key_current_selected_cluster") as? HashMap<Int, String>
                ?: HashMap()

        lifecycleScope.launch {
            h_2.y(viewModel.getClusterAreas()).flowWithLifecycle(lifecycle).collectLatest { result ->
                when (result) {
                    is Result.Failure -> {
                        showEmptyState()
                        getString(ui_string.text_information).let { title ->
                            result.throwable?.message.orEmpty().let {
                                showErrorActivityTitleMessage(this@SelectClusterAreaActivity, title, it)
                            }
                        }
                    }
                    is Result.Loading -> showMessage("Please Wait...")
                    is Result.Success -> {
                        showEmptyState()
                        loadInitialSelection(result.data, selectedClusterIds)
                    }
                }
            }
        }

        viewModel.fetchClusterAreas()

        lifecycleScope.launch {
            // With collectLatest, a new emission cancels the handling of the previous one.
            viewModel.getDownloadChannel().flowWithLifecycle(lifecycle).collectLatest { result ->
                when (result) {
                    is Result.Failure -> {
                        showEmptyState()
                        result.throwable?.message.orEmpty().let {
                            showErrorActivityMessage(this@SelectClusterAreaActivity, it)
                        }
                    }
                    is Result.Loading -> {
                        showMessage("Saving Cluster...")
                    }
                    is Result.Success -> {
                        with(result.data.responseBody) {
                            // String(ByteArray) decodes the body as UTF-8. The parsed response is
                            // only logged, so it does not change the result.
                            ResponseParser.parseWithHandlerNoContext(
                                String(this)
                            ) { responseCode, responseMessage, mappedResponse ->
                                logSavedCluster(responseCode, responseMessage, mappedResponse)
                            }
                        }
                        // The result is the (id, name) pairs of the selection chips, in chip
                        // order. They go in an ArrayList so they can be serialized as an extra.
                        binding.tempSelectedClusterChipGroup.children
                            .filterIsInstance<Chip>()
                            .map {
                                it.id to it.text.toString()
                            }
                            .toList()
                            .also { clusterIds ->
                                Intent().also { intent ->
                                    intent.putExtra(
                                        "key_selected_cluster",
                                        ArrayList(clusterIds)
                                    )
                                    setResult(RESULT_OK, intent)

                                    showEmptyState()
                                    finish()
                                }
                            }
                    }
                }
            }
        }

    }

    /******************************************************************************
     * TOOLBAR MENU
     ******************************************************************************/
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 23 must match the branch in onOptionsItemSelected.
        menu.add(Menu.NONE, 23, Menu.NONE, "SAVE")
        menu.findItem(23).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        fun saveChipGroup() {
            // These child ids are the cluster ids set on each selection chip.
            binding.tempSelectedClusterChipGroup.children
                .map(::getViewId)
                .toList()
                .also { selectedClusterAreas ->
                    if (selectedClusterAreas.isEmpty()) {
                        getString(ui_string.text_information).let { title ->
                            showInformation(this, title, "Please select one or more cluster to continue")
                        }
                    } else {
                        viewModel.saveSelectedCluster(selectedClusterAreas)
                    }
                }
        }

        fun onBackButtonPressed() {
            // Leaving by the up button returns RESULT_CANCELED with no data.
            setResult(RESULT_CANCELED)
            finish()
        }

        when (item.itemId) {
            23 -> saveChipGroup()
            android.R.id.home -> onBackButtonPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true

    }

    companion object
}
