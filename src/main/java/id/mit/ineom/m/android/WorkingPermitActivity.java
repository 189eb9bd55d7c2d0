package id.mit.ineom.m.android;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import java.util.ArrayList;

import app.base2.BaseActivity;
import app.ui.binding2.WorkingPermitListBinding;
import app.ui4.WorkingPermitGroupAdapter;
import app.ui4.WorkingPermitListAdapter;
import id.mit.ineom.m.android.model.WorkingPermitGroupModel;
import id.mit.ineom.mobile.android.util.WorkingPermitHelper;

/**
 * The working permit screen the home PERMIT tile opens: the permit work-scope groups from
 * WorkingPermitHelper.fetchGroupList in an expandable list (favourites first), or the empty layout
 * when the server gives none. A tapped work scope opens it again with the scope's workscope_code: its
 * permits (WorkingPermitHelper.fetchWorkingPermitList) in WorkingPermitListAdapter.
 */
public class WorkingPermitActivity extends BaseActivity {

    private WorkingPermitListBinding binding;
    private WorkingPermitGroupAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WorkingPermitListBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        // A tapped work scope opens this screen again on the scope's permits (its workscope_code).
        String workscope = getIntent().getStringExtra("workscope_code");
        if (workscope != null) {
            loadPermits(workscope);
            return;
        }
        adapter = new WorkingPermitGroupAdapter(this);
        adapter.setListener(item -> startActivity(new Intent(this, WorkingPermitActivity.class)
                .putExtra("workscope_code", item.getWorkscopeCode())));
        binding.permitList.setAdapter(adapter);
        loadGroups();
    }

    private void loadPermits(String workscope) {
        WorkingPermitListAdapter permits = new WorkingPermitListAdapter(this, () -> loadPermits(workscope));
        binding.permitList.setAdapter(permits);
        WorkingPermitHelper.fetchWorkingPermitList(this, workscope).addOnCompleteListener(task -> {
            if (isFinishing()) return;
            boolean hasPermits = task.isSuccessful() && !task.getResult().isEmpty();
            if (hasPermits) {
                permits.setItems(task.getResult());
                permits.notifyDataSetChanged();
            }
            binding.emptyLayout.setVisibility(hasPermits ? View.GONE : View.VISIBLE);
            binding.permitList.setVisibility(hasPermits ? View.VISIBLE : View.GONE);
        });
    }

    private void loadGroups() {
        WorkingPermitHelper.fetchGroupList(this).addOnCompleteListener(task -> {
            if (isFinishing()) return;
            // Entry 0 is the favourites group, present even when empty: only a non-empty group counts.
            boolean hasGroups = false;
            if (task.isSuccessful() && task.getResult() != null) {
                for (Pair<String, ArrayList<WorkingPermitGroupModel>> group : task.getResult()) {
                    hasGroups |= !group.second.isEmpty();
                }
            }
            if (hasGroups) {
                adapter.setGroups(task.getResult());
                adapter.notifyDataSetChanged();
            }
            binding.emptyLayout.setVisibility(hasGroups ? View.GONE : View.VISIBLE);
            binding.permitList.setVisibility(hasGroups ? View.VISIBLE : View.GONE);
        });
    }
}
