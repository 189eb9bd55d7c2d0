/*
 * Shows the state of the valid NE id list in the neIdForm field. While loading it shows a warning
 * hint, and on failure the hint is "-". On success the first selected entry is shown and sent to
 * the view model.
 */
package id.mit.ineom.android.cymelio

import app.asset2.AssetNE
import app.result.DefaultListItem
import app.result.Result
import id.mit.ineom.android.ui.common.flowui.form.ChoiceValues
import cymelio.res.StringIds

internal suspend fun AssetFormFragment.SelectionHintCollector(value: Result<List<AssetNE>>) = when (value) {
    is Result.Loading -> {
        binding()
            .neIdForm.setHint(
                getString(
                    StringIds.cymelio_ne_id_selection_warning,
                ),
            )
    }

    is Result.Failure -> {
        binding()
            .neIdForm.setHint("-")
    }

    is Result.Success -> {
        // Only the first selected entry counts. With no selection, every value falls back to "-",
        // so updateNe receives ("-", "-").
        val selected =
            value.data.firstOrNull {
                it.isSelected()
            }
        // The NE id fills the first and third item fields, and the sequence fills the second.
        binding()
            .neIdForm.setFormValue(
                ChoiceValues.of(
                    DefaultListItem(
                        selected?.getNeID() ?: "-",
                        selected?.getSequence() ?: "-",
                        selected?.getNeID() ?: "-",
                    ),
                ),
            )
        assetViewModel()
            .updateNe(
                selected?.getNeID() ?: "-",
                selected?.getSequence() ?: "-",
            )
    }
}
