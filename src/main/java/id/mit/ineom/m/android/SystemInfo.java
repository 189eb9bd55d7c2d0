/*
 * Shows a two-tab screen of data-capture status fetched from the server as JSON. onCreate builds
 * the toolbar and the tabs, and setupTabs starts the first fetch. The response is read inside the
 * HTTP callback: parseCaptures fills four lists (succeeded and failed, for the CM_BASE and FM
 * sections), sorts them, and hands the list chosen by selectedTab to the first page's fragment.
 * The fragments call back through onTrigger with an index from 0 to 3 to pick another list. The
 * options menu is swapped whenever a tab is selected.
 */
package id.mit.ineom.m.android;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base2.BaseActivity;
import app.callbacks3.TriggerHost;
import app.dumper.SystemInfoDumperFragment;

import com.google.android.material.tabs.TabLayout;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.ResponseParser;

import id.mit.ineom.m.android.model.DataCapture;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemInfo extends BaseActivity implements TriggerHost {

    /**
     * Has two pages, each built by SystemInfoDumperFragment.newInstance with this activity as
     * host. Instances are cached in the activity's fragments array so that showCaptures can reach
     * the page that is actually on screen.
     */
    public class InfoPagerAdapter extends FragmentPagerAdapter {

        public InfoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * Titles come from tabTitles, the same array the tab listener compares against. Any
         * position other than 0 or 1 has no title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                case 1:
                    return tabTitles[position];
            }
            return null;
        }

        /**
         * FragmentPagerAdapter may hand back a fragment the FragmentManager already holds, for
         * example after the activity is recreated, without calling getItem. Recording the result
         * here keeps fragments[position] pointing at the live instance.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments[position] = fragment;
            return fragment;
        }

        /**
         * A new fragment is created only while its slot is null, and after that the cached one is
         * reused. Positions other than 0 and 1 return null.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    if (fragments[position] == null) {
                        fragments[position] = SystemInfoDumperFragment.newInstance(SystemInfo.this);
                    }
                    fragment = fragments[position];
                    break;
                case 1:
                    if (fragments[position] == null) {
                        fragments[position] = SystemInfoDumperFragment.newInstance(SystemInfo.this);
                    }
                    fragment = fragments[position];
                    break;
            }
            return fragment;
        }
    }

    private InfoPagerAdapter adapter;

    private ViewPager viewPager;

    private Menu menu;

    /**
     * The dumper lists hold the CM_BASE section and the server lists hold the FM section.
     * fetchSummary empties them and parseCaptures refills them.
     */
    private final ArrayList<DataCapture> succeededDumper = new ArrayList<>();
    private final ArrayList<DataCapture> failedDumper = new ArrayList<>();
    private final ArrayList<DataCapture> succeededServer = new ArrayList<>();
    private final ArrayList<DataCapture> failedServer = new ArrayList<>();

    /**
     * Each index matches a pager position. A slot stays null until its page is created.
     */
    private final Fragment[] fragments = {null, null};
    private final String[] tabTitles = {"DUMPER", "SERVER"};

    /**
     * Index of the capture list last requested: 0 is succeededDumper, 1 is failedDumper, 2 is
     * succeededServer and 3 is failedServer. It starts at 0, so the first load shows
     * succeededDumper.
     */
    private int selectedTab;

    /**
     * The lists are emptied before the request, so they stay empty until a response is parsed.
     * Only onSuccess is overridden here, so nothing here refills them when the request fails.
     */
    private void fetchSummary() {
        succeededDumper.clear();
        failedDumper.clear();
        succeededServer.clear();
        failedServer.clear();
        ApiClient.getRequest("summary_dumper.json", ApiClient.buildCommonParams(this), new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset. When ResponseParser
                // returns null, no list is pushed to the view.
                JSONObject root = ResponseParser.parseResponse(SystemInfo.this, new String(responseBody));
                if (root != null) {
                    parseCaptures(root);
                }
            }
        });
    }

    // Only the first page's fragment receives the capture lists.
    private void showCaptures(int task, ArrayList<DataCapture> captures) {
        // The task index is passed along with the list so the fragment knows which of the four
        // lists it is showing. If page 0 has not been created yet, the update is dropped.
        if (fragments[0] != null) {
            ((SystemInfoDumperFragment) fragments[0]).setData(SystemInfo.this, task, captures);
        }
    }

    /**
     * This must run after setContentView, because it looks up the container and tabs views. It
     * ends by starting the first fetch.
     */
    private void setupTabs() {
        adapter = new InfoPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The menu is chosen by comparing the tab text with tabTitles. This works because
                // getPageTitle takes its titles from the same array; any other text gets the
                // generic menu.
                SystemInfo.this.menu.clear();
                if (tab.getText().toString().equals(tabTitles[0])) {
                    SystemInfo.this.getMenuInflater().inflate(R.menu.menu_system_info_dumper, SystemInfo.this.menu);
                } else if (tab.getText().toString().equals(tabTitles[1])) {
                    SystemInfo.this.getMenuInflater().inflate(R.menu.menu_system_info_server, SystemInfo.this.menu);
                } else {
                    SystemInfo.this.getMenuInflater().inflate(R.menu.menu_system_info, SystemInfo.this.menu);
                }
                // Moves the pager to the tapped tab so the page matches the tab bar.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        fetchSummary();
    }

    /**
     * CM_BASE items are read into the dumper lists and FM items into the server lists. The
     * timestamp fields are mapped in opposite ways: a CM_BASE item {"time":"A","last_check":"B"}
     * gets lastCheck A and lastFailedCheck B, while the same FM item gets lastCheck B and
     * lastFailedCheck A.
     */
    private void parseCaptures(JSONObject root) {
        if (root != null && root.has("data_capture")) {
            try {
                // getJSONObject, getJSONArray, getString and getInt throw instead of returning
                // null. A missing key or a bad field aborts the rest of the parse; the lists are
                // then emptied, the view is redrawn empty and an error is shown.
                JSONObject dataCapture = root.getJSONObject("data_capture");
                if (dataCapture != null) {
                    JSONObject cmBase = dataCapture.getJSONObject("CM_BASE");
                    if (cmBase != null) {
                        JSONArray jaSucceeded = cmBase.getJSONArray("SUCCEEDED");
                        for (int i = 0; i < jaSucceeded.length(); i++) {
                            JSONObject item = jaSucceeded.getJSONObject(i);
                            DataCapture dataCap = new DataCapture();
                            dataCap.setCode(item.getString("ne_code"));
                            dataCap.setLastCheck(item.getString("time"));
                            dataCap.setLastFailedCheck(item.getString("last_check"));
                            dataCap.setDuration(item.getInt("diff"));
                            succeededDumper.add(dataCap);
                        }
                        JSONArray jaFailed = cmBase.getJSONArray("FAILED");
                        for (int i = 0; i < jaFailed.length(); i++) {
                            JSONObject item = jaFailed.getJSONObject(i);
                            DataCapture dataCap = new DataCapture();
                            dataCap.setCode(item.getString("ne_code"));
                            dataCap.setLastCheck(item.getString("time"));
                            dataCap.setLastFailedCheck(item.getString("last_check"));
                            dataCap.setDuration(item.getInt("diff"));
                            failedDumper.add(dataCap);
                        }
                    }
                    JSONObject fm = dataCapture.getJSONObject("FM");
                    if (fm != null) {
                        JSONArray jaSucceeded = fm.getJSONArray("SUCCEEDED");
                        for (int i = 0; i < jaSucceeded.length(); i++) {
                            JSONObject item = jaSucceeded.getJSONObject(i);
                            DataCapture dataCap = new DataCapture();
                            dataCap.setCode(item.getString("ne_code"));
                            dataCap.setLastCheck(item.getString("last_check"));
                            dataCap.setLastFailedCheck(item.getString("time"));
                            dataCap.setDuration(item.getInt("diff"));
                            succeededServer.add(dataCap);
                        }
                        JSONArray jaFailed = fm.getJSONArray("FAILED");
                        for (int i = 0; i < jaFailed.length(); i++) {
                            JSONObject item = jaFailed.getJSONObject(i);
                            DataCapture dataCap = new DataCapture();
                            dataCap.setCode(item.getString("ne_code"));
                            dataCap.setLastCheck(item.getString("last_check"));
                            dataCap.setLastFailedCheck(item.getString("time"));
                            dataCap.setDuration(item.getInt("diff"));
                            failedServer.add(dataCap);
                        }
                    }
                    // The lists are only appended to here, so this relies on fetchSummary having
                    // emptied them first. Collections.sort uses the natural ordering that
                    // DataCapture defines.
                    Collections.sort(succeededDumper);
                    Collections.sort(failedDumper);
                    Collections.sort(succeededServer);
                    Collections.sort(failedServer);

                    // Uses the same index-to-list mapping as onTrigger. A selectedTab outside 0 to
                    // 3 shows nothing.
                    switch (selectedTab) {
                        case 1:
                            showCaptures(selectedTab, failedDumper);
                            break;
                        case 2:
                            showCaptures(selectedTab, succeededServer);
                            break;
                        case 3:
                            showCaptures(selectedTab, failedServer);
                            break;
                        case 0:
                            showCaptures(selectedTab, succeededDumper);
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // After a failed parse, the partly filled lists are discarded so no half-parsed
                // data remains. The fragment is then given an empty list.
                succeededDumper.clear();
                failedDumper.clear();
                succeededServer.clear();
                failedServer.clear();
                showCaptures(selectedTab, succeededDumper);
                Toast.makeText(SystemInfo.this, "Unable to read system info", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * setContentView comes first so that the toolbar, container and tabs views exist when
     * setupTabs looks them up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_info);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setupTabs();

    }

    /**
     * The menu reference is kept so the tab listener can clear it and inflate another. The dumper
     * menu is used at first because page 0 starts selected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_system_info_dumper, menu);
        return true;
    }

    /**
     * Refresh fetches the summary again, and the list shown afterwards follows selectedTab. Every
     * other item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        } else if (id == R.id.action_refresh) {
            fetchSummary();
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Called by the fragments. data must be a non-null Integer, because the cast and unboxing fail
     * otherwise. Storing the index in selectedTab makes a later refresh show the same list.
     */
    @Override
    public void onTrigger(byte trigger, Object data) {
        super.onTrigger(trigger);
        // The data carries the index of the capture list to show.
        int task = (Integer) data;
        selectedTab = task;
        switch (task) {
            case 1:
                showCaptures(task, failedDumper);
                break;
            case 2:
                showCaptures(task, succeededServer);
                break;
            case 3:
                showCaptures(task, failedServer);
                break;
            case 0:
                showCaptures(task, succeededDumper);
                break;
        }
    }
}
