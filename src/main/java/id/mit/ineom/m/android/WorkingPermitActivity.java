package id.mit.ineom.m.android;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import java.util.ArrayList;

import app.base2.BaseActivity;
import app.ui.binding2.WorkingPermitListBinding;
import app.ui4.WorkingPermitGroupAdapter;
import id.mit.ineom.m.android.model.WorkingPermitGroupModel;
import id.mit.ineom.mobile.android.util.WorkingPermitHelper;

/**
 * The working permit screen the home PERMIT tile opens: the permit work-scope groups from
 * WorkingPermitHelper.fetchGroupList in an expandable list (favourites first), or the empty layout
 * when the server gives none.
 */
public class WorkingPermitActivity extends BaseActivity {

    private WorkingPermitListBinding binding;
    private WorkingPermitGroupAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WorkingPermitListBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        adapter = new WorkingPermitGroupAdapter(this);
        binding.permitList.setAdapter(adapter);
        loadGroups();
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
