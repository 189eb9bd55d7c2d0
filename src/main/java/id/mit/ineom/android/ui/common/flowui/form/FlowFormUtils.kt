package id.mit.ineom.android.ui.common.flowui.form

import androidx.appcompat.app.AppCompatActivity
import app.result.ListItem
import app.result.ParcelableListItem
import id.mit.ineom.mobile.android.ui.common.flowui.DefaultSelectorConfig

/**
 * Java-friendly helpers for selection form fields.
 */
object FlowFormUtils {

    @JvmStatic
    fun setSelectedItem(view: SingleSelectionFormView, item: ListItem) {
        view.setFormValue(ChoiceValues(item))
    }

    /**
     * Taps on the field open the config's items in a bottom sheet on the activity's fragment
     * manager, under tag.
     */
    @JvmStatic
    fun bindItemSelector(
        view: SingleSelectionFormView,
        activity: AppCompatActivity,
        config: DefaultSelectorConfig<ParcelableListItem>,
        tag: String
    ) {
        view.selectorLauncher = SingleSelectionFormView.createPageLauncher(
            activity.supportFragmentManager, activity, tag, config
        )
    }
}
