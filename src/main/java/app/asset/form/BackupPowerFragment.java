/*
 * Shows a two-tab pager: the inherited ticket view on one page and a list of mobile backup power
 * units on the other, each tab with a custom count badge. Whenever tickets arrive through
 * addTickets, the ticket badge is updated and the unit list is fetched again from get_mbplist.json
 * for the current user's cluster. The response fills powerAdapter with the units and
 * Total/Idle/Assigned counts, and can set the update_pic privilege flag. Tapping a unit opens a
 * popup menu built from its pairing and PIC state. Unpair and PIC actions call the server and
 * reload the list once they succeed. hostContext is captured in onAttach and used by the requests
 * and dialogs, so they can only run while the fragment is attached.
 */
package app.asset.form;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.callbacks3.ViewContextCallbacks;
import app.res.AppResources;
import app.ui4.SitePagerAdapter;
import api.json.ApiClient;
import api.json.ResponseParser;
import api.json.SessionHolder;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.MobileBackupPower;
import id.mit.ineom.m.android.model.TicketStatusFilterModel;
import id.mit.ineom.mobile.android.util.BpsPicHelper;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.ArrayList;

import resourcecenter.MobileBackupPowerFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on the inherited ticket list fragment: its view becomes one pager page and its tickets
 * list drives the first tab's badge.
 */
public class BackupPowerFragment extends TicketListFragment2 {
    
    /**
     * rootView is this fragment's own layout holding the pager and tabs; baseView is the view
     * built by the superclass, handed to the pager adapter as a page.
     */
    private View rootView, baseView;
    private ViewPager viewPager;
    private TabLayout tabLayout3;
    /**
     * Created only when null, so the same adapter, its click listener and its data are reused if
     * onCreateView runs again.
     */
    private MobileBackupPowerFragment powerAdapter;
    private SitePagerAdapter pagerAdapter;
    /**
     * Set in onAttach. It is cast to ViewContextCallbacks for the loading handler and tested
     * against MyTask for pairing, so the host is expected to implement the first.
     */
    private Context hostContext;
    /**
     * False until a get_mbplist.json response carries privilege.update_pic; a response without
     * that key keeps the previous value. It only enables or disables the Update PIC menu entry.
     */
    private boolean updatePicAllowed;
    
    public BackupPowerFragment() {
    }
    
    /**
     * Each ticket update also triggers a fresh unit request. The tab 0 badge reads the inherited
     * tickets size after super.addTickets has run.
     */
    @Override
    public void addTickets(JSONArray assignedTicket, boolean append) {
        super.addTickets(assignedTicket, append);
        setTabBadge(0, tickets.size());
        loadPowerList();
    }
    
    /**
     * Replaces each tab's view with an inflated badge-and-title layout, the title copied from the
     * tab text and the badge starting at "0". It only finds tabs if setupWithViewPager and
     * setAdapter have already run, which is why onCreateView calls it last.
     */
    private void setupTabs(Context context) {
        if (tabLayout3 != null) {
            for (int i = 0; i < tabLayout3.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout3.getTabAt(i);
                if (tab != null) {
                    View tabLayout = LayoutInflater.from(context)
                            .inflate(LayoutIds.activity_my_task_tab_item, null);
                    TextView tabLabel = tabLayout.findViewById(ViewIds.activity_my_task_tab_rounded_icon_txt);
                    TextView tabTitle = tabLayout.findViewById(ViewIds.activity_my_task_tab_title);
                    tabLabel.setText("0");
                    tabLabel.setTextColor(context.getResources().getColor(AppResources.ColorRes.grey_1000w));
                    tabTitle.setText(tab.getText());
                    tab.setCustomView(tabLayout);
                }
            }
            
            // Selection styling: the selected tab gets a white badge circle and primary-coloured
            // title, an unselected tab a grey circle and grey title.
            tabLayout3.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View tabView = tab.getCustomView();
                    if (tabView != null) {
                        LinearLayout imageView = tabView.findViewById(ViewIds.activity_my_task_tab_rounded_icon);
                        TextView tabLabel = tabView.findViewById(ViewIds.activity_my_task_tab_title);
                        imageView.setBackground(context.getResources().getDrawable(DrawableResources.image_circle_center_text_grey));
                        tabLabel.setTextColor(context.getResources().getColor(AppResources.ColorRes.grey_400));
                    }
                }
                
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View tabView = tab.getCustomView();
                    if (tabView != null) {
                        LinearLayout imageView = tabView.findViewById(ViewIds.activity_my_task_tab_rounded_icon);
                        TextView tabLabel = tabView.findViewById(ViewIds.activity_my_task_tab_title);
                        imageView.setBackground(context.getResources().getDrawable(DrawableResources.image_circle_center_text_white));
                        tabLabel.setTextColor(context.getResources().getColor(ColorResources.colorPrimary));
                    }
                }
                
                // Reselecting reapplies the selected styling instead of being ignored.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    onTabSelected(tab);
                }
            });
            
            // Selecting tab 0 styles the first tab at startup. If it is already selected, the tab
            // layout reports a reselection, which reaches onTabSelected through the override
            // above.
            TabLayout.Tab tab = tabLayout3.getTabAt(0);
            if (tab != null) tab.select();
        }
    }
    
    /**
     * Does nothing when the fragment has no activity, so a ticket update arriving after detach
     * sends no request.
     */
    private void loadPowerList() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        
        if (activity != null) {
            RequestParams params = ApiClient.buildCommonParams(activity);
            JSONArray clusters = new JSONArray();
            // The only filter sent is a one-element clusters array holding the current user's
            // cluster id.
            clusters.put(SessionHolder.getCurrentUser().clusterId);
            params.put("clusters", clusters);
            
            ApiClient.getRequest("get_mbplist.json", params,
                    new LoadingResponseHandler((ViewContextCallbacks) hostContext) {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String stringResponse = new String(responseBody);
                            // A null parse result skips both the list update and the privilege
                            // update.
                            JSONObject response = ResponseParser.parseResponse(activity, stringResponse);
                            if (response != null) {
                                if (response.has("result")) {
                                    ArrayList<MobileBackupPower> powers = new ArrayList<>();
                                    ArrayList<TicketStatusFilterModel> stats = new ArrayList<>();
                                    try {
                                        JSONArray resultArray = response.getJSONArray("result");
                                        int onDuty = 0;
                                        int standBy = 0;
                                        // Each unit lands in exactly one bucket, so standBy +
                                        // onDuty equals powers.size().
                                        for (int i = 0; i < resultArray.length(); i++) {
                                            JSONObject object = resultArray.getJSONObject(i);
                                            if (object != null) {
                                                MobileBackupPower power = new MobileBackupPower(object);
                                                // availability "0" counts as assigned, anything else as idle
                                                if (power.getAvailability().equals("0")) {
                                                    onDuty++;
                                                } else {
                                                    standBy++;
                                                }
                                                powers.add(power);
                                            }
                                        }
                                        // Example: availabilities "0", "1", "0" give onDuty 2 and
                                        // standBy 1, so Total "3", Idle "1", Assigned "2". The
                                        // counts are passed as strings in the order Total, Idle,
                                        // Assigned.
                                        stats.add(
                                                new TicketStatusFilterModel("TOTAL", "Total", String.valueOf(standBy + onDuty))
                                        );
                                        stats.add(
                                                new TicketStatusFilterModel("IDLE", "Idle", String.valueOf(standBy))
                                        );
                                        stats.add(
                                                new TicketStatusFilterModel("ASSIGNED", "Assigned", String.valueOf(onDuty))
                                        );
                                        
                                        powerAdapter.setDataWithContext(hostContext, powers, stats);
                                        // Tab 1's badge counts all units, idle and assigned alike.
                                        setTabBadge(1, standBy + onDuty);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                
                                // Read independently of result, so the flag updates even when the
                                // list is missing or fails to parse. An explicit false disables
                                // Update PIC again.
                                if (!response.isNull("privilege")) {
                                    try {
                                        JSONObject privilegeObject = response.getJSONObject("privilege");
                                        if (!privilegeObject.isNull("update_pic")) {
                                            updatePicAllowed = privilegeObject.getBoolean("update_pic");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        
                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
                            // On failure the adapter keeps its previous units; only the error
                            // message is shown.
                            UiUtils.showInfoMessage(hostContext, error.getMessage());
                        }
                    }
            );
            
        }
    }
    
    /**
     * Asks the server to unpair the GPS device of the unit with this id. A true result reloads the
     * list so pairing state and menu entries refresh. A false result shows the failure string, and
     * a missing or null result shows nothing.
     */
    private void unpairGpsDevice(String mbpId) {
        RequestParams params = ApiClient.buildCommonParams(hostContext);
        params.put("mbp_id", mbpId);
        ApiClient.getRequest("unpair_gpsdevice.json", params,
                new LoadingResponseHandler((ViewContextCallbacks) getActivity()) {
                    
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                        String response = new String(data);
                        JSONObject object = ResponseParser.parseResponse(hostContext, response);
                        if (object != null) {
                            if (!object.isNull("result")) {
                                try {
                                    if (object.getBoolean("result")) {
                                        UiUtils.showInfoMessageRes(hostContext, StringResourceIds.message_gps_unpair_success);
                                        loadPowerList();
                                    } else {
                                        UiUtils.showInfoMessageRes(hostContext, StringResourceIds.message_failed_unpair_gps);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    UiUtils.showInfoMessageRes(hostContext, StringResourceIds.message_failed_unpair_gps);
                                    // A non-boolean result shows both the failure string and the
                                    // exception text as a toast.
                                    Toast.makeText(hostContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
    }
    
    /**
     * Writes count into the badge of tab tabIndex. For example, 42 shows "42" and 1500 shows
     * "999+". Zero or a negative count sets "0" and hides the circle. It does nothing until
     * setupTabs has given the tab a custom view.
     */
    private void setTabBadge(int tabIndex, int count) {
        String ticketCount = String.valueOf(count);
        if (tabLayout3 != null) {
            TabLayout.Tab tab = tabLayout3.getTabAt(tabIndex);
            if (tab != null) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView tabLabel = tabView.findViewById(ViewIds.activity_my_task_tab_rounded_icon_txt);
                    LinearLayout imageView = tabView.findViewById(ViewIds.activity_my_task_tab_rounded_icon);
                    if (count > 0) {
                        tabLabel.setText(count > 999 ? "999+" : "" + ticketCount);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        tabLabel.setText("0");
                        imageView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so callbacks that finish later can still show dialogs and toasts.
        hostContext = context;
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass view is still built because it becomes a pager page below.
        baseView = super.onCreateView(inflater, container, savedInstanceState);
        
        rootView = inflater.inflate(LayoutIds.activity_my_task_fragment_bps, container, false);
        viewPager = rootView.findViewById(ViewIds.view_pager);
        tabLayout3 = rootView.findViewById(ViewIds.tabs);
        
        // Menu contents are computed on each tap, so they reflect the latest updatePicAllowed and
        // unit state, not the state when the listener was attached.
        if (powerAdapter == null) {
            powerAdapter = new MobileBackupPowerFragment();
            powerAdapter.setClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Rows carry their MobileBackupPower in the view tag; taps on views without
                    // one are ignored.
                    if (v.getTag() != null && v.getTag() instanceof MobileBackupPower) {
                        MobileBackupPower power = (MobileBackupPower) v.getTag();
                        PopupMenu menu = new PopupMenu(hostContext, v);
                        menu.getMenuInflater().inflate(AppLayoutResources.menu_bps_list, menu.getMenu());
                        
                        MenuItem itemPair = menu.getMenu().findItem(ViewIds.action_pair);
                        MenuItem itemUnpair = menu.getMenu().findItem(ViewIds.action_unpair);
                        MenuItem itemUpdatePic = menu.getMenu().findItem(ViewIds.action_update_pic);
                        MenuItem itemEnrollPic = menu.getMenu().findItem(ViewIds.action_enroll_as_pic);
                        MenuItem itemLeavePic = menu.getMenu().findItem(ViewIds.action_leave_as_pic);
                        // Update PIC stays visible but greyed out without the privilege. Enrol and
                        // leave are mutually exclusive by assignment, as are pair and unpair by
                        // pairing state.
                        itemUpdatePic.setEnabled(updatePicAllowed);
                        itemEnrollPic.setVisible(!power.isAssignedToMe());
                        itemLeavePic.setVisible(power.isAssignedToMe());
                        if (power.isPaired()) {
                            itemPair.setVisible(false);
                            itemUnpair.setVisible(true);
                        } else {
                            itemPair.setVisible(true);
                            itemUnpair.setVisible(false);
                        }
                        
                        menu.setOnMenuItemClickListener(item -> {
                            
                            int id = item.getItemId();
                            if (id == ViewIds.action_pair) {
                                // Pairing is delegated to the host's dialog; if the host is not
                                // MyTask the tap does nothing.
                                if (hostContext instanceof MyTask) {
                                    MyTask myTask = (MyTask) hostContext;
                                    myTask.showGpsPairDialog(power.getMbpId());
                                }
                            } else if (id == ViewIds.action_unpair) {
                                // Unpairing runs only from the Yes button of a confirmation
                                // dialog; No does nothing.
                                UiUtils.showResourceDialog(hostContext,
                                        StringResourceIds.alert_title_confirmation,
                                        StringResourceIds.message_unpair_confirmation,
                                        StringResourceIds.alert_button_yes,
                                        StringResourceIds.alert_button_no,
                                        (_dialog, __) -> unpairGpsDevice(power.getMbpId()),
                                        null,
                                        null
                                );
                            } else if (id == ViewIds.action_update_pic) {
                                // The unit's current PICs are fetched first so the editor opens
                                // with them. After a successful save an information dialog
                                // appears, and its dismissal reloads the list. A fetch error shows
                                // as a toast.
                                BpsPicHelper.fetchMbpPics(hostContext, power)
                                        .onSuccess(mbpPics -> {
                                            BpsPicHelper.showPicEditor(hostContext, C3(), power, mbpPics,
                                                    () -> {
                                                        new androidx.appcompat.app.AlertDialog.Builder(hostContext)
                                                                .setTitle(StringResourceIds.alert_title_information)
                                                                .setMessage(StringResourceIds.message_update_pic_success)
                                                                .setPositiveButton(StringResourceIds.alert_button_ok, null)
                                                                .setOnDismissListener(_d -> loadPowerList())
                                                                .show();
                                                    }
                                            );
                                        })
                                        .onFailure(e -> Toast.makeText(hostContext, e.getMessage(), Toast.LENGTH_SHORT).show());
                            } else if (id == ViewIds.action_enroll_as_pic) {
                                // Confirms with the unit name, then calls assignMbpPic. On success
                                // an information dialog appears and its dismissal reloads the list
                                // so the menu switches to leave. Errors show as a toast.
                                UiUtils.showStringDialog(hostContext,
                                        TextUtils2.getStringResource(hostContext, StringResourceIds.alert_title_confirmation),
                                        TextUtils2.getFormattedString(hostContext, StringResourceIds.text_confirm_enroll_pic, power.getMbpName()),
                                        TextUtils2.getStringResource(hostContext, StringResourceIds.alert_button_yes),
                                        TextUtils2.getStringResource(hostContext, StringResourceIds.alert_button_no),
                                        (_dialog, __) -> {
                                            BpsPicHelper.assignMbpPic(hostContext, power)
                                                    .onSuccess(_null -> {
                                                        new androidx.appcompat.app.AlertDialog.Builder(hostContext)
                                                                .setTitle(StringResourceIds.alert_title_information)
                                                                .setMessage(TextUtils2.getFormattedString(hostContext, StringResourceIds.message_success_enroll_pic, power.getMbpName()))
                                                                .setPositiveButton(StringResourceIds.alert_button_ok, null)
                                                                .setOnDismissListener(_d -> loadPowerList())
                                                                .show();
                                                    })
                                                    .onFailure(e -> Toast.makeText(hostContext, e.getMessage(), Toast.LENGTH_SHORT).show());
                                        },
                                        null,
                                        null
                                );
                            } else if (id == ViewIds.action_leave_as_pic) {
                                // Mirror of enrolment: unassignMbpPic with the leave strings,
                                // reloading the list once the success dialog is dismissed.
                                UiUtils.showStringDialog(hostContext,
                                        TextUtils2.getStringResource(hostContext, StringResourceIds.alert_title_confirmation),
                                        TextUtils2.getFormattedString(hostContext, StringResourceIds.text_confirm_leave_pic, power.getMbpName()),
                                        TextUtils2.getStringResource(hostContext, StringResourceIds.alert_button_yes),
                                        TextUtils2.getStringResource(hostContext, StringResourceIds.alert_button_no),
                                        (_dialog, __) -> {
                                            BpsPicHelper.unassignMbpPic(hostContext, power)
                                                    .onSuccess(_null -> {
                                                        new androidx.appcompat.app.AlertDialog.Builder(hostContext)
                                                                .setTitle(StringResourceIds.alert_title_information)
                                                                .setMessage(TextUtils2.getFormattedString(hostContext, StringResourceIds.message_success_leave_pic, power.getMbpName()))
                                                                .setPositiveButton(StringResourceIds.alert_button_ok, null)
                                                                .setOnDismissListener(_d -> loadPowerList())
                                                                .show();
                                                    })
                                                    .onFailure(e -> Toast.makeText(hostContext, e.getMessage(), Toast.LENGTH_SHORT).show());
                                        },
                                        null,
                                        null
                                );
                            }
                            return false;
                        });
                        menu.show();
                    }
                }
            });
        }
        
        // A new pager adapter is built on each view creation, pairing the superclass view with the
        // unit list adapter.
        pagerAdapter = new SitePagerAdapter(b6(), baseView, powerAdapter);
        // setupWithViewPager comes before setAdapter, so the tab layout picks up the adapter and
        // creates its tabs before setupTabs decorates them.
        tabLayout3.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        
        setupTabs(hostContext);
        
        return rootView;
    }
}
