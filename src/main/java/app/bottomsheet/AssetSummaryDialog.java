package app.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import id.mit.ineom.m.android.model.ChildAssetSummaryListDataModel;

/**
 * Details of one asset of the summary: its name, detail and total count, from the
 * ChildAssetSummaryListDataModel under "ASSET_SUMMARY_DETAIL" in the arguments.
 */
public class AssetSummaryDialog extends DialogFragment {

    public static AssetSummaryDialog newInstance(Bundle args) {
        AssetSummaryDialog dialog = new AssetSummaryDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ChildAssetSummaryListDataModel detail = requireArguments().getParcelable("ASSET_SUMMARY_DETAIL");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setPositiveButton(android.R.string.ok, null);
        if (detail != null) {
            builder.setTitle(detail.getAssetName())
                    .setMessage(detail.getAssetDetail() + "\n" + detail.getAssetTotalCount());
        }
        return builder.create();
    }
}
