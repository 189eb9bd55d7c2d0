package id.mit.ineom.m.android;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * A contract list whose rows open the KPI summary (ETSAContractAssessmentSummary); an approval
 * there returns RESULT_OK and the list is loaded again.
 */
public abstract class BaseListActivity3<T> extends BaseListActivity<T> {
    protected final ActivityResultLauncher<Intent> summaryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) reloadData();
            });
}
