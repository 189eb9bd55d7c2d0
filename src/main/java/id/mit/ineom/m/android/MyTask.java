package id.mit.ineom.m.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.asset.form.PmTicketFragment;
import app.asset.form.TicketListFragment2;
import app.base2.BaseActivity;
import app.callbacks3.ExtendedSearchListener;
import app.form6.BaseFormField;
import app.form6.FileUploadField;
import app.ticket3.TicketActionMenu;
import app.ui4.TicketListAdapter;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

/**
 * The ticket task screen (activity_my_task: its toolbar, type tabs and list container) that the menus and the warehouse dashboard open, with
 * its title under "actionbar_title" and the ticket type under "ticket_type". It is the host its
 * ticket lists (PmTicketFragment, TicketListFragment2) name: one tab per type
 * (the given type only, else PM and RM), each list's pages asked from get_my_task_by_type.json
 * with the type numbers MyTaskFragment2 sends. In the lists' selection mode, follow-up and cancel
 * follow-up go for the selected tickets (TicketActionMenu), as the resource center's list does.
 */
public class MyTask extends BaseActivity implements ExtendedSearchListener {

    private static final String[] TYPES = {"PM", "RM"};

    private TabLayout tabs;
    private RealmHelper realmHelper;
    private Menu menu;
    private boolean menuVisible;
    private Fragment list;
    private String ticketType;
    private CharSequence title;
    private Drawable toolbarBackground;
    private int statusBarColor;
    private BaseFormField pendingUploader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_my_task);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        String title = getIntent().getStringExtra("actionbar_title");
        if (title != null) setTitle(title);
        toolbar.setNavigationOnClickListener(v -> finish());
        tabs = findViewById(ViewIds.tabs);

        String type = getIntent().getStringExtra("ticket_type");
        for (String t : type != null ? new String[]{type} : TYPES) {
            tabs.addTab(tabs.newTab().setText(t).setTag(t));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showList((String) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showList((String) tabs.getTabAt(0).getTag());
        this.title = getTitle();
        toolbarBackground = toolbar.getBackground();
        statusBarColor = getWindow().getStatusBarColor();
    }

    /** Puts the list of the ticket type in the fragment container and asks for its first page. */
    private void showList(String type) {
        ticketType = type;
        list = "PM".equals(type) ? PmTicketFragment.newInstance() : TicketListFragment2.newInstance();
        getSupportFragmentManager().beginTransaction().replace(ViewIds.fragment_container, list).commitNow();
        onSearchSubmitted(false, null, null);
    }

    /** A page of the shown type's tickets: after the ticket "data" when given, matching the text "s" when given. */
    @Override
    public void onSearchSubmitted(boolean setEditable, String s, String data) {
        final Fragment target = list;
        final boolean first = data == null;
        RequestParams params = ApiClient.buildCommonParams(this);
        switch (ticketType) {
            case "WM": params.put("type", 7); break;
            case "PM": params.put("type", 1); break;
            case "IM": params.put("type", 3); break;
            case "RM": params.put("type", 5); break;
            case "AM": params.put("type", 4); break;
            default: params.put("type", 0);
        }
        if (s != null) params.put("search", s);
        if (data != null) params.put("lastId", data);
        if (getWorkScope() != null) params.put("workscope", getWorkScope());
        ApiClient.getRequest("get_my_task_by_type.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject response = ResponseParser.parseJsonObject(new String(responseBody));
                JSONArray tickets = response == null ? null : response.optJSONArray("result");
                if (target instanceof PmTicketFragment) ((PmTicketFragment) target).addTickets(tickets, first);
                else ((TicketListFragment2) target).addTickets(tickets, first);
            }
        });
    }

    @Override
    public void onSearchToggled(boolean isEditable) {
    }

    /** Lists may ask for further pages. */
    @Override
    public boolean isMenuEnabled() {
        return true;
    }

    /** Whether the selection menu is shown (row taps then select instead of expanding). */
    @Override
    public boolean isMenuVisible() {
        return menuVisible;
    }

    @Override
    public void setMenuVisible(boolean isVisible) {
        menuVisible = isVisible;
    }

    @Override
    public BaseActivity getToolbarState() {
        return this;
    }

    /** The selection count the lists report while selecting. */
    @Override
    public void onMenuAction(String action) {
        setTitle(action);
    }

    /** Reloads the shown list from its first page. */
    @Override
    public void onMenuRefresh() {
        showList(ticketType);
    }

    @Override
    public Context getContext() {
        return this;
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

    /** The selection menu's follow-up and cancel follow-up, once confirmed. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == ViewIds.action_follow_up) {
            UiUtils.showResourceDialog(this, StringResourceIds.title_follow_up_confirmation_dialog,
                    StringResourceIds.message_tickets_follow_up_confirmation_dialog, StringResourceIds.alert_button_yes,
                    StringResourceIds.alert_button_no, (dialog, which) -> followUpSelected(false), null, null);
        } else if (id == ViewIds.action_cancel_follow_up) {
            UiUtils.showResourceDialog(this, StringResourceIds.title_cancel_follow_up_confirmation_dialog,
                    StringResourceIds.message_tickets_cancel_follow_up_confirmation_dialog, StringResourceIds.alert_button_yes,
                    StringResourceIds.alert_button_no, (dialog, which) -> followUpSelected(true), null, null);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One request for the selected tickets of the shown list; a follow-up only when each is the
     * user's. Once done the selection ends and the list loads again.
     */
    private void followUpSelected(boolean cancel) {
        ArrayList<Ticket> selected = list instanceof PmTicketFragment ? ((PmTicketFragment) list).getAdapterItems()
                : ((TicketListFragment2) list).getAdapterData();
        if (selected.isEmpty()) return;
        for (Ticket ticket : selected) {
            if (!cancel && !ticket.isAssignedToMe()) {
                UiUtils.showInfoMessage(this, "There is a ticket that has not been taken over");
                return;
            }
        }
        Ticket wipTicket = new Ticket();
        wipTicket.setType(ticketType);
        TicketActionMenu actionMenu = new TicketActionMenu(this, wipTicket, getRealmHelper());
        actionMenu.setCallback(new TicketListAdapter.ActionCallback() {
            @Override
            public void onActionDone(boolean refresh) {
                exitSelectionMode();
            }

            @Override
            public void onReloadRequested() {
                onMenuRefresh();
            }
        });
        actionMenu.setWorkScope(getWorkScope());
        if (cancel) actionMenu.startCancelFollowUp(selected);
        else actionMenu.startFollowUp(selected);
    }

    /** The toolbar, status bar, title and menu as before the selection; the list loads again. */
    private void exitSelectionMode() {
        findViewById(ViewIds.toolbar).setBackground(toolbarBackground);
        getWindow().setStatusBarColor(statusBarColor);
        setTitle(title);
        if (menu != null) menu.clear();
        menuVisible = false;
        onMenuRefresh();
    }

    /**
     * Trigger 4 with a form field (a claim form's file upload) opens a picker for openable local
     * content, as the resource center's list does; the pick comes back to that field.
     */
    @Override
    public void onTrigger(byte type, Object data) {
        if (type == 4 && data instanceof BaseFormField) {
            pendingUploader = (BaseFormField) data;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            if (data instanceof FileUploadField) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, ((FileUploadField) data).getMimeTypes());
            }
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            startActivityForResult(intent, 1);
        }
    }

    /** The picked file's path goes to the field that asked for it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && pendingUploader != null) {
            String path = FileUtils.getPath(this, data.getData());
            if (!TextUtils.isEmpty(path)) pendingUploader.setValue(path);
        }
    }

    /**
     * Shows the search-state panel while a list of this screen is filtered by key and value; its
     * cancel text hides the panel again.
     */
    public void showInfoPanel(String key, String value) {
        View searchState = findViewById(ViewIds.search_state);
        searchState.setContentDescription(key + ": " + value);
        searchState.setVisibility(View.VISIBLE);
        findViewById(ViewIds.cancel_search_state).setOnClickListener(v -> searchState.setVisibility(View.GONE));
    }
}
