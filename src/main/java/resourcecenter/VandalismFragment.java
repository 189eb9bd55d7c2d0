package resourcecenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;

/**
 * Vandalism section of the resource center (ResourceCenter opens it by name). It is the plain
 * resource center list screen with its own title; nothing feeds its list, so the empty state shows.
 */
public class VandalismFragment extends EmptyListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResource(StringResourceIds.title_activity_vandalism);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_resource_center_general_list, container, false);
    }
}
