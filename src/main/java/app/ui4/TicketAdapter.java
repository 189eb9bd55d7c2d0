/*
 * Adapts a list of Ticket objects to an animated expandable list. Each ticket is a group row, its
 * server-fetched detail is the child row, and one extra trailing group is a footer showing
 * fetching, end-of-list or failed state. Tapping a row body fetches detail on first open, caches
 * the filled view in the ticket's first detail holder and expands; tapping again collapses it. A
 * long press puts the host into selection mode, after which taps toggle selection and report the
 * running count to the host. The row's more button opens an action popup whose items are shown or
 * hidden by ticket type, status, offline records in Realm, claim codes and working-permit state;
 * the per-position progress bars that getGroupView stores are read back by the click and network
 * code, so a row must be bound before it is tapped.
 */
package app.ui4;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.content.res.ColorStateList;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.loopj.android.http.RequestParams;
import com.wang.avi.AVLoadingIndicatorView;

import cz.msebera.android.httpclient.Header;

import app.res.ColorRes;

import app.asset.form.PmTicketFragment;
import app.asset.form.TicketListFragment2;

import vellario.ui.PhotoSlotViews;

import app.base2.BaseActivity;
import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.db.BarcodeAllocation;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.MenuRes;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.RequiredFieldHelper;
import id.mit.ineom.m.android.util.AlertUtils;

import id.mit.ineom.android.obj.LoadingResponseHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.ticket3.TicketActionHandler;
import app.callbacks3.MenuHostCallbacks;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter is its own click and long-click listener for the footer, every group row and every
 * row's more button, so onClick tells them apart by identity with loadingView, by a PhotoSlotState
 * tag, or by the more-button id.
 */
public class TicketAdapter extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Used for inflation, resources, toasts and Realm lookup; when it is a MyTask, its own Realm
     * helper, menu and work scope take precedence over the host's.
     */
    private final BaseActivity activity;
    private final LayoutInflater inflater;
    /**
     * Owns selection mode: isMenuVisible says whether selection mode is on, onMenuAction receives
     * the selected count as text, and onMenuReady is called when the count falls to zero.
     */
    private final MenuHostCallbacks host;
    /**
     * Replaced by reference in setData, so the list the caller passes is the one read here; the
     * footer occupies the position equal to its size.
     */
    private ArrayList<Ticket> tickets = new ArrayList<>();
    private final String[] priorities =
            new String[]{"Critical", "High", "Normal", "Low"};
    /**
     * Row progress bar keyed by group position, put each time getGroupView binds a ticket row;
     * onClick, getRealChildView and loadDetail look it up by position, so a position that was
     * never bound has no entry.
     */
    private final SparseArray<ProgressBar> progressBars =
            new SparseArray<>();
    /**
     * Holder of the most recently bound row; as a field it is overwritten on every bind, so
     * outside getGroupView it points only at the last row drawn.
     */
    private PhotoSlotViews.PhotoSlotState viewHolder;
    /**
     * Ticket of the row currently being bound; the popup and detail code take their ticket from a
     * view tag or a position instead.
     */
    private Ticket currentTicket;
    /**
     * Running count kept by onClick in selection mode, adjusted from each ticket's flag before it
     * flips; it is not recomputed from tickets, so clearSelection leaves it as is and
     * resetSelectedCount or setSelectedCount must keep it in step.
     */
    private int selectedCount = 0;
    /**
     * Set by setData; while it is null, row taps and expansion handling are skipped and only the
     * more button still reacts.
     */
    private AnimatedExpandableListView listView;
    private final RealmHelper realmHelper;
    /**
     * Footer view, inflated once on the first draw of the trailing group and reused after; the
     * three show methods touch its widgets only once it exists.
     */
    private View loadingView;
    private ProgressBar progressBar;
    private RelativeLayout refreshButton;
    private TextView messageView1, messageView2;
    private View ornament1, ornament2;

    /**
     * Type code such as "PM", "RM", "IM", "CM", "AM" or "EATP"; it picks the popup menu resource
     * and which fragment the footer retry calls.
     */
    private final String ticketType;
    private final Toolbar toolbar;
    /**
     * Target of the footer retry: for "RM" it is cast to TicketListFragment2 and for "PM" to
     * PmTicketFragment, so it must be set with the matching type before a failed footer is tapped.
     */
    private Fragment fragment;

    /**
     * Compared with tickets.size() each time the footer is drawn; equal sizes latch endOfList to
     * true.
     */
    private int totalCount = 0;
    /**
     * Once latched true by the footer draw it stays true until setEndOfList(false) is called.
     */
    private boolean endOfList = false;
    /**
     * Overrides the end-of-list and fetching states: while true the footer shows the retry state,
     * and tapping it clears the flag and asks the fragment for the next page.
     */
    private boolean loadFailed = false;
    /**
     * Work scope from setWorkScope; getWorkScope prefers a MyTask activity's own scope over this
     * one.
     */
    private String workScope;

    /**
     * For a host that is not MyTask (the resource center and dashboard lists): the activity is the
     * host's toolbar activity and the Realm helper the host's.
     */
    public TicketAdapter(MenuHostCallbacks host, String ticketType) {
        // The host's toolbar state serves as the activity, so the other constructor's MyTask
        // checks apply to it too.
        this(host.getToolbarState(), host, ticketType);
    }

    /**
     * Wires the adapter to its activity and host; nothing is drawn until setData supplies tickets
     * and the list view.
     */
    public TicketAdapter(BaseActivity activity, MenuHostCallbacks host,
                         String ticketType) {
        this.host = host;
        this.inflater = LayoutInflater.from(activity);
        this.ticketType = ticketType;
        this.activity = activity;
        // A MyTask activity supplies its own Realm helper; any other activity falls back to the
        // host's, and every offline and barcode query in the popup uses the helper chosen here.
        this.realmHelper = activity instanceof MyTask ? ((MyTask) activity).getRealmHelper() : host.getRealmHelper();
        // Null when the activity has no view with this id; onLongClick checks it before
        // recolouring the toolbar.
        this.toolbar = activity.findViewById(ViewIds.toolbar);
    }

    /**
     * Builds and shows the action popup for the ticket tagged on the more button v; the
     * TicketActionHandler made here handles the item clicks, so this method only decides
     * visibility. Visibility is set in successive passes, each later block overriding earlier
     * ones, so moving a block changes which rule wins.
     */
    private void showPopupMenu(View v) {
        Ticket currentTicketT = null;
        // The tag is the Ticket that getGroupView set on bodyLayout.
        if (v.getTag() != null) {
            currentTicketT = (Ticket) v.getTag();
        }

        final PopupMenu popup = new PopupMenu(activity, v);
        final MenuInflater menuInflater = popup.getMenuInflater();
        final TicketActionHandler actionHandler = new TicketActionHandler(
                activity,currentTicketT);
        actionHandler.setHost(host);
        // Scope precedence: the adapter's scope (MyTask's first, then setWorkScope's), otherwise
        // the ticket's config group code, otherwise none is set on the handler.
        if (getWorkScope() != null)
            actionHandler.setWorkScope(getWorkScope());
        else if (currentTicketT != null &&
                currentTicketT.getConfigGroupCode() != null)
            actionHandler.setWorkScope(
                    currentTicketT.getConfigGroupCode());
        // A multi-site ticket that is neither a redispatch nor view-only skips the menu and goes
        // straight to its related tickets; the popup built above is never shown in that case.
        if(currentTicketT.isMultipleSite() &&
                !currentTicketT.getTicketRedispatch() &&
                !currentTicketT.getTicketViewOnly()) {
            actionHandler.openRelatedTickets();
            return;
        }
        // Registered before items are inflated; the handler receives whichever visible item is
        // tapped.
        popup.setOnMenuItemClickListener(actionHandler);

        // Cleared so only the items of the one menu resource inflated below appear.
        popup.getMenu().clear();
        if (ticketType != null) {
            switch (ticketType) {
                // PM and RM share one menu resource and the whole chain of visibility rules down
                // to the break.
                case "PM":
                case "RM": {

                    // Stays 0 only when both a SiteMaintenanceOfflineData and a TicketOfflineData
                    // row exist for this ticket id; if either lookup finds nothing it becomes 1.
                    // The id string is parsed as an int for both queries, so a non-numeric id
                    // throws NumberFormatException here.
                    int visibleOffline = 0;
                    final SiteMaintenanceOfflineData offlineData =
                            realmHelper.getRealm().where(
                                    SiteMaintenanceOfflineData.class)
                                    .equalTo("ticketId",
                                            Integer.parseInt(
                                                    currentTicketT.getId()))
                                    .findFirst();
                    if (offlineData == null)
                        visibleOffline = 1;

                    final TicketOfflineData offlineTicket =
                            realmHelper.getRealm().where(
                                    TicketOfflineData.class)
                                    .equalTo("ticketId",
                                            Integer.parseInt(
                                                    currentTicketT.getId()))
                                    .findFirst();
                    if (offlineTicket == null)
                        visibleOffline = 1;


                    menuInflater.inflate(MenuRes
                                    .activity_my_task_popup_default_rm,
                            popup.getMenu());
                    // Both offline records present: follow-up and both take-over entries are
                    // hidden, while cancel-follow-up and add-open-form are shown.
                    if (visibleOffline == 0) {
                        popup.getMenu().findItem(
                                ViewIds.action_follow_up)
                                .setVisible(false);
                        popup.getMenu().findItem(
                                ViewIds.action_take_over)
                                .setVisible(false);
                        popup.getMenu().findItem(
                                ViewIds.action_followup_take_over)
                                .setVisible(false);
                        popup.getMenu().findItem(
                                ViewIds.action_cancel_follow_up)
                                .setVisible(true);
                        popup.getMenu().findItem(
                                ViewIds.action_add_open_form)
                                .setVisible(true);
                        // Pending is offered only for an IN PROGRESS ticket whose support group
                        // value is 2; other cases keep the resource default.
                        if ("IN PROGRESS".equalsIgnoreCase(
                                currentTicketT.getStatus())
                                && 2 == currentTicketT
                                .getTechnicalSupportGroup()) {
                            popup.getMenu().findItem(
                                    ViewIds.action_pending)
                                    .setVisible(true);
                        }
                        // Remove-offline is shown for NEW or ASSIGNED status only, though the
                        // barcode block further down can override it for assigned offline PM
                        // tickets.
                        popup.getMenu().findItem(
                                ViewIds.action_remove_offline)
                                .setVisible("NEW".equalsIgnoreCase(
                                        currentTicketT.getStatus()) ||
                                        "ASSIGNED".equalsIgnoreCase(
                                                currentTicketT.getStatus()));
                    } else {
                        //No offline ticket data

                        if (!currentTicketT.isAssignedToMe() &&
                                !currentTicketT.isCollaboration()) {
                            // Reached for a ticket neither assigned to me nor a collaboration: a
                            // PENDING ticket in support group 2 offers plain follow-up, any other
                            // offers only the combined follow-up-and-take-over entry.
                            if ("PENDING".equalsIgnoreCase(
                                    currentTicketT.getStatus()) && 2 ==
                                    currentTicketT.getTechnicalSupportGroup()) {
                                popup.getMenu().findItem(
                                        ViewIds.action_take_over)
                                        .setVisible(false);
                                popup.getMenu().findItem(
                                        ViewIds.action_follow_up)
                                        .setVisible(true);
                            } else {
                                popup.getMenu().findItem(
                                        ViewIds.action_take_over)
                                        .setVisible(false);
                                popup.getMenu().findItem(
                                        ViewIds.action_follow_up)
                                        .setVisible(false);
                                popup.getMenu().findItem(
                                        ViewIds.action_followup_take_over)
                                        .setVisible(true);
                            }
                        }
                        else {
                            // Assigned to me or a collaboration: only plain follow-up is offered,
                            // never a take-over.
                            popup.getMenu().findItem(
                                    ViewIds.action_followup_take_over)
                                    .setVisible(false);
                            popup.getMenu().findItem(
                                    ViewIds.action_follow_up)
                                    .setVisible(true);
                            popup.getMenu().findItem(
                                    ViewIds.action_take_over)
                                    .setVisible(false);
                        }

                        // Without both offline records there is no follow-up to cancel and no form
                        // to add.
                        popup.getMenu().findItem(
                                ViewIds.action_cancel_follow_up)
                                .setVisible(false);
                        popup.getMenu().findItem(
                                ViewIds.action_add_open_form)
                                .setVisible(false);
                    }

                    // && binds tighter than ||, so this reads (minimum date set and checkMinDate
                    // false) or (valid-until set and checkValidDate false); either case hides
                    // add-form, follow-up and pending. Example: valid-until set and checkValidDate
                    // false hides all three whatever the minimum date.
                    if (currentTicketT.getTicketMinimumDate() != null &&
                            !currentTicketT.checkMinDate() ||
                            currentTicketT.getTicketValidUntil() != null &&
                                    !currentTicketT.checkValidDate()) {
                        popup.getMenu().findItem(
                                ViewIds.action_add_open_form)
                                .setVisible(false);
                        popup.getMenu().findItem(
                                ViewIds.action_follow_up)
                                .setVisible(false);
                        popup.getMenu().findItem(
                                ViewIds.action_pending)
                                .setVisible(false);
                    }
                    // Inside this case ticketType is PM or RM, so every PM/RM popup relabels the
                    // cancel entry "Request Cancel" and shows it before the status check below.
                    if(ticketType.equals("PM") || ticketType.equals("RM")){
                        popup.getMenu().findItem(ViewIds.action_cancel_ticket).setTitle("Request Cancel");
                        popup.getMenu().findItem(ViewIds.action_cancel_ticket).setVisible(true);
                        // getStatus must not be null here; a SUBMITTED ticket trades follow-up and
                        // cancel for reopen.
                        if(currentTicketT.getStatus().equalsIgnoreCase("SUBMITTED")) {
                            popup.getMenu().findItem(ViewIds.action_follow_up).setVisible(false);
                            popup.getMenu().findItem(ViewIds.action_cancel_ticket).setVisible(false);
                            popup.getMenu().findItem(ViewIds.action_ticket_reopen).setVisible(true);
                        }
                    }
                    // Lightning claims: take-over is hidden in the four early claim codes listed,
                    // update-claim-info appears only at 1-WAITING_FMC_CLAIMINFO, and the
                    // replacement form only at 21-UNDER_CLAIMSETTLEMENT_FMC. Example: code
                    // "2-CLAIMINFO_COMPLETED" hides take-over and shows neither claim entry.
                    if ("11-LIGHTNINGCLAIM".equals(currentTicketT.getSubType())) {
                        List<String> claimStatus = Arrays.asList("0-NEW", "1-WAITING_FMC_CLAIMINFO"
                                , "2-CLAIMINFO_COMPLETED", "3-WAITING_RTPO_APPROVAL");
                        if (claimStatus.contains(currentTicketT.getLightningClaimStatusCode())) {
                            popup.getMenu().findItem(ViewIds.action_take_over).setVisible(false);
                        }

                        boolean updateClaimInfo = "1-WAITING_FMC_CLAIMINFO"
                                .equalsIgnoreCase(currentTicketT.getLightningClaimStatusCode());
                        popup.getMenu().findItem(ViewIds.action_update_claim_info)
                                .setVisible(updateClaimInfo);

                        boolean openReplacementForm = "21-UNDER_CLAIMSETTLEMENT_FMC"
                                .equalsIgnoreCase(currentTicketT.getLightningClaimStatusCode());
                        popup.getMenu().findItem(ViewIds.action_open_replacement_form)
                                .setVisible(openReplacementForm);
                    } else {
                        // Any other subtype never offers the replacement form.
                        popup.getMenu().findItem(ViewIds.action_open_replacement_form)
                                .setVisible(false);
                    }
                    // For 4-MBP this re-applies the same label already set for all PM/RM tickets.
                    if ("4-MBP".equals(currentTicketT.getSubType())) {
                        popup.getMenu().findItem(ViewIds.action_cancel_ticket).setTitle("Request Cancel");
                    } else if ("7-TECHNICALSUPPORT".equals(currentTicketT.getSubType())
                            && currentTicketT.isTechnicalSupportAutoClosed()) {
                        // show overtime menu if current time is past the auto close time,
                        // hide overtime menu if current time is past the max overtime request time
                        if (System.currentTimeMillis() > currentTicketT.getTechnicalSupportAutoCloseTime() * 1000L) {
                            // Past auto-close time, with the stored seconds multiplied by 1000L to
                            // match the millisecond clock (1,700,000,000 s becomes
                            // 1,700,000,000,000 ms, computed in long so it cannot overflow int),
                            // work entries give way to the overtime request.
                            popup.getMenu().findItem(ViewIds.action_follow_up).setVisible(false);
                            popup.getMenu().findItem(ViewIds.action_take_over).setVisible(false);
                            popup.getMenu().findItem(ViewIds.action_request_overtime).setVisible(true);
                        }
                        // Runs after the auto-close check, so once the max overtime request time
                        // has also passed, the overtime entry it just showed is hidden again along
                        // with follow-up and take-over.
                        if (System.currentTimeMillis() > currentTicketT.getTechnicalSupportMaxOvertimeRequest() * 1000L) {
                            popup.getMenu().findItem(ViewIds.action_follow_up).setVisible(false);
                            popup.getMenu().findItem(ViewIds.action_take_over).setVisible(false);
                            popup.getMenu().findItem(ViewIds.action_request_overtime).setVisible(false);
                        }
                    }

                    // working permit menu items
                    if (currentTicketT.isAssignedToMe() && currentTicketT.isWorkingPermitRequired()) {
                        // No permit yet: only request-permit is offered, and follow-up and
                        // add-form stay hidden until a permit exists.
                        if (currentTicketT.getWorkingPermitStatus() == null) {
                            popup.getMenu().findItem(ViewIds.action_request_permit).setVisible(true);
                            popup.getMenu().findItem(ViewIds.action_extend_permit).setVisible(false);
                            popup.getMenu().findItem(ViewIds.action_cancel_permit).setVisible(false);
                            popup.getMenu().findItem(ViewIds.action_permit_detail).setVisible(false);
                            popup.getMenu().findItem(ViewIds.action_follow_up).setVisible(false);
                            popup.getMenu().findItem(ViewIds.action_add_open_form).setVisible(false);

                        } else {
                            // A permit exists: its detail is always offered, while extend and
                            // cancel are offered only while the ticket is not SUBMITTED.
                            boolean notSubmitted = !currentTicketT.getStatus().equalsIgnoreCase("SUBMITTED");
                            popup.getMenu().findItem(ViewIds.action_extend_permit).setVisible(notSubmitted);
                            popup.getMenu().findItem(ViewIds.action_cancel_permit).setVisible(notSubmitted);
                            popup.getMenu().findItem(ViewIds.action_request_permit).setVisible(false);
                            popup.getMenu().findItem(ViewIds.action_permit_detail).setVisible(true);
                        }
                    }

                    // For assigned, offline-enabled PM tickets the count of unused
                    // BarcodeAllocation rows decides: with both offline records present, zero
                    // unused shows request-offline and one or more shows remove-offline; with
                    // either record missing both are hidden. Example: records present and 3 unused
                    // barcodes gives valueA false, valueB true. This overrides the NEW/ASSIGNED
                    // rule above.
                    if(currentTicketT.isAssignedToMe() && AlertUtils.isOfflineEnabled(currentTicketT) &&
                            "PM".equals(currentTicketT.getType())){
                        final long barcode = realmHelper.getRealm().where(BarcodeAllocation.class)
                                .equalTo("ticketId", currentTicketT.getIdAsInt())
                                .equalTo("used", false).count();
                        boolean valueA = visibleOffline == 0 && barcode == 0;
                        boolean valueB = visibleOffline == 0 && barcode > 0;
                        popup.getMenu().findItem(ViewIds.action_request_offline).setVisible(valueA);
                        popup.getMenu().findItem(ViewIds.action_remove_offline).setVisible(valueB);
                    }
                    // Multi-site tickets reaching here are redispatch or view-only ones, since the
                    // others returned early; they get the related-ticket entry and lose both
                    // follow-up entries.
                    if(currentTicketT.isMultipleSite()){
                        popup.getMenu().findItem(ViewIds.action_open_related_ticket).setVisible(true);
                        popup.getMenu().findItem(ViewIds.action_follow_up).setVisible(false);
                        popup.getMenu().findItem(ViewIds.action_followup_take_over).setVisible(false);
                    }
                    // Placed after the multi-site block so view-only hides the related-ticket
                    // entry it may have shown, leaving only history, result and send-to-mail among
                    // these.
                    if(currentTicketT.getTicketViewOnly()){
                        popup.getMenu().findItem(ViewIds.action_open_related_ticket).setVisible(false);
                        popup.getMenu().findItem(ViewIds.action_follow_up).setVisible(false);
                        popup.getMenu().findItem(ViewIds.action_followup_take_over).setVisible(false);
                        popup.getMenu().findItem(ViewIds.action_ticket_timeline).setVisible(false);
                        popup.getMenu().findItem(ViewIds.action_print_barcode).setVisible(false);
                        popup.getMenu().findItem(ViewIds.action_task_history).setVisible(true);
                        popup.getMenu().findItem(ViewIds.action_view_result).setVisible(true);
                        popup.getMenu().findItem(ViewIds.action_send_to_mail).setVisible(true);
                    }
                    // Set last in the PM/RM branch, so no other rule changes the redispatch entry.
                    popup.getMenu().findItem(ViewIds.action_ts_redispatch).setVisible(currentTicketT.getTicketRedispatch());

                    break;
                }

                // IM picks its menu resource by assignment alone and applies no further visibility
                // rules.
                case "IM":
                    if (currentTicketT.isAssignedToMe()) {
                        menuInflater.inflate(MenuRes
                                .activity_my_task_popup_assign_im, popup.getMenu());
                    }
                    else {
                        menuInflater.inflate(MenuRes
                                .activity_my_task_popup_default_im, popup.getMenu());
                    }
                    break;

                case "CM":
                    // CM always uses the minimal menu as inflated.
                    menuInflater.inflate(MenuRes
                            .activity_my_task_popup_minimal, popup.getMenu());
                    break;


                case "AM":
                    // getSubType must not be null for AM tickets; only the 4-PCHECK subtype gets
                    // offline handling.
                    if (!currentTicketT.getSubType().equals("4-PCHECK")) {
                        menuInflater.inflate(MenuRes
                                        .activity_my_task_popup_default_am,
                                popup.getMenu());
                    }
                    else {
                        // True when no TicketOfflineData row exists, the opposite sense of the
                        // PM/RM visibleOffline int; only this one record is checked, not site
                        // maintenance data.
                        boolean visibleOffline = realmHelper.getRealm()
                                .where(TicketOfflineData.class)
                                .equalTo("ticketId", Integer.parseInt(currentTicketT.getId()))
                                .findFirst() == null;
                        if (currentTicketT.isAssignedToMe()) {
                            menuInflater.inflate(MenuRes
                                    .activity_my_task_popup_assign_am, popup.getMenu());
                            // Exactly one of request-offline and remove-offline is shown,
                            // depending on whether the ticket already has offline data.
                            if (visibleOffline) {
                                popup.getMenu().findItem(ViewIds.action_request_offline).setVisible(true);
                                popup.getMenu().findItem(ViewIds.action_remove_offline).setVisible(false);
                            } else {
                                popup.getMenu().findItem(ViewIds.action_request_offline).setVisible(false);
                                popup.getMenu().findItem(ViewIds.action_remove_offline).setVisible(true);
                            }

                        }
                        else {
                            menuInflater.inflate(MenuRes
                                    .activity_my_task_popup_default_am, popup.getMenu());
                        }
                    }
                    break;

                case "EATP":
                    menuInflater.inflate(MenuRes.activity_my_task_popup_eatp, popup.getMenu());
                    break;

                // Any other type, like a null ticketType which skips the switch, shows the popup
                // with nothing inflated into it.
                default:
                    break;
            }
        }
        popup.show();

    }


    /**
     * Formats a distance in metres: zero or negative clears the text, above 1000 it is divided by
     * 1000 and shown as km, otherwise as m, both to two decimals via DeviceUtils. Example: 2500
     * becomes formatDecimal(2.5, 2) + " km"; exactly 1000 stays in metres.
     */
    private void showDistance(TextView textView, float dist) {
        if (dist <= 0)
            textView.setText("");
        else {
            if (dist > 1000.0f)
                textView.setText(DeviceUtils.formatDecimal(dist / 1000f, 2) + " km");
            else
                textView.setText(DeviceUtils.formatDecimal(dist,2) + " m");
        }
    }


    /**
     * The three footer states each set the same widgets (spinner, retry button, two messages,
     * footer and ornaments) to a fixed combination; every one notifies the list even if the footer
     * is not inflated yet, so its next draw picks the state from the flags.
     */
    public void showEndOfList() {
        if (loadingView != null) {
            // End state: no spinner and no retry, with both ornaments framing the message.
            progressBar.setVisibility(View.GONE);
            refreshButton.setVisibility(View.GONE);
            messageView1.setText("End of List");
            messageView2.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            ornament1.setVisibility(View.VISIBLE);
            ornament2.setVisibility(View.VISIBLE);
        }
        this.notifyDataSetChanged();
    }

    public void showFetching() {
        if (loadingView != null) {
            // Fetching state: spinner only, with ornaments hidden.
            progressBar.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.GONE);
            messageView1.setText("Fetching data...");
            messageView2.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            ornament1.setVisibility(View.GONE);
            ornament2.setVisibility(View.GONE);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Failed state: the retry button and second message appear; the retry itself happens in
     * onClick when the footer view is tapped.
     */
    public void showFetchFailed() {
        Log.d("TicketListAdapter", "onMessageLoadFailed");
        if (loadingView != null) {
            progressBar.setVisibility(View.GONE);
            refreshButton.setVisibility(View.VISIBLE);
            messageView1.setText("Fetching failed");
            messageView2.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            ornament1.setVisibility(View.GONE);
            ornament2.setVisibility(View.GONE);
        }
        this.notifyDataSetChanged();
    }

    /** The number of selected tickets the selection toolbar counts from. */
    public void setSelectedCount(int selectedCount) {
        // Not checked against the tickets' flags; the caller must pass the count that matches
        // them.
        this.selectedCount = selectedCount;
    }

    /**
     * Resets only the counter; ticket flags are cleared separately by clearSelection.
     */
    public void resetSelectedCount() {
        this.selectedCount = 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are bare child positions, and group ids bare group positions.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Returns the view cached in the ticket's detail holder, or inflates an empty child layout
     * when none was fetched, and hides the group's progress bar as the child is shown. It relies
     * on progressBars already holding an entry for this group.
     */
    @Override
    public View getRealChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View hView,
                                 ViewGroup parent) {
        Ticket.TicketDetailHolder holder =
                tickets.get(groupPosition).getDetails().get(childPosition);
        hView = holder.getView() != null ? holder.getView() :
                inflater.inflate(LayoutIds.activity_my_task_ticket_item_child, null);
        progressBars.get(groupPosition).setVisibility(View.GONE);
        return hView;
    }

    @Override
    public int getGroupCount() {
        // One group more than there are tickets: the last position is the footer, and getGroup
        // must not be called for it because it indexes tickets directly.
        return tickets.size() + 1;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // The footer position has no children.
        if (groupPosition < tickets.size()) {
            return tickets.get(groupPosition).getDetails().size();
        }
        else {
            return 0;
        }
    }

    @Override
    public Ticket.TicketDetailHolder getChild(int groupPosition,
                                              int childPosition) {
        return tickets.get(groupPosition).getDetails().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Ticket getGroup(int groupPosition) {
        return tickets.get(groupPosition);
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View hView, ViewGroup parent) {
        // Footer branch: its widgets are looked up once and kept in fields for the show methods.
        if (groupPosition == tickets.size()) {
            if (loadingView == null) {
                loadingView = inflater.inflate(LayoutIds.loading_layout_item, parent,
                        false);
                progressBar = loadingView.findViewById(ViewIds.progress);
                refreshButton = loadingView.findViewById(ViewIds.btn_refresh);
                messageView1 = loadingView.findViewById(ViewIds.tv_message1);
                messageView2 = loadingView.findViewById(ViewIds.tv_message2);
                ornament1 = loadingView.findViewById(ViewIds.ornament1);
                ornament2 = loadingView.findViewById(ViewIds.ornament2);
            }

            // Example: totalCount 40 with 40 tickets loaded latches end-of-list; with the initial
            // totalCount 0 an empty list also matches, so it shows End of List until setTotalCount
            // is called.
            if (totalCount == tickets.size()) {
                endOfList = true;
            }

            // A load failure takes priority over both fetching and end-of-list.
            if(!loadFailed){
                if (!endOfList) {
                    showFetching();
                } else {
                    showEndOfList();
                }
            }else{
                showFetchFailed();
            }

            // onClick recognises the footer by identity with loadingView, not by tag, since the
            // footer has no tag.
            loadingView.setOnClickListener(this);
            return loadingView;
        }

        currentTicket = getGroup(groupPosition);

        // A view without a holder tag, such as the footer being recycled, is inflated fresh from a
        // layout chosen by whether the activity is a MyTask.
        if (hView == null || hView.getTag() == null) {

            if (activity instanceof MyTask) {
                hView =
                        inflater.inflate(LayoutIds.activity_my_task_rm_ticket_item,
                                parent, false);
            }
            else {
                hView =
                        inflater.inflate(LayoutIds.activity_dashboard_ticket_item,
                                parent, false);
            }

            // PhotoSlotState is an inner class, so each holder is created through a new
            // PhotoSlotViews instance.
            viewHolder = new PhotoSlotViews().new PhotoSlotState();
            // Holder fields map to row widgets by the view id on the right, not by their names;
            // for example spinnerOne and spinnerRowOne are the assigned-to-me indicator and icon,
            // frameThree the working-permit block, overlayLayout the key-return info.
            viewHolder.topLayout = hView.findViewById(ViewIds.activity_my_task_base_linear_layout);
            viewHolder.bodyLayout =
                    hView.findViewById(ViewIds.activity_my_task_parent_more_btn);
            viewHolder.titleText =
                    hView.findViewById(ViewIds.activity_my_task_parent_name);
            viewHolder.subtitleText =
                    hView.findViewById(ViewIds.activity_my_task_parent_ticket_id);
            viewHolder.captionText =
                    hView.findViewById(ViewIds.activity_my_task_parent_status);
            viewHolder.descText =
                    hView.findViewById(ViewIds.activity_my_task_parent_site);
            viewHolder.valueText =
                    hView.findViewById(ViewIds.activity_my_task_parent_notification_text);
            viewHolder.contentLayout =
                    hView.findViewById(ViewIds.activity_my_task_parent_site_class);
            viewHolder.valueTextThree =
                    hView.findViewById(ViewIds.activity_my_task_parent_site_class_text);
            viewHolder.valueTextFour =
                    hView.findViewById(ViewIds.activity_my_task_parent_summary_text);
            viewHolder.valueTextFive =
                    hView.findViewById(ViewIds.activity_my_task_parent_additional_text);
            viewHolder.spinnerRowOne = hView.findViewById(ViewIds.to_me_icon);
            viewHolder.spinnerRowTwo = hView.findViewById(ViewIds.colaboration_icon);
            viewHolder.spinnerRowThree = hView.findViewById(ViewIds.tt_status_icon);

            viewHolder.spinnerOne =
                    hView.findViewById(ViewIds.to_me_indicator);
            viewHolder.spinnerTwo =
                    hView.findViewById(ViewIds.colaboration_indicator);
            viewHolder.spinnerThree =
                    hView.findViewById(ViewIds.tt_status_indicator);
            viewHolder.rightIcon =
                    hView.findViewById(ViewIds.activity_my_task_indicator_corner);
            viewHolder.avatarImage =
                    hView.findViewById(ViewIds.activity_my_task_image_selected_indicator);
            viewHolder.leftIcon =
                    hView.findViewById(ViewIds.tt_status_icon_image);
            viewHolder.actionLayout = hView.findViewById(ViewIds.activity_my_task_parent_status_container);
            viewHolder.progressFrame = hView.findViewById(ViewIds.offline_container);
            viewHolder.progressBar =
                    hView.findViewById(ViewIds.loading_layout);

            viewHolder.extraRowThree =
                    hView.findViewById(ViewIds.activity_my_task_parent_primary);
            viewHolder.extraRowFour =
                    hView.findViewById(ViewIds.activity_my_task_parent_incident);
            viewHolder.detailText =
                    hView.findViewById(ViewIds.activity_my_task_parent_incident_text);
            viewHolder.progressRow =
                    hView.findViewById(ViewIds.activity_my_task_parent_notification);
            viewHolder.nameRow =
                    hView.findViewById(ViewIds.activity_site_maintenance_parent_site_distance_container);
            viewHolder.emptyText =
                    hView.findViewById(ViewIds.activity_site_maintenance_parent_site_jarak);
            viewHolder.dateRow =
                    hView.findViewById(ViewIds.date_container);
            viewHolder.addressRow =
                    hView.findViewById(ViewIds.activity_site_maintenance_parent_site_date_container);
            viewHolder.nameText =
                    hView.findViewById(ViewIds.activity_site_maintenance_parent_site_desc_date);
            viewHolder.phoneRow =
                    hView.findViewById(ViewIds.activity_site_maintenance_parent_site_valid_until_container);
            viewHolder.dateText =
                    hView.findViewById(ViewIds.activity_site_maintenance_parent_valid_until);
            viewHolder.emailRow =
                    hView.findViewById(ViewIds.activity_site_maintenance_parent_site_last_maintenance_container);
            viewHolder.addressText =
                    hView.findViewById(ViewIds.textview_date_last_maintenance);
            viewHolder.companyRow =
                    hView.findViewById(ViewIds.activity_site_maintenance_type);
            viewHolder.phoneText =
                    hView.findViewById(ViewIds.activity_site_maintenance_site_type_text);
            viewHolder.extraRowOne =
                    hView.findViewById(ViewIds.activity_genset_maintenance_type);
            viewHolder.emailText =
                    hView.findViewById(ViewIds.activity_site_maintenance_genset_type_text);
            viewHolder.extraRowTwo =
                    hView.findViewById(ViewIds.corrective_maintenance_date_container);
            viewHolder.companyText =
                    hView.findViewById(ViewIds.corrective_maintenance_date);

            viewHolder.frameOne = hView.findViewById(ViewIds.tt_status_container);
            viewHolder.frameTwo =  hView.findViewById(ViewIds.to_me_container);

            viewHolder.frameThree = hView.findViewById(ViewIds.working_permit_container);
            viewHolder.loadingIndicator = hView.findViewById(ViewIds.working_permit_status_indicator);
            viewHolder.footerLayout = hView.findViewById(ViewIds.working_permit_status_icon);
            viewHolder.iconImage = hView.findViewById(ViewIds.working_permit_status_icon_image);
            viewHolder.badgeText = hView.findViewById(ViewIds.working_permit_status_text);

            viewHolder.overlayLayout = hView.findViewById(ViewIds.key_return_info);
            viewHolder.arrowImage = hView.findViewById(ViewIds.additional_info_icon);
            viewHolder.hintText = hView.findViewById(ViewIds.additional_info_title);
            viewHolder.summaryText = hView.findViewById(ViewIds.important_notification_message);

            // Tagging the view lets the next recycle of this view take the else branch and reuse
            // the lookups.
            hView.setTag(viewHolder);
        } else {
            viewHolder = (PhotoSlotViews.PhotoSlotState) hView.getTag();
        }

        // Reset on every bind because only the key-return approval status below turns it back on.
        viewHolder.overlayLayout.setVisibility(View.GONE);

        // Offline tickets show the offline marker; when isValid is false its indicator and icon
        // are switched to grey, which nothing in this method switches back.
        if (currentTicket.isTicketOffline()) {
            viewHolder.progressFrame.setVisibility(View.VISIBLE);
            if (!currentTicket.isValid()) {
                AVLoadingIndicatorView offlineIndicator =
                        hView.findViewById(ViewIds.offline_indicator);
                LinearLayout offlineIcon =
                        hView.findViewById(ViewIds.offline_icon);
                offlineIndicator.setIndicatorColor(
                        activity.getResources().getColor(
                                ColorRes.grey_700));
                offlineIcon.setBackground(activity.getResources().
                        getDrawable(DrawableResources.notification_item_circle_grey_default_color));
            }
        }
        else {
            viewHolder.progressFrame.setVisibility(View.GONE);
        }

        // The index links the holder back to its group position; onClick reads it to find the
        // ticket and its progress bar.
        viewHolder.setIndex(groupPosition);
        viewHolder.setLabel(currentTicket.getId());

        // MyTask rows use ripple backgrounds that differ when selected; other rows keep the same
        // grey background, and only the check image and loading flag mark selection.
        if (activity instanceof MyTask) {
            if (currentTicket.isSelected()) {
                viewHolder.topLayout.setBackgroundResource(DrawableResources.ripple_layout_grey_ori);
                viewHolder.avatarImage.setVisibility(View.VISIBLE);
                viewHolder.setLoading(true);
            }
            else {
                viewHolder.topLayout.setBackgroundResource(DrawableResources.ripple_list);
                viewHolder.avatarImage.setVisibility(View.GONE);
                viewHolder.setLoading(false);
            }
        }
        else {
            if (currentTicket.isSelected()) {
                viewHolder.topLayout.setBackgroundResource(DrawableResources.notification_task_imf_grey);
                viewHolder.avatarImage.setVisibility(View.VISIBLE);
                viewHolder.setLoading(true);
            }
            else {
                viewHolder.topLayout.setBackgroundResource(DrawableResources.notification_task_imf_grey);
                viewHolder.avatarImage.setVisibility(View.GONE);
                viewHolder.setLoading(false);
            }
        }

        // Only the indicator and icon change with assignment; the title is visible either way and
        // the corner icon hidden.
        if (currentTicket.isAssignedToMe()) {
            viewHolder.spinnerOne.setVisibility(View.VISIBLE);
            viewHolder.spinnerRowOne.setBackgroundResource(DrawableResources.notification_item_circle_green);
            viewHolder.titleText.setVisibility(View.VISIBLE);
            viewHolder.rightIcon.setVisibility(View.GONE);
        }
        else {
            viewHolder.spinnerOne.setVisibility(View.GONE);
            viewHolder.spinnerRowOne.setBackgroundResource(DrawableResources.notification_item_circle_with_border_disabled);
            viewHolder.titleText.setVisibility(View.VISIBLE);
            viewHolder.rightIcon.setVisibility(View.GONE);
        }
        if (currentTicket.isCollaboration()) {
            viewHolder.spinnerTwo.setVisibility(View.VISIBLE);
            viewHolder.spinnerRowTwo.setBackgroundResource(DrawableResources.notification_item_circle_green);
        }
        else {
            viewHolder.spinnerTwo.setVisibility(View.GONE);
            viewHolder.spinnerRowTwo.setBackgroundResource(DrawableResources.notification_item_circle_with_border_disabled);
        }
        // A null or empty assignee shows "Not Available".
        if (currentTicket.getAssignee() != null &&
                !currentTicket.getAssignee().isEmpty()) {
            viewHolder.titleText.setText(currentTicket.getAssignee());
        }
        else {
            viewHolder.titleText.setText("Not Available");
        }


        // The more button carries the Ticket as its tag, which showPopupMenu reads back; its click
        // is handled by id in onClick.
        viewHolder.bodyLayout.setOnClickListener(this);
        viewHolder.bodyLayout.setTag(currentTicket);

        viewHolder.subtitleText.setText(currentTicket.getNumber());
        // getStatus must not be null, as it is uppercased and compared below.
        viewHolder.captionText.setText(currentTicket.getStatus().toUpperCase());
        viewHolder.actionLayout.setVisibility(View.VISIBLE);
        // IN PROGRESS gets an orange cached icon, REJECTED a red warning icon, and any other
        // status hides the status icon and gives its container a green background instead.
        if (currentTicket.getStatus().equalsIgnoreCase("IN PROGRESS")) {
            viewHolder.spinnerThree.setVisibility(View.VISIBLE);
            viewHolder.frameOne.setVisibility(View.VISIBLE);
            viewHolder.spinnerRowThree.setVisibility(View.VISIBLE);
            viewHolder.spinnerRowThree.setBackgroundResource(DrawableResources.notification_item_circle_semi_orange);
            viewHolder.leftIcon.setImageResource(DrawableResources.ic_cached_black);
        }
        else if (currentTicket.getStatus().equalsIgnoreCase("REJECTED")) {
            viewHolder.spinnerThree.setVisibility(View.VISIBLE);
            viewHolder.frameOne.setVisibility(View.VISIBLE);
            viewHolder.spinnerRowThree.setVisibility(View.VISIBLE);
            viewHolder.spinnerRowThree.setBackgroundResource(DrawableResources.notification_item_circle_red_base);
            viewHolder.leftIcon.setImageResource(DrawableResources.ic_warning_black);
        }
        else {
            viewHolder.actionLayout.setBackgroundResource(DrawableResources.notification_priority_green);
            viewHolder.actionLayout.setVisibility(View.VISIBLE);
            viewHolder.spinnerThree.setVisibility(View.GONE);
            viewHolder.frameOne.setVisibility(View.GONE);
            viewHolder.spinnerRowThree.setVisibility(View.GONE);
        }

        // after ticket has reached AutoClose time set delayed indicator
        if ("7-TECHNICALSUPPORT".equals(currentTicket.getSubType()) && currentTicket.isTechnicalSupportAutoClosed()) {
            // Once the auto-close time (seconds times 1000L, as in the popup) has passed, a dark
            // grey calendar icon replaces whatever status icon was set above.
            if (System.currentTimeMillis() > currentTicket.getTechnicalSupportAutoCloseTime() * 1000L) {
                viewHolder.spinnerThree.setVisibility(View.VISIBLE);
                viewHolder.frameOne.setVisibility(View.VISIBLE);
                viewHolder.spinnerRowThree.setVisibility(View.VISIBLE);
                viewHolder.spinnerRowThree.setBackgroundResource(DrawableResources.notification_item_circle_dark_grey);
                viewHolder.leftIcon.setImageResource(DrawableResources.ic_calendar);
                viewHolder.leftIcon.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(ColorRes.grey_1000w)));
            }
        }

        // working permit indicator
        if (currentTicket.isAssignedToMe() && currentTicket.isWorkingPermitRequired()) {
            // A 9-CLOSED permit hides the block; otherwise the tint is cleared first because only
            // key-return statuses tint the icon.
            if (!"9-CLOSED".equals(currentTicket.getWorkingPermitStatus())) {
                viewHolder.frameThree.setVisibility(View.VISIBLE);
                viewHolder.iconImage.setImageTintList(null);
                // set working permit indicator according to permit status
                if (currentTicket.getWorkingPermitStatus() == null) {
                    //no permit created yet
                    viewHolder.iconImage.setImageResource(DrawableResources.ic_file_article);
                    viewHolder.loadingIndicator.setIndicatorColor(activity.getResources().getColor(ColorRes.ineom_color_base_darkgrey1));
                    viewHolder.footerLayout.setBackgroundResource(DrawableResources.notification_item_circle_dark_grey);
                }
                else {
                    // Each permit status sets icon, indicator colour and circle background; the
                    // key-return statuses add a tint, and key-return approval also shows the
                    // key-return info banner.
                    switch (currentTicket.getWorkingPermitStatus()) {
                        case "0-NEW":
                            viewHolder.iconImage.setImageResource(DrawableResources.ic_file_article);
                            viewHolder.badgeText.setVisibility(View.GONE);
                            viewHolder.loadingIndicator.setIndicatorColor(activity.getResources().getColor(ColorRes.grey_500));
                            viewHolder.loadingIndicator.setVisibility(View.VISIBLE);
                            viewHolder.footerLayout.setBackgroundResource(DrawableResources.notification_item_circle_grey);
                            break;
                        case "3-WPKEYAPPROVAL":
                            viewHolder.iconImage.setImageResource(DrawableResources.ic_approval_check);
                            viewHolder.badgeText.setVisibility(View.GONE);
                            viewHolder.loadingIndicator.setIndicatorColor(activity.getResources().getColor(ColorRes.grey_500));
                            viewHolder.loadingIndicator.setVisibility(View.VISIBLE);
                            viewHolder.footerLayout.setBackgroundResource(DrawableResources.notification_item_circle_grey);
                            break;
                        case "4-WPKEYAPPROVED":
                            viewHolder.iconImage.setImageResource(DrawableResources.ic_approval_check);
                            viewHolder.badgeText.setVisibility(View.GONE);
                            viewHolder.loadingIndicator.setIndicatorColor(activity.getResources().getColor(ColorRes.service_available));
                            viewHolder.loadingIndicator.setVisibility(View.VISIBLE);
                            viewHolder.footerLayout.setBackgroundResource(DrawableResources.notification_item_circle_green);
                            break;
                        case "11-WPKEYREJECTED":
                            viewHolder.iconImage.setImageResource(DrawableResources.ic_approval_check);
                            viewHolder.badgeText.setVisibility(View.GONE);
                            viewHolder.loadingIndicator.setIndicatorColor(activity.getResources().getColor(ColorRes.red_A200));
                            viewHolder.loadingIndicator.setVisibility(View.VISIBLE);
                            viewHolder.footerLayout.setBackgroundResource(DrawableResources.notification_item_circle_red_base);
                            break;
                        case "10-WPREJECTED":
                            viewHolder.iconImage.setImageResource(DrawableResources.ic_file_article);
                            viewHolder.badgeText.setVisibility(View.GONE);
                            viewHolder.loadingIndicator.setIndicatorColor(activity.getResources().getColor(ColorRes.red_A200));
                            viewHolder.loadingIndicator.setVisibility(View.VISIBLE);
                            viewHolder.footerLayout.setBackgroundResource(DrawableResources.notification_item_circle_red_base);
                            break;
                        case "7-KEYRETURNAPPROVAL":
                            viewHolder.iconImage.setImageResource(DrawableResources.ic_ineom_glyph_key);
                            viewHolder.iconImage.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(ColorRes.grey_1000w)));
                            viewHolder.badgeText.setVisibility(View.GONE);
                            viewHolder.loadingIndicator.setVisibility(View.VISIBLE);
                            viewHolder.loadingIndicator.setIndicatorColor(activity.getResources().getColor(ColorRes.grey_500));
                            viewHolder.footerLayout.setBackgroundResource(DrawableResources.notification_item_circle_grey);
                            // The enclosing check already requires both flags, so this always
                            // yields VISIBLE here.
                            viewHolder.overlayLayout.setVisibility(currentTicket.isAssignedToMe() && currentTicket.isWorkingPermitRequired() ?
                                    View.VISIBLE : View.GONE);
                            if (viewHolder.overlayLayout.getVisibility() == View.VISIBLE) {
                                TextView keyReturnInfoText = hView.findViewById(ViewIds.key_return_info_text);
                                // Marquee scrolling is turned on only when the banner text is
                                // ellipsized.
                                if (keyReturnInfoText != null) {
                                    RequiredFieldHelper.setMarqueeEnabled(keyReturnInfoText,
                                            RequiredFieldHelper.isEllipsized(keyReturnInfoText));
                                }
                            }
                            break;
                        case "8-KEYRETURNAPPROVED":
                            viewHolder.iconImage.setImageResource(DrawableResources.ic_ineom_glyph_key);
                            viewHolder.iconImage.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(ColorRes.grey_1000w)));
                            viewHolder.badgeText.setVisibility(View.GONE);
                            viewHolder.loadingIndicator.setVisibility(View.VISIBLE);
                            viewHolder.loadingIndicator.setIndicatorColor(activity.getResources().getColor(ColorRes.service_available));
                            viewHolder.footerLayout.setBackgroundResource(DrawableResources.notification_item_circle_green);
                            viewHolder.overlayLayout.setVisibility(View.GONE);
                            break;
                        case "12-KEYRETURNREJECTED":
                            viewHolder.iconImage.setImageResource(DrawableResources.ic_ineom_glyph_key);
                            viewHolder.iconImage.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(ColorRes.grey_1000w)));
                            viewHolder.badgeText.setVisibility(View.GONE);
                            viewHolder.loadingIndicator.setVisibility(View.VISIBLE);
                            viewHolder.loadingIndicator.setIndicatorColor(activity.getResources().getColor(ColorRes.red_A200));
                            viewHolder.footerLayout.setBackgroundResource(DrawableResources.notification_item_circle_red_base);
                            viewHolder.overlayLayout.setVisibility(View.GONE);
                            break;
                        // An unknown status keeps the icon and colours the recycled view last had.
                        default:
                            viewHolder.badgeText.setVisibility(View.GONE);
                            viewHolder.loadingIndicator.setVisibility(View.VISIBLE);
                            break;
                    }

                    // when the permit end time has passed, set the expired indicator
                    if (currentTicket.getWorkingPermitEndTime() > 0 && System.currentTimeMillis() / 1000 > currentTicket.getWorkingPermitEndTime()) {
                        viewHolder.iconImage.setImageResource(DrawableResources.ic_calendar);
                        viewHolder.loadingIndicator.setIndicatorColor(activity.getResources().getColor(ColorRes.red_A200));
                        viewHolder.footerLayout.setBackgroundResource(DrawableResources.notification_item_circle_red_base);
                    }
                }
            }
            else {
                viewHolder.frameThree.setVisibility(View.GONE);
            }
        }
        else
            viewHolder.frameThree.setVisibility(View.GONE);


        // The corrective maintenance date shows only when non-empty.
        if (!TextUtils.isEmpty(currentTicket.getCorrectiveMaintenancedate())) {
            viewHolder.extraRowTwo.setVisibility(View.VISIBLE);
            viewHolder.companyText.setText(currentTicket.getCorrectiveMaintenancedate());
        } else {
            viewHolder.extraRowTwo.setVisibility(View.GONE);
        }
        viewHolder.descText.setText(currentTicket.getSiteOperator());
        if("SITEOPERATORPOWERTOKEN".equals(getWorkScope())) {
            viewHolder.contentLayout.setVisibility(View.GONE);
        } else {
            viewHolder.contentLayout.setVisibility(View.GONE);
        }
        // The subtype name is uppercased and shown only when present.
        if (currentTicket.getSubTypeName() != null) {
            viewHolder.valueTextFive.setVisibility(View.VISIBLE);
            viewHolder.valueTextFive.setText(currentTicket.getSubTypeName().toUpperCase());
        }
        else {
            viewHolder.valueTextFive.setVisibility(View.GONE);
        }

        viewHolder.progressRow.setVisibility(View.GONE);

        // Distance row appears only for a positive distance; showDistance formats it.
        if (currentTicket.getTicketDistanceArea() > 0) {
            viewHolder.nameRow.setVisibility(View.VISIBLE);
            showDistance(viewHolder.emptyText, currentTicket.getTicketDistanceArea());
        }
        else {
            viewHolder.nameRow.setVisibility(View.GONE);
        }
        // The date container shows when any of the three dates is set, and each row inside is
        // shown or hidden by its own date.
        if (currentTicket.getTicketMinimumDate() != null ||
                currentTicket.getTicketValidUntil() != null ||
                currentTicket.getTicketLastRelatedTicketDate() != null) {
            // Made for each bind, with the default locale, printing dates as yyyy-MM-dd.
            SimpleDateFormat sdf =
                    new SimpleDateFormat("yyyy-MM-dd");
            viewHolder.dateRow.setVisibility(View.VISIBLE);
            if(currentTicket.getTicketMinimumDate() != null){
                viewHolder.addressRow.setVisibility(View.VISIBLE);
                viewHolder.nameText.setText(sdf.format(currentTicket.getTicketMinimumDate()));

                // Green background while checkMinDate is true, grey otherwise.
                if (currentTicket.checkMinDate()) {
                    viewHolder.addressRow.setBackgroundResource(DrawableResources.notification_service_available);
                }
                else {
                    viewHolder.addressRow.setBackgroundResource(DrawableResources.notification_service_grey);
                }
            }
            else {
                viewHolder.addressRow.setVisibility(View.GONE);
            }
            if(currentTicket.getTicketValidUntil() != null ){
                viewHolder.phoneRow.setVisibility(View.VISIBLE);
                viewHolder.dateText.setText(sdf.format(currentTicket.getTicketValidUntil()));

                // A failing valid-until paints the row light red and a passing one restores the
                // ripple, replacing the selection background set above since this runs later.
                if (!currentTicket.checkValidDate()) {
                    viewHolder.phoneRow.setBackgroundResource(DrawableResources.notification_service_danger);
                    viewHolder.topLayout.setBackgroundResource(ColorRes.red_50);
                }
                else {
                    viewHolder.phoneRow.setBackgroundResource(DrawableResources.notification_service_grey);
                    viewHolder.topLayout.setBackgroundResource(DrawableResources.ripple_list);
                }
            }
            else {
                viewHolder.phoneRow.setVisibility(View.GONE);
            }
            if(currentTicket.getTicketLastRelatedTicketDate() != null ){
                viewHolder.emailRow.setVisibility(View.VISIBLE);
                viewHolder.addressText.setText(sdf.format(currentTicket.getTicketLastRelatedTicketDate()));
            }
            else{
                viewHolder.emailRow.setVisibility(View.GONE);
            }
        }
        else {
            viewHolder.dateRow.setVisibility(View.GONE);
        }

        // getActivityType must not be null; an empty string or the literal text "null" counts as
        // absent, and any type other than the three listed keeps the recycled background.
        if (!currentTicket.getActivityType().equals("") && !currentTicket.getActivityType().equals("null")) {
            viewHolder.companyRow.setVisibility(View.VISIBLE);
            viewHolder.phoneText.setText(currentTicket.getActivityType());
            switch (currentTicket.getActivityType()) {
                case "SITE":
                    viewHolder.companyRow.setBackground(ContextCompat.getDrawable(activity, DrawableResources.notification_service_orange));
                    break;
                case "RHVISIT":
                    viewHolder.companyRow.setBackground(ContextCompat.getDrawable(activity, DrawableResources.notification_service_green_dark));
                    break;
                case "GENSET":
                    viewHolder.companyRow.setBackground(ContextCompat.getDrawable(activity, DrawableResources.notification_service_aqua));
                    break;
            }
        }
        else {
            viewHolder.companyRow.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(currentTicket.getGensetMaintenanceType())) {
            viewHolder.extraRowOne.setVisibility(View.VISIBLE);
            viewHolder.emailText.setText(currentTicket.getGensetMaintenanceType());
        } else {
            viewHolder.extraRowOne.setVisibility(View.GONE);
        }

        // For lightning claims the claim status name replaces the ticket status text, and with no
        // name the whole status container is hidden.
        if ("11-LIGHTNINGCLAIM".equals(currentTicket.getSubType())) {
            if (!TextUtils.isEmpty(currentTicket.getLightningClaimStatusName())) {
                viewHolder.captionText.setText(currentTicket.getLightningClaimStatusName());
            } else {
                viewHolder.actionLayout.setVisibility(View.GONE);
            }
        }

        // The primary badge shows only for primary MBP or technical-support tickets; the
        // root-source row shows for those subtypes with a root source, or for any incident, as &&
        // binds before ||. Its text falls back to "Incident" when the root source is null.
        boolean tsRootSource = "4-MBP".equals(currentTicket.getSubType()) ||
                "7-TECHNICALSUPPORT".equals(currentTicket.getSubType());
        boolean ticketPrimary = currentTicket.isPrimary();
        boolean incident = currentTicket.isIncident();
        viewHolder.extraRowThree.setVisibility(tsRootSource && ticketPrimary ? View.VISIBLE : View.GONE);
        viewHolder.extraRowFour.setVisibility(tsRootSource && currentTicket.getRootSource() != null
                || incident ? View.VISIBLE : View.GONE);
        viewHolder.detailText
                .setText(currentTicket.getRootSource() != null ?
                        currentTicket.getRootSource() : "Incident");

        // Registers this row's progress bar for its position, replacing whatever bar that position
        // had before.
        progressBars.put(groupPosition, viewHolder.progressBar);

        // The whole row reacts to taps and long presses; its tag is the holder, which is how
        // onClick finds the index.
        hView.setOnClickListener(this);
        hView.setOnLongClickListener(this);
        return hView;
    }


    /**
     * Replaces the ticket list and list view and redraws; selectedCount and the footer flags are
     * left unchanged.
     */
    public void setData( ArrayList<Ticket> data,
                         AnimatedExpandableListView listView) {
        this.tickets = data;
        this.listView = listView;
        this.notifyDataSetChanged();
    }

    /**
     * Clears every ticket's flag and redraws, but leaves selectedCount unchanged.
     */
    public void clearSelection() {
        for (int i = 0; i < tickets.size(); i++) {
            tickets.get(i).setSelected(false);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void onClick(final View view) {
        if (view == loadingView) {
            Log.d("TicketAdapter", "this is loadingView");
            // Taps act only in the failed state; in fetching or end states the footer ignores
            // them.
            if (loadFailed) {
                setLoadFailed(false);

                // The fragment's type must match ticketType, as the casts below require; other
                // types only clear the failed flag.
                switch (ticketType) {
                    case "RM":
                        ((TicketListFragment2) fragment).loadMore();
                        break;
                    case "PM":
                        ((PmTicketFragment) fragment).loadNextPage();
                        break;
                    default:
                        break;
                }
            }
        }
        else if (view.getTag() != null &&
                view.getTag() instanceof PhotoSlotViews.PhotoSlotState) {

            PhotoSlotViews.PhotoSlotState holderTag =
                    (PhotoSlotViews.PhotoSlotState) view.getTag();

            if (holderTag != null && listView != null) {
                // Outside selection mode a tap expands or collapses the row.
                if (!host.isMenuVisible()) {
                    if (!listView.isGroupExpanded(holderTag.getIndex())) {
                        progressBars.get(holderTag.getIndex()).setVisibility(View.VISIBLE);
                        // Only the first detail holder is used, so the ticket's details list must
                        // hold at least one entry.
                        Ticket.TicketDetailHolder holder =
                                tickets.get(holderTag.getIndex()).getDetails().get(0);
                        // The lock stops a second request while one is in flight, and loadDetail
                        // releases it on success or failure; a tap on a locked row still shows its
                        // progress bar.
                        if (!holder.isLocked()) {
                            if (!holder.isLoaded()) {
                                holder.setLocked(true);
                                loadDetail(holder, inflater.inflate(LayoutIds.activity_my_task_ticket_item_child, null),
                                        holderTag.getIndex());
                            } else {
                                // Detail already fetched: expand at once with the cached view.
                                listView.expandGroup(holderTag.getIndex());
                            }
                        }
                    }
                    else {
                        progressBars.get(holderTag.getIndex()).setVisibility(View.GONE);
                        listView.collapseGroup(holderTag.getIndex());
                    }
                }
                else {
                    // Selection mode: the count moves from the flag's state before it flips.
                    // Example: count 2, tapping an unselected row makes 3 and the host gets "3";
                    // tapping the last selected row makes 0 and the host gets onMenuReady.
                    selectedCount = tickets.get(holderTag.getIndex()).isSelected() ?
                            selectedCount-1 :
                            selectedCount+1;
                    holderTag.setLoading(!tickets.get(holderTag.getIndex()).isSelected());
                    tickets.get(holderTag.getIndex()).setSelected(
                            !tickets.get(holderTag.getIndex()).isSelected());
                    if (selectedCount != 0) {
                        host.onMenuAction("" + selectedCount);
                    }
                    else {
                        host.onMenuReady();

                    }
                    TicketAdapter.this.notifyDataSetChanged();
                }
            }
        }

        // The popup opens only outside selection mode, 500 ms after the tap, posted through a
        // Handler on the calling thread's looper.
        if (view.getId() == ViewIds.activity_my_task_parent_more_btn
                && !host.isMenuVisible()) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    showPopupMenu(view);
                }
            }, 500);
        }
    }

    @Override
    public void onGroupExpanded(int i) {
        super.onGroupExpanded(i);
        if (host.isMenuVisible() &&
                listView != null) {
            listView.collapseGroup(i);
        }
    }

    @Override
    public boolean onLongClick(View hView) {
        if (!host.isMenuVisible()) {

            PhotoSlotViews.PhotoSlotState tag = (PhotoSlotViews.PhotoSlotState)hView.getTag();
            if (tag != null){
                // The visible menu (MyTask's own or the host's) is cleared and the selection menu
                // is inflated into host.getMenu().
                android.view.Menu shownMenu = activity instanceof MyTask ? ((MyTask) activity).getMenu() : host.getMenu();
                if (shownMenu != null) {
                    shownMenu.clear();
                }

                host.getToolbarState().getMenuInflater().inflate(MenuRes
                        .activity_my_task_selected_mode, host.getMenu());

                if ("RM".equals(ticketType) || "PM".equals(ticketType)) {
                    MenuItem itemFollowUp = host.getMenu().findItem(ViewIds.action_follow_up);
                    MenuItem itemUnFollowUp = host.getMenu().findItem(ViewIds.action_cancel_follow_up);

                    // isMenuEnabled chooses between offering follow-up and offering
                    // cancel-follow-up for the selection.
                    if(host.isMenuEnabled()) {
                        itemFollowUp.setVisible(true);
                        itemUnFollowUp.setVisible(false);
                    }else{
                        itemFollowUp.setVisible(false);
                        itemUnFollowUp.setVisible(true);
                    }
                }
            }

            // Groups are collapsed so selection works on closed rows; onGroupExpanded keeps them
            // closed while selection mode lasts.
            if (listView != null) {
                for (int i = 0; i < listView.getCount(); i++) {
                    listView.collapseGroup(i);
                }
            }

            // Status bar and toolbar turn grey to mark selection mode.
            Window window = host.getToolbarState().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(ColorRes.grey_600));

            if (this.toolbar != null) {
                toolbar.setBackgroundColor(activity.getResources()
                        .getColor(ColorRes.grey_600));
            }

            // Set before calling onClick so it takes the selection branch and the pressed row
            // becomes selected, e.g. count 0 becomes 1.
            host.setMenuVisible(true);

            onClick(hView);
            return true;
        }
        return false;
    }

    /**
     * Builds a new list of the selected tickets in list order; an empty list means none are
     * selected.
     */
    public ArrayList<Ticket> getSelectedTickets() {

        ArrayList<Ticket> mTickets = new ArrayList<>();
        for (int i = 0; i < tickets.size(); i++) {
            if (tickets.get(i).isSelected()) {
                mTickets.add(tickets.get(i));
            }
        }
        return mTickets;
    }

    public void setEndOfList(boolean endOfList) {
        // Also used to clear the end-of-list latch that the footer draw sets.
        this.endOfList = endOfList;
    }

    public void setTotalCount(int totalCount) {
        // Read at the next footer draw; equal to the loaded count it latches end-of-list.
        this.totalCount = totalCount;
    }

    /**
     * Requests the ticket's detail asynchronously and returns rowView at once, before the
     * response. On success each key of the "detail" object becomes a title/value line in rowView,
     * the holder caches rowView and is marked loaded, and the group expands.
     */
    private View loadDetail(Ticket.TicketDetailHolder holder, final View rowView, final int position) {
        Log.d("RMAdapter", "onGetTicketDetail:" + position);
        final RequestParams params = ApiClient.buildCommonParams(activity);
        Ticket ticket = getGroup(position);
        params.add("taskType", ticket.getType());
        params.add("taskKey", ticket.getId());

        ApiClient.getRequest("get_my_task_detail.json", params, new LoadingResponseHandler(null) {

            // Records whether this response produced a detail object; anything else ends in the
            // "Detail Not Available" toast.
            boolean isLoaded = false;

            @Override
            public void onSuccess(int statusCode, Header[] headers, final byte[] data) {

                final JSONObject response = ResponseParser.parseResponse(activity, new String(data));
                final LinearLayout filterBaseLayout = rowView.findViewById(ViewIds.alarm_list_category_filter_base_layout);

                try {

                    // A missing "detail" key caches rowView but leaves the holder unloaded, so the
                    // next tap requests again; a "detail" that is not a JSONObject caches nothing
                    // and only toasts.
                    if (response.has("detail")) {
                        if (response.get("detail") instanceof JSONObject) {
                            JSONObject detail = response.getJSONObject("detail");
                            Log.d("RMAdapter", "detail:" + detail);
                            View itemView;
                            // Each line is inflated with the host toolbar activity's inflater,
                            // from a layout chosen by whether the activity is a MyTask.
                            for (int i = 0; i < detail.length(); i++) {
                                if (activity instanceof MyTask){
                                    itemView = host.getToolbarState().getLayoutInflater().inflate(LayoutIds.activity_my_task_ticket_item_child_layout, null);
                                }
                                else{
                                    itemView = host.getToolbarState().getLayoutInflater().inflate(LayoutIds.activity_dashboard_ticket_item_child_layout, null);
                                }

                                final TextView title =
                                        itemView.findViewById(ViewIds.activity_my_task_child_item_title);
                                final TextView value =
                                        itemView.findViewById(ViewIds.activity_my_task_child_item_value);
                                // set title
                                title.setText(detail.names().get(i).toString().replace('_', ' '));
                                // Underscores in the key become spaces in the title, and the value
                                // is the key's string.
                                value.setText(detail.getString(detail.names().get(i).toString()));

                                // A blank value still builds its line, but the line is not added
                                // to the layout.
                                if(!detail.getString(detail.names().get(i).toString()).trim().isEmpty()){
                                    filterBaseLayout.addView(itemView);
                                }

                                if (i != detail.length()-1) {
                                    value.setPadding(0, 0, 0, 0);
                                }
                            }
                            holder.setView(rowView);
                            holder.setLoaded(true);
                            // Expanding makes the list ask getRealChildView, which returns the
                            // view just cached in the holder.
                            listView.expandGroup(position);
                            isLoaded = true;
                        }
                    }
                    else {
                        holder.setView(rowView);
                        holder.setLoaded(false);
                    }
                }
                catch (JSONException e) {
                    // A JSON error is treated like a missing detail: rowView is cached but
                    // unloaded.
                    holder.setView(rowView);
                    holder.setLoaded(false);
                }
                // The progress bar is hidden on every success path before the toast check.
                progressBars.get(position).setVisibility(View.GONE);
                if (!isLoaded) {
                    Toast.makeText(activity, "Detail Not Available",
                            Toast.LENGTH_SHORT).show();
                }

                // Unlocked last, so a later tap can request again.
                holder.setLocked(false);
            }

            @Override
            public void onFailure(int status, Header[] header, byte[] data, Throwable t) {
                progressBars.get(position).setVisibility(View.GONE);
                listView.collapseGroup(position);
                holder.setLocked(false);
                Toast.makeText(activity, "Request Detail Failed", Toast.LENGTH_SHORT).show();
                super.onFailure(status, header, data, t);
            }
        });

        // Returned before the response arrives; the caller does not use it.
        return rowView;
    }

    /**
     * The work scope of a host that is not MyTask (MyTask's own work scope wins when it has one).
     */
    public void setWorkScope(String workScope) {
        this.workScope = workScope;
    }

    private String getWorkScope() {
        // A MyTask activity's own non-null scope wins; otherwise the value from setWorkScope,
        // which may be null.
        if (activity instanceof MyTask && ((MyTask) activity).getWorkScope() != null) {
            return ((MyTask) activity).getWorkScope();
        }
        return workScope;
    }

    public void setFragment(Fragment fragment) {
        // Must be called before a footer retry, which casts this fragment by ticketType.
        this.fragment = fragment;
    }

    public void setLoadFailed(boolean loadFailed) {
        // Only sets the flag; the footer reflects it at its next draw, e.g. after
        // notifyDataSetChanged.
        this.loadFailed = loadFailed;
    }
}
