package app.ui.sheet

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.result.ParcelableListItem
import id.mit.ineom.mobile.android.ui.common.flowui.DefaultSelectorConfig
import id.mit.ineom.mobile.android.ui.common.flowui.FragmentResultFlow
import id.mit.ineom.mobile.android.ui.common.flowui.createFragmentResultFlow

/**
 * Dialog listing the config's items with a search field that filters them by name; a tap hands
 * that item back, cancelling reports a cancel.
 */
class SearchableListDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val config = requireArguments().getParcelable<DefaultSelectorConfig<ParcelableListItem>>(EXTRA_CONFIG)
            ?: throw IllegalArgumentException("This class must have selector config")
        val context = requireContext()
        var shown: List<ParcelableListItem> = config.listItems
        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, shown.map { it.itemName }.toMutableList())
        val search = EditText(context).apply { setSingleLine() }
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val keyword = s?.toString().orEmpty()
                shown = config.listItems.filter { it.itemName.contains(keyword, ignoreCase = true) }
                adapter.clear()
                adapter.addAll(shown.map { it.itemName })
            }
        })
        val list = ListView(context).apply {
            this.adapter = adapter
            setOnItemClickListener { _, _, position, _ ->
                parentFragmentManager.setFragmentResult(
                    FragmentResultFlow.REQUEST_KEY_SUBMIT,
                    bundleOf(FragmentResultFlow.RESULT_KEY_SELECTOR to shown[position])
                )
                dismiss()
            }
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(list)
        }
        return AlertDialog.Builder(context)
            .setTitle(config.selectorConfig.title)
            .setView(content)
            .create()
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        parentFragmentManager.setFragmentResult(FragmentResultFlow.REQUEST_KEY_CANCEL, Bundle())
    }

    companion object {
        private const val EXTRA_CONFIG = "extra_config"

        fun createLauncher(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            tag: String,
            config: DefaultSelectorConfig<ParcelableListItem>
        ): FragmentResultFlow<ParcelableListItem> =
            createFragmentResultFlow(fragmentManager, lifecycleOwner, tag) {
                SearchableListDialog().apply { arguments = bundleOf(EXTRA_CONFIG to config) }
            }
    }
}
