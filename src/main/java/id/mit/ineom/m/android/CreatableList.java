package id.mit.ineom.m.android;

import android.os.Bundle;

import app.base2.BaseActivity;

/**
 * The report list screen (activity_creatable_list) that the dashboard's issue report and vandalism
 * tiles open, with the tile's "workscope" (ISSUEREPORT or VANDALISMREPORT) as extra; its rows are
 * CreatableListAdapter's CreatableListItems.
 */
public class CreatableList extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_creatable_list);
    }
}
