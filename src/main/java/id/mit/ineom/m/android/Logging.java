package id.mit.ineom.m.android;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.bottomsheet.TabbedTableDialog;
import app.pelvara.ui.LoggingMapFragment;

/**
 * The signal reporter's record detail screen, opened from the record list with the record's id
 * in the "Record_ID" extra: the map of the record's logs (LoggingMapFragment); its swipe zone
 * opens the log tables (TabbedTableDialog), where a served log's row focuses the map on that log.
 */
public class Logging extends AppCompatActivity {

    private int recordId = -1;
    private LoggingMapFragment mapFragment;
    private TabbedTableDialog tableDialog;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(StringResourceIds.title_activity_signal_reporter_logging);
        setContentView(LayoutIds.activity_logging);
        recordId = getIntent().getIntExtra("Record_ID", -1);
        mapFragment = new LoggingMapFragment();
        getSupportFragmentManager().beginTransaction().replace(ViewIds.fragment_container, mapFragment).commit();
        tableDialog = new TabbedTableDialog(this, this);
    }

    public int getRecordId() {
        return recordId;
    }

    /** Opens the log tables (with a loading note until they start), or closes them. */
    public void setBottomSheetExpanded(Boolean expanded) {
        if (expanded && !tableDialog.isAdded()) {
            loadingDialog = ProgressDialog.show(this, null, getString(StringResourceIds.text_loading_dot));
            tableDialog.show(getSupportFragmentManager(), "logging_table");
        } else if (!expanded && tableDialog.isAdded()) {
            tableDialog.dismiss();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /** A table tab was chosen: its logs are reloaded. */
    public void refreshAndDismiss() {
        tableDialog.refreshFragments();
        hideLoadingDialog();
    }

    /** Reloads the record's logs on the map and in the tables. */
    public void refreshRecords() {
        mapFragment.refreshData();
        tableDialog.refreshFragments();
    }

    /** Shows the served log of this id on the map. */
    public void applyFilter(Integer logId) {
        setBottomSheetExpanded(false);
        mapFragment.focusLog(logId);
    }
}
