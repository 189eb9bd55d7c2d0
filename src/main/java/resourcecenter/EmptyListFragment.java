/*
 * Adds two pieces shared by list screens to the toolbar base: an add-only options menu, and
 * references to the empty-state layout and the list view. The view lookups happen in
 * onViewCreated, after the superclass has bound the toolbar.
 */
package resourcecenter;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.ViewIds;

public class EmptyListFragment extends ToolbarFragment {
    protected LinearLayout emptyLayout;
    protected RecyclerView recyclerView;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(AppLayoutResources.menu_add_only, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyLayout = view.findViewById(ViewIds.empty_layout);
        recyclerView = view.findViewById(ViewIds.list);
    }
}
