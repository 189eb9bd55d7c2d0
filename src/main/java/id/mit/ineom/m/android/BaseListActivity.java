package id.mit.ineom.m.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.base2.BaseActivity;
import app.res3.StringIds;
import app.contract.ui.BaseExpandableAdapter;
import app.ui.binding2.ActionBarListBinding;
import app.ui4.TimelineAdapter2;
import id.mit.ineom.m.android.model.ETSAContractTimelineModel;

/**
 * Base of the contract list screens: a searchable expandable list of one item type. The subclass
 * sets listAdapter in onBindingReady and fills it from loadTickets through setTickets.
 */
public abstract class BaseListActivity<T> extends BaseActivity {
    protected ActionBarListBinding binding;
    protected BaseExpandableAdapter<T> listAdapter;
    /** The scope id of the list; updateTitle maps it to the title. */
    protected String ticketType;
    private boolean loading;
    private boolean loadStarted;

    /** Starts a screen whose RESULT_OK means the list changed, so it is loaded again. */
    protected final ActivityResultLauncher<Intent> onTaskSuccess = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) reloadData();
            });

    public abstract void loadTickets(String dataType, String keySearch);

    public abstract void onBindingReady();

    public abstract void openDetail(T item);

    public abstract void updateTitle(String ticketType);

    /** Whether the list shows its filter button. */
    public boolean isFilterEnabled() {
        return false;
    }

    /** Reads the launching extras (with the saved state after a restart) before the list is built. */
    public void onExtrasReceived(Bundle bundle) {
    }

    /** The detail action of the row menu opens the item's detail screen. */
    public void onShowApprovers(T item) {
        openDetail(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching extras, with what onSaveInstanceState kept laid over them after a restart.
        Bundle extras = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        if (savedInstanceState != null) extras.putAll(savedInstanceState);
        onExtrasReceived(extras);

        binding = ActionBarListBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        onBindingReady();
        binding.listActivity.setAdapter(listAdapter);
        binding.containerFilter.setVisibility(isFilterEnabled() ? View.VISIBLE : View.GONE);
        binding.swipeRefresh.setOnRefreshListener(this::reloadData);
        binding.edittextSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            reloadData();
            return true;
        });
        updateTitle(ticketType);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first load, unless the subclass already started one in its onCreate.
        if (!loadStarted) reloadData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        binding.swipeRefresh.setRefreshing(loading);
    }

    /** Loads the list again for the current type and search text. */
    public void reloadData() {
        loadStarted = true;
        setLoading(true);
        loadTickets(ticketType, binding.edittextSearch.getText().toString());
    }

    public void onTicketTypeChanged(String ticketType) {
        this.ticketType = ticketType;
        reloadData();
    }

    public void setTickets(List<T> tickets) {
        listAdapter.setData(tickets);
        refreshExpandableList();
    }

    /** Redraws the list, or shows the empty view when it has no rows. */
    public void refreshExpandableList() {
        listAdapter.notifyDataSetChanged();
        boolean empty = listAdapter.getGroupCount() == 0;
        binding.containerEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.listActivity.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public void showTimelineDialog(List<ETSAContractTimelineModel> timelines) {
        TimelineAdapter2 adapter = new TimelineAdapter2(this, new ArrayList<>(timelines));
        new AlertDialog.Builder(this)
                .setAdapter(adapter, null)
                .setNegativeButton(StringIds.text_close, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
