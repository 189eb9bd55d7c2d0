package id.mit.ineom.m.android;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import app.base2.BaseActivity;
import app.ui.binding2.ActivityMyTask2Binding;
import id.mit.ineom.m.android.db.helper.RealmHelper;

/**
 * The ticket task screen (activity_my_task2) that the menus and the warehouse dashboard open, with
 * its title under "actionbar_title". The ticket lists it hosts are not in the first commit's build
 * yet; the screen shows its bar and title, and its back icon closes it.
 */
public class MyTask extends BaseActivity {

    private ActivityMyTask2Binding binding;
    private RealmHelper realmHelper;
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyTask2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra("actionbar_title");
        if (title != null) binding.actionBarTitle.setText(title);
        binding.backIconContainer.setOnClickListener(v -> finish());
    }

    /** The Realm helper the ticket lists of this screen read through, made on first use. */
    public RealmHelper getRealmHelper() {
        if (realmHelper == null) realmHelper = new RealmHelper(this);
        return realmHelper;
    }

    /** The work scope the menus open this screen for ("ticket_workscope"), or null. */
    public String getWorkScope() {
        return getIntent().getStringExtra("ticket_workscope");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    /** The options menu, once created; the ticket list swaps it in selection mode. */
    public Menu getMenu() {
        return menu;
    }

    /**
     * Shows the search-state panel while a list of this screen is filtered by key and value; its
     * cancel text hides the panel again.
     */
    public void showInfoPanel(String key, String value) {
        binding.searchState.setContentDescription(key + ": " + value);
        binding.searchState.setVisibility(View.VISIBLE);
        binding.cancelSearchState.setOnClickListener(v -> binding.searchState.setVisibility(View.GONE));
    }
}
