/*
 * Binds a toolbar found in the fragment's layout as the activity's support action bar and keeps
 * its title and home button in step with two fields. Setters store their values and push them only
 * once an action bar is bound, and bindToolbar, run from onViewCreated, applies whatever was
 * stored. That lets subclasses set a title earlier, as MbpHistoryFragment does in onCreateView. A
 * title still null at that point falls back to the resource-center title, an unset home button
 * becomes enabled, and a home press calls the activity's onBackPressed.
 */
package resourcecenter;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import id.mit.ineom.mobile.android.util.TextUtils2;

import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;

public class ToolbarFragment extends Fragment {

    protected Context context;
    protected String title;
    private ActionBar actionBar;
    protected Boolean homeButtonEnabled;

    protected void setTitleResource(int titleResourceId) {
        title = getString(titleResourceId);
        updateTitle();
    }

    protected void setTitleText(String title) {
        this.title = TextUtils2.capitalizeWords(title);
        updateTitle();
    }

    private void updateTitle() {
        if (actionBar != null) {
            if (title == null) title = getString(StringResourceIds.title_activity_resource_center);
            actionBar.setTitle(title);
        }
    }

    private void updateHomeButton() {
        if (actionBar != null) {
            // null means never set; it becomes true and is stored, so the button stays enabled
            // unless a subclass set false.
            if (homeButtonEnabled == null) homeButtonEnabled = true;
            actionBar.setHomeButtonEnabled(homeButtonEnabled);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Force toolbar menu to be displayed
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        // The return value is whatever the superclass gives, even after a home press was handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast throws if the host is not an AppCompatActivity; a detached fragment yields
        // null, and bindToolbar then skips binding.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        bindToolbar(activity, view);
    }

    private void bindToolbar(AppCompatActivity activity, View view) {
        Toolbar toolbar = view.findViewById(ViewIds.toolbar);

        // Without the toolbar id in the layout, or without an activity, actionBar stays null, so
        // title and home-button values are stored but never shown.
        if (toolbar != null && activity != null) {
            activity.setSupportActionBar(toolbar);
            actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                updateHomeButton();
                updateTitle();
            }
        }
    }
}
