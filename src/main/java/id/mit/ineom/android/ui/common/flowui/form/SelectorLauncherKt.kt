/*
 * Extension functions that assign a selection field's selectorLauncher, each built on the
 * fragment's childFragmentManager with the fragment as lifecycle owner, so the picker is tied to
 * that fragment. The variants taking a dialogFactory pass a caller-made dialog to
 * createFragmentResultFlow and accept a null tag. The config variants use a built-in picker
 * instead, which for the single field is the SearchableListDialog from
 * SingleSelectionFormView.createDialogLauncher, and they default the tag to "FlowItemSelector".
 * Every call replaces the field's previous launcher.
 */
package id.mit.ineom.android.ui.common.flowui.form

import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import app.result.ParcelableListItem
import app.result.ParcelableSelectionItem
import id.mit.ineom.mobile.android.ui.common.flowui.DefaultSelectorConfig
import id.mit.ineom.mobile.android.ui.common.flowui.createFragmentResultFlow

fun MultipleSelectionFormView.bindSelectorLauncher(
    fragment: Fragment,
    tag: String?,
    dialogFactory: () -> DialogFragment
) {
    selectorLauncher = createFragmentResultFlow(
        fragment.childFragmentManager,
        fragment,
        tag,
        dialogFactory
    )
}

fun MultipleSelectionFormView.bindSelectorLauncherWithConfig(
    fragment: Fragment,
    config: DefaultSelectorConfig<ParcelableSelectionItem>,
    tag: String = "FlowItemSelector"
) {
    selectorLauncher =
        MultipleSelectionFormView.showDialog(
            fragment.childFragmentManager,
            fragment,
            tag,
            config
        )
}

/**
 * Opens the sheet that [dialogFactory] makes on the fragment's child fragment manager; its pick
 * becomes this field's value.
 */
fun SingleSelectionFormView.setupBottomSheetSelector(
    fragment: Fragment,
    tag: String?,
    dialogFactory: () -> DialogFragment
) {
    selectorLauncher = createFragmentResultFlow(
        fragment.childFragmentManager,
        fragment,
        tag,
        dialogFactory
    )
}

/**
 * Opens a searchable list of the config's items; the pick becomes this field's value.
 */
fun SingleSelectionFormView.setupOptionSelector(
    fragment: Fragment,
    config: DefaultSelectorConfig<ParcelableListItem>,
    tag: String = "FlowItemSelector"
) {
    selectorLauncher =
        SingleSelectionFormView.createDialogLauncher(fragment.childFragmentManager, fragment, tag, config)
}
