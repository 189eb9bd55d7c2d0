/*
 * Shows a search screen with a text field, a back button and a vertical list backed by an
 * AssetSummaryAdapter. onCreate reads the saved environment setting, binds the views and the list,
 * fills the test items, and after a short delay focuses the search field and asks for the soft
 * keyboard. onStart then tints the search card, the status bar and the field background from that
 * environment value. The value must therefore be set in onCreate before onStart runs.
 */
package id.mit.ineom.m.android;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui4.AssetSummaryAdapter;

import analytics.Analytics;

import id.mit.ineom.m.android.model.AssetSummaryDataModel;
import id.mit.ineom.m.android.model.TestModelData;

import java.util.ArrayList;

import api.json.PrefsHelper;

public class GlobalSearch extends AppCompatActivity implements View.OnClickListener {
    private final ArrayList<TestModelData> testItems = new ArrayList<>();
    private final ArrayList<AssetSummaryDataModel> summaryItems = new ArrayList<>();
    private final String[] regions = {"Regional-1", "Regional-2", "Regional-3", "Regional-4", "Regional-5"};
    private RecyclerView testRecycler;
    private RecyclerView.LayoutManager layoutManager;
    private AssetSummaryAdapter summaryAdapter;
    private ImageView backButton;
    private String environment;

    private CardView cvSearchLayout;

    private EditText tvSearch;

    public GlobalSearch() {
    }

    /**
     * The system-bar background flag must be set before setStatusBarColor takes effect; color is a
     * color resource id that is resolved here, not an ARGB value.
     */
    private void applyStatusBarColor(int color) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, color));
    }

    /**
     * Appends six entries on every call without clearing, so a caller that wants exactly six must
     * clear testItems first.
     */
    private void addTestItems() {
        testItems.add(new TestModelData("Achievement", getResources().getString(R.string.dummy_text)));
        testItems.add(new TestModelData("Achievement", "Completed"));
        testItems.add(new TestModelData("Achievement", "Completed"));
        testItems.add(new TestModelData("Achievement", "Completed"));
        testItems.add(new TestModelData("Achievement", "Completed"));
        testItems.add(new TestModelData("Achievement", "Completed"));
    }

    /**
     * Clears and refills once for each entry in regions, so testItems ends up with six entries
     * whatever the region count.
     */
    private void refreshTestItems() {
        for (int i = 0; i < regions.length; i++) {
            testItems.clear();
            addTestItems();
        }
    }

    @SuppressLint("ResourceType")
    private void applyThemeColors() {
        // Any value equal to Development, ignoring case, selects the developer color and drawable;
        // every other value, including the default Production, selects the general ones.
        cvSearchLayout.setCardBackgroundColor(getResources().getColor(environment.equalsIgnoreCase("Development") ? R.color.developerColorPrimary : R.color.colorPrimary));
        applyStatusBarColor(environment.equalsIgnoreCase("Development") ? R.color.developerColorPrimary : R.color.colorPrimary);
        tvSearch.setBackground(getResources().getDrawable(environment.equalsIgnoreCase("Development") ? R.drawable.layout_developer_theme : R.drawable.layout_general_theme));
    }

    @Override
    protected void onStart() {
        super.onStart();

        applyThemeColors();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Analytics.onBack(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled; clicks from any other view sharing this listener do
        // nothing.
        if (view.getId() == R.id.iv_action_back) onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to Production when the preference has never been written, so applyThemeColors
        // always has a string to compare.
        environment = PrefsHelper.getString(this, "basic.saved.developer.options", "Production");


        setContentView(R.layout.activity_global_search2);

        tvSearch = findViewById(R.id.tv_search_txt);
        backButton = findViewById(R.id.iv_action_back);
        cvSearchLayout = findViewById(R.id.cv_search_layout);
        testRecycler = findViewById(R.id.test_recycler);

        backButton.setOnClickListener(this);

        layoutManager = new LinearLayoutManager(GlobalSearch.this, RecyclerView.VERTICAL, false);
        testRecycler.setLayoutManager(layoutManager);

        // The adapter is given summaryItems, not testItems.
        summaryAdapter = new AssetSummaryAdapter(GlobalSearch.this, summaryItems);
        testRecycler.setAdapter(summaryAdapter);

        refreshTestItems();

        // Runs 100 ms later on the looper of the thread that called onCreate. Clearing focus
        // before requestFocus makes the field take focus again even if it already held it.
        // SHOW_IMPLICIT lets the system decline to show the keyboard.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvSearch.clearFocus();
                tvSearch.requestFocus();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(tvSearch, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }
}
