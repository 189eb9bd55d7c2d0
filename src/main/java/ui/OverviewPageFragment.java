/*
 * Shows one overview page built from a slider page layout. It fills the page's title and
 * description text views from values set on the fragment before its view is created.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public class OverviewPageFragment extends Fragment {
    private String description;
    private String title;

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment's host adds the returned view to
        // container itself.
        ViewGroup layout = (ViewGroup) inflater.inflate(LayoutIds.activity_site_maintenance_overview_page_slider,
                container, false);

        TextView tvTitle = layout.findViewById(ViewIds.activity_site_maintenance_overview_page_guide_title);
        TextView tvDescription = layout.findViewById(ViewIds.activity_site_maintenance_overview_page_guide_desc);

        // The setters must run before onCreateView. Text set later does not reach these views,
        // because nothing else updates them.
        tvTitle.setText(getTitle());
        tvDescription.setText(getDescription());

        return layout;
    }
}
