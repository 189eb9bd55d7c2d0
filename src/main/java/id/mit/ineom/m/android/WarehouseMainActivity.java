/*
 * Hosts the warehouse screen: a side menu list swaps fragments in R.id.container, and four option
 * buttons open the filter dialog, the role picker, a refresh or the approval screen. Data comes
 * from get_warehouse_dashboard_picklist_data.json through fetchDashboardPicklist, which refills
 * the shared warehouse, period and workscope lists and maps and records the server-flagged
 * warehouse and period ids. showWarehouseFragment and showFilterDialog then read that shared state
 * into fragment arguments. A filter choice comes back through onFilterApplied, which builds a new
 * dashboard fragment from the chosen values. Picking a role saves it to the session, reloads the
 * menu config and, when that parses, restarts at the main intent.
 */
package id.mit.ineom.m.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;
import app.bottomsheet.WarehouseFilterDialog;
import app.callbacks3.ScrollListener;
import app.callbacks3.ViewContextCallbacks;
import app.res.ColorRes;
import app.ticket.IntentFactory;
import app.ui4.WarehouseMenuAdapter;
import app.warehouse.TestFragmentThree;
import app.warehouse.TestFragmentTwo;
import app.warehouse.WarehouseDashboardFragment;

import api.json.ApiClient;
import api.json.AppState;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.SessionHolder;

import id.mit.ineom.m.android.model.WarehouseMenuModel;
import id.mit.ineom.m.android.model.WinonaPeriod;
import id.mit.ineom.m.android.model.WinonaWarehouse;
import id.mit.ineom.m.android.model.WinonaWorkscope;
import id.mit.ineom.discuss.android.nice.UserAccountFragment;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.FragmentTransactions;
import id.mit.ineom.mobile.android.util.UiUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for all four option buttons and as the FilterListener that
 * showFilterDialog hands to the dialog; onScroll has an empty body.
 */
public class WarehouseMainActivity extends BaseActivity implements View.OnClickListener, WarehouseFilterDialog.FilterListener, ScrollListener {

    /**
     * Bundle keys for WarehouseDashboardFragment arguments; onFilterApplied and
     * showWarehouseFragment both write them, so the two paths must keep using the same keys.
     */
    public static String workscopesIdKey         = "workscopesId";
    public static String warehouseNameKey        = "warehouseName";
    public static String periodCaptionKey        = "periodCaption";
    public static String workScopesMapKey        = "workScopesMap";

    /**
     * Bundle keys for the WarehouseFilterDialog arguments written in showFilterDialog.
     */
    public static String hashmapWarehouseListKey = "hashmapWarehouseList";
    public static String hashmapPeriodListKey    = "hashmapPeriodList";
    public static String hashmapWorkscopeListKey = "hashmapWorkscopeList";
    public static String selectedWarehouseKey    = "selected_warehouse_key";
    public static String selectedPeriodKey       = "selected_period_key";
    public static String warehouseIdKey          = "warehouseId";
    public static String periodIdKey             = "periodId";
    
    private RecyclerView menuRecycler;
    private WarehouseMenuAdapter menuAdapter;
    private RecyclerView.LayoutManager menuLayoutManager;
    private TextView menuCaption;
    private LinearLayout menuContainer;
    /**
     * Assigned from getContext() in onCreate and cast to ViewContextCallbacks for every request
     * handler here, so no request may start before onCreate sets it.
     */
    private Context context;

    private LinearLayout logoContainer;
    private LinearLayout captionContainer;
    private LinearLayout menuOptionContainer;

    AppBarLayout appBar;
    Toolbar toolbar;
    /**
     * The fragment last built for R.id.container; onMenuItemSelected commits whatever it holds
     * after its switch.
     */
    Fragment currentFragment;
    ImageView filterButton;
    ImageView changeRoleButton;
    ImageView refreshButton;
    ImageView approvalButton;

    /**
     * Ids of the entries the server flagged as selected in the last picklist load; a later load
     * that flags none leaves the previous id in place.
     */
    private String selectedWarehouseId;
    private String selectedPeriodId;

    private final ArrayList<WarehouseMenuModel> menuModels = new ArrayList<>();
    /**
     * Keyed by getId() and never cleared, so entries from earlier loads stay, and a later entry
     * with the same id replaces the earlier one.
     */
    private final HashMap<String, WinonaWarehouse>   warehouseMap          = new HashMap<>();
    private final HashMap<String, WinonaPeriod>      periodMap             = new HashMap<>();
    private final HashMap<String, WinonaWorkscope>   workscopeMap          = new HashMap<>();

    /**
     * Cleared and refilled in server order on each picklist parse, and handed as Serializable to
     * the dashboard fragment and the filter dialog.
     */
    private final ArrayList<WinonaWarehouse>         warehouses            = new ArrayList<>();
    private final ArrayList<WinonaPeriod>            periods               = new ArrayList<>();
    private final ArrayList<WinonaWorkscope>         workscopes            = new ArrayList<>();

    /**
     * Colors the status bar and asks for dark status-bar icons; below API 23 only the draw-bars
     * flag is added and the color stays as it was. Reads the context field, so it must run after
     * onCreate assigns it.
     */
    private void applyStatusBarColor2(int colorId) {
        Window window = getWindow();
        View decor = getWindow().getDecorView();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(ContextCompat.getColor(context, colorId));
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** The user's roles from init_data_role.json; the one picked becomes the session's, then onPicked runs. */
    public static void showChangeRoleDialog(final Context context, final Runnable onPicked) {
        // The request is fire-and-forget: the dialog appears only in the success callback, so a
        // failed request shows nothing and onPicked never runs.
        ApiClient.getRequest(
                "init_data_role.json",
                ApiClient.buildCommonParams(context),
                new LoadingResponseHandler((ViewContextCallbacks) context) {
                    @Override
                    public void onSuccess(int status, Header[] headers, byte[] response) {
                        JSONObject json = ResponseParser.parseResponse(context, new String(response));
                        // A null from parseResponse ends the flow with no dialog.
                        if (json == null) return;

                        try {
                            JSONArray roles = json.getJSONArray("roles");
                            // Ids go to AppState.names and display names to AppState.values at the
                            // same index, so the tapped position maps back to its id; roles
                            // [{role_id "3", role_name "Admin"}] give names[0] "3" and values[0]
                            // "Admin".
                            AppState.names = new String[roles.length()];
                            AppState.values = new String[roles.length()];

                            for (int i = 0; i < roles.length(); i++) {
                                JSONObject role = roles.getJSONObject(i);
                                AppState.names[i] = role.getString("role_id");
                                AppState.values[i] = role.getString("role_name");
                            }
                        } catch (JSONException e) {
                            // A missing roles array or role field abandons the dialog, and the
                            // arrays may be left partly filled.
                            e.printStackTrace();
                            return;
                        }

                        new AlertDialog.Builder(context)
                                .setTitle("Change Roles")
                                .setItems(AppState.values, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String selectedRoleId = AppState.names[which];
                                        // role_id must be an integer string, since
                                        // Integer.parseInt throws NumberFormatException on
                                        // anything else before the session is saved.
                                        SessionHolder.getCurrentUser().roleId = Integer.parseInt(selectedRoleId);
                                        SessionHolder.getCurrentUser().roleName = AppState.values[which];

                                        // Saving comes before onPicked, so the callback runs with
                                        // the new role already persisted.
                                        SessionHolder.getCurrentUser().save(context);
                                        AppState.resetArrays();
                                        onPicked.run();
                                    }
                                })
                                .setNegativeButton(R.string.alert_button_close, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }
                }
        );
    }

    /**
     * Wraps the picklist request in a Task that fails on a network error, a null parse, a body
     * without result, or a JSON error, and succeeds with the whole response only after all three
     * arrays are parsed into the shared lists and maps. Callers add listeners afterwards; they
     * fire when the request completes.
     */
    private Task<JSONObject> fetchDashboardPicklist() {
        final TaskCompletionSource<JSONObject> source = new TaskCompletionSource<>();

        ApiClient.getRequest(
                "get_warehouse_dashboard_picklist_data.json",
                ApiClient.buildCommonParams(context),
                new LoadingResponseHandler((ViewContextCallbacks) context) {
                    @Override
                    public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
                        // super runs the handler's own failure handling before the task is failed.
                        super.onFailure(status, headers, body, error);
                        source.setException(new Exception(error));
                    }

                    @Override
                    public void onSuccess(int status, Header[] headers, byte[] response) {
                        // Errors are created with no message, so listeners cannot tell which case
                        // failed.
                        JSONObject json = ResponseParser.parseResponse(WarehouseMainActivity.this.getActivity(), new String(response));
                        if (json == null) {
                            source.setException(new Exception());
                            return;
                        }

                        // result must hold warehouse, period and workscope arrays; a missing one
                        // throws JSONException and fails the task, with the lists parsed before it
                        // already refilled and the later ones keeping their old contents.
                        if (json.has("result")) {
                            try {
                                JSONObject resultObj = json.getJSONObject("result");

                                JSONArray warehouseJs = resultObj.getJSONArray("warehouse");
                                warehouses.clear();

                                for (int i = 0; i < warehouseJs.length(); i++) {
                                    JSONObject data = warehouseJs.getJSONObject(i);
                                    WinonaWarehouse warehouse = new WinonaWarehouse(data);
                                    warehouses.add(warehouse);
                                    warehouseMap.put(warehouse.getId(), warehouse);

                                    // When several warehouses are flagged the last one wins.
                                    if (warehouse.isSelected())
                                        selectedWarehouseId = warehouse.getId();
                                }

                                JSONArray periodJs  = resultObj.getJSONArray("period");
                                periods.clear();
                                for (int i = 0; i < periodJs.length(); i++) {
                                    JSONObject data = periodJs.getJSONObject(i);
                                    WinonaPeriod period = new WinonaPeriod(data);
                                    periods.add(period);
                                    periodMap.put(period.getId(), period);

                                    if (period.isSelected())
                                        selectedPeriodId = period.getId();
                                }

                                JSONArray workscopeJs  = resultObj.getJSONArray("workscope");
                                workscopes.clear();

                                for (int i = 0; i < workscopeJs.length(); i++) {
                                    JSONObject data = workscopeJs.getJSONObject(i);
                                    WinonaWorkscope workscope = new WinonaWorkscope(data);
                                    // Workscopes carry no selection flag; chosen workscope ids
                                    // come from preferences in showWarehouseFragment or from the
                                    // filter dialog.
                                    workscopeMap.put(workscope.getId(), workscope);
                                    workscopes.add(workscope);
                                }

                                source.setResult(json);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                source.setException(new Exception());
                            }
                        } else {
                            source.setException(new Exception());
                        }
                    }
                }
        );

        return source.getTask();
    }

    /**
     * Positions follow the order menuModels are added in onCreate: 0 Home, 1 Message, 2 Notif, 3
     * More. Mode 1 shows the logo and option buttons, mode 2 shows a caption instead.
     */
    private void onMenuItemSelected(String title, int position) {
        switch (position) {
            case 0:
                // Home does not set currentFragment; the dashboard fragment is placed when the
                // picklist task completes.
                loadWarehouseData();
                updateMenuVisibility(1, "Home");
                break;
            case 1:
                currentFragment = new TestFragmentTwo();
                updateMenuVisibility(2, "Message");
                break;
            case 2:
                currentFragment = new TestFragmentThree();
                updateMenuVisibility(2, "Notification");
                break;
            case 3:
                currentFragment = UserAccountFragment.Companion.newInstance();
                updateMenuVisibility(2, "Account and Settings");
                break;
            default:
                break;
        }

        // For position 0 or an unmatched position, currentFragment still holds the fragment stored
        // earlier, and that instance is committed again.
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
        }
    }

    // ====================== LOAD DATA ======================
    private void loadWarehouseData () {
        // On success the dashboard is built from the freshly parsed selection; on failure a
        // WarehouseDashboardFragment without arguments is placed only when the container is empty,
        // so a failed refresh keeps the current screen.
        fetchDashboardPicklist().addOnSuccessListener(new OnSuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (result != null) {
                    if (!getActivity().isFinishing() || !getActivity().isDestroyed()) {
                        showWarehouseFragment();
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception error) {
                if (!FragmentTransactions.hasFragment(getSupportFragmentManager(), R.id.container)){
                    currentFragment = new WarehouseDashboardFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment).commit();
                }
            }
        });
    }

    /**
     * Runs after a role change; when processMenusQuietly reports success the main intent starts
     * and this activity finishes, otherwise the screen stays as it is.
     */
    private void loadMenuConfig() {
        ApiClient.getRequest("init_data_menu.json", ApiClient.buildCommonParams(context), new LoadingResponseHandler((ViewContextCallbacks) context) {
            @Override
            public void onSuccess(int status, Header[] headers, byte[] response) {
                boolean parsed = ResponseParser.processMenusQuietly(WarehouseMainActivity.this.context, new String(response));
                if (parsed) {
                    Intent intent = IntentFactory.mainIntent(WarehouseMainActivity.this.context);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Returns the key unchanged, so the caption shows the literal text passed to
     * updateMenuVisibility, such as Account and Settings.
     */
    private String getCaptionText(String key) {
        return key;
    }

    // ====================== UI HELPERS ======================
    private void applyMenuBackground() {
        // The saved developer option defaults to Production; Development in any letter case
        // selects the developer background, every other value the normal one.
        String developerOption = PrefsHelper.getString(getActivity(), "basic.saved.developer.options", "Production");
        Drawable menuBackground = developerOption.equalsIgnoreCase("Development") ? getResources().getDrawable(R.drawable.item_radius_right_background_developer) : getResources().getDrawable(R.drawable.warehouse_menu_container);
        menuContainer.setBackground(menuBackground);
    }

    /**
     * Any mode other than 1 takes the caption branch, the only branch that reads captionKey.
     */
    private void updateMenuVisibility(int mode, String captionKey) {
        if (mode == 1) {
            captionContainer.setVisibility(View.GONE);
            logoContainer.setVisibility(View.VISIBLE);
            menuOptionContainer.setVisibility(View.VISIBLE);
        } else {
            logoContainer.setVisibility(View.GONE);
            captionContainer.setVisibility(View.VISIBLE);
            menuCaption.setText(getCaptionText(captionKey));
            menuOptionContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFilterApplied(String warehouseId, String periodId, ArrayList<String> workscopes, String warehouseName, String periodCaption) {
        Bundle args = new Bundle();
        args.putString(warehouseIdKey, warehouseId);
        args.putString(periodIdKey, periodId);
        args.putString(warehouseNameKey, warehouseName);
        args.putString(periodCaptionKey, periodCaption);
        args.putSerializable(workScopesMapKey, this.workscopes);
        args.putSerializable(workscopesIdKey, workscopes);

        Fragment fragment = new WarehouseDashboardFragment();
        fragment.setArguments(args);

        // commit() throws IllegalStateException if the activity state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onScroll(int dy) {

    }

    /**
     * Reloads the picklist before each opening so the dialog lists current data; a failed load
     * opens no dialog. The dialog reports back through the FilterListener cast of getContext().
     */
    public void showFilterDialog () {
        if (getActivity() == null)
            return;

        fetchDashboardPicklist().addOnSuccessListener(new OnSuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                WarehouseFilterDialog filterDialog =  new WarehouseFilterDialog((WarehouseFilterDialog.FilterListener)getContext());
                Bundle args = new Bundle();
                // A successful task always carries the non-null parsed response, so the arguments
                // are always filled.
                if (result != null) {
                    args.putString("type", "tablet");
                    args.putSerializable(hashmapWarehouseListKey, warehouses);
                    args.putSerializable(hashmapPeriodListKey,    periods);
                    args.putSerializable(hashmapWorkscopeListKey, workscopes);
                    args.putString(selectedWarehouseKey, selectedWarehouseId);
                    args.putString(selectedPeriodKey, selectedPeriodId);
                }

                FragmentManager manager = getSupportFragmentManager();
                filterDialog.setArguments(args);
                filterDialog.show(manager, "OKE");
            }
        });
    }

    /**
     * Each of warehouse and period falls back on its own: a selected id found in its map supplies
     * the id and name, otherwise the last filter values saved in preferences do. A flagged
     * warehouse W1 with selectedPeriodId still null gives warehouseId W1 with its name from
     * warehouseMap, and the period id from last_warehouse_filter_period_id.
     */
    void showWarehouseFragment() {
        currentFragment = new WarehouseDashboardFragment();
        Bundle args = new Bundle();

        if (selectedWarehouseId != null && warehouseMap.containsKey(selectedWarehouseId)) {
            args.putString(warehouseIdKey, selectedWarehouseId);
            args.putString(warehouseNameKey, warehouseMap.get(selectedWarehouseId).getName());
        } else {
            args.putString(warehouseIdKey, PrefsHelper.getString(getActivity(), "last_warehouse_filter_id", null));
            args.putString(warehouseNameKey, PrefsHelper.getString(getActivity(), "last_warehouse_workscope_name", null));
        }

        if (selectedPeriodId != null && periodMap.containsKey(selectedPeriodId)) {
            args.putString(periodIdKey, selectedPeriodId);
            args.putString(periodCaptionKey, periodMap.get(selectedPeriodId).getName());
        } else {
            args.putString(periodIdKey, PrefsHelper.getString(getActivity(), "last_warehouse_filter_period_id", null));
            args.putString(periodCaptionKey, PrefsHelper.getString(getActivity(), "last_warehouse_period_name", null));
        }

        args.putSerializable(workScopesMapKey, this.workscopes);

        ArrayList<String> workscopeIds = new ArrayList<>();
        // Workscope ids always come from preferences; a missing set leaves an empty list rather
        // than null.
        if (PrefsHelper.getStringSet(getActivity(), "last_warehouse_workscope_id", null) != null) {
            workscopeIds.addAll(PrefsHelper.getStringSet(getActivity(), "last_warehouse_workscope_id", null));
        }

        args.putSerializable(workscopesIdKey, workscopeIds);

        currentFragment.setArguments(args);
        FragmentManager manager = getSupportFragmentManager();

        // Leaves after the arguments are built if the state is already saved or the activity is
        // finishing, so no transaction runs then.
        if (manager.isStateSaved() || getActivity().isFinishing())
            return;

        // A dashboard already added is replaced, allowing state loss; otherwise showFragmentSafely
        // handles a filled container and addFragment an empty one.
        if (FragmentTransactions.isFragmentAddedByClass(getSupportFragmentManager(), WarehouseDashboardFragment.class)) {
            manager.beginTransaction().replace(R.id.container, currentFragment).commitAllowingStateLoss();
        } else {
            if (FragmentTransactions.hasFragment(getSupportFragmentManager(), R.id.container)) {
                FragmentTransactions.showFragmentSafely(getSupportFragmentManager(), currentFragment, R.id.container, false, false);
            } else {
                FragmentTransactions.addFragment(getSupportFragmentManager(), currentFragment, R.id.container, false);
            }
        }
    }

    @Override
    public void onTrigger(byte triggerCode) {
        switch (triggerCode) {
            case 5:
                showChangeRoleDialog(context, this::loadMenuConfig);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the four option buttons are ignored.
        int id = v.getId();

        if (id == R.id.warehouse_option_filter) {
            showFilterDialog();
        } else if (id == R.id.warehouse_option_change_role) {
            showChangeRoleDialog(context, this::loadMenuConfig);
        } else if (id == R.id.warehouse_option_refresh) {
            loadWarehouseData();
        } else if (id == R.id.warehouse_option_approval) {
            Intent intent = new Intent(getActivity(), ApprovalCenter.class);
            startActivity(intent);
        }
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        appBar          = findViewById(R.id.appbar);
        menuRecycler    = findViewById(R.id.warehouse_menu_container);
        toolbar         = findViewById(R.id.toolbar);
        filterButton    = findViewById(R.id.warehouse_option_filter);
        changeRoleButton = findViewById(R.id.warehouse_option_change_role);
        refreshButton   = findViewById(R.id.warehouse_option_refresh);

        logoContainer       = findViewById(R.id.app_logo_container);
        captionContainer    = findViewById(R.id.app_menu_caption);
        menuCaption         = findViewById(R.id.menu_caption);
        menuOptionContainer = findViewById(R.id.menu_option_container);
        menuContainer       = findViewById(R.id.linearLayout11);
        approvalButton      = findViewById(R.id.warehouse_option_approval);
        // Must be set before the layout manager, the adapter, the requests and
        // applyStatusBarColor2 use it.
        context = getContext();

        // The order of these four entries fixes the positions onMenuItemSelected switches on.
        menuModels.add(new WarehouseMenuModel(R.drawable.ic_home_doc_menu, "Home", "10"));
        menuModels.add(new WarehouseMenuModel(R.drawable.ic_message_doc_menu, "Message", "20"));
        menuModels.add(new WarehouseMenuModel(R.drawable.ic_notification_docs_menu, "Notif", "7"));
        menuModels.add(new WarehouseMenuModel(R.drawable.ic_more_docs_menu, "More", "6"));

        menuLayoutManager = new LinearLayoutManager(context);
        menuRecycler.setLayoutManager(menuLayoutManager);
        menuAdapter = new WarehouseMenuAdapter(menuModels, context);
        menuRecycler.setAdapter(menuAdapter);

        filterButton.setOnClickListener(this);
        changeRoleButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        approvalButton.setOnClickListener(this);

        loadWarehouseData();
        menuAdapter.setOnMenuClickListener((title, position) -> onMenuItemSelected(title, position));

        UiUtils.applyElevation(appBar, 0.0F);
        applyStatusBarColor2(ColorRes.grey_500);
        applyMenuBackground();
    }
}
