/*
 * Shows locally stored notifications in a list, with a search toolbar, a multi-select toolbar, an
 * empty-state illustration and a banner for the newest priority record. onCreateView binds the
 * views and reads the TYPE_KEY preference to pick tab 1 or 2. It builds the adapter over the
 * shared notifications list and registers the fragment as callback with AlarmReceiver and
 * FcmAppService instances. Swipe-to-refresh, scheduler ticks and those callbacks all go through
 * onRefresh, which requests records newer than the stored LAST_ID, writes them to Realm and
 * requeries the current tab when the request finishes. Every display path refills the
 * notifications list in place, notifies the adapter and then calls updateEmptyState. Selection,
 * read and delete actions track ids as strings in selectedIds, which is cleared together with
 * leaving selection mode.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.res.ColorRes;

import id.mit.ineom.discuss.android.nice.MainActivity;
import id.mit.ineom.m.android.WebViewPage;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.AnimationResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.model.NotificationDataList;
import id.mit.ineom.m.android.service.AlarmReceiver;
import id.mit.ineom.m.android.service.FcmAppService;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import io.realm.RealmQuery;
import io.realm.Case;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import api.json.ResponseParser;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui4.NotificationAdapter2;

import app.bottomsheet.AttachmentSheet;
import app.bottomsheet.NotificationDialog;
import app.bottomsheet.ApprovalBottomSheet;

import app.callbacks3.OnCountListener;

import api.json.ApiClient;
import api.json.PrefsHelper;

public class NotificationFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnCountListener, AlarmReceiver.SchedulerListener {
    /**
     * Static, so it outlives a single fragment view; onCreateView sets it to the fragment being
     * created and hands it to the receiver and the messaging service as their callback.
     */
    private static AlarmReceiver.SchedulerListener listener;
    private ConstraintLayout mainToolbar;
    private EditText searchEditText;
    private View searchModeView, readStateView, illustrationImage, importantNotificationIcon, selectionModeView, searchStateResultButton;
    private View backSearchStateView, backStateMultipleSelectView, backStateView, deleteStateView, moreButton, moreStateView, searchSimilarStateView;
    private TextView titleText, emptyTitleText, importantTitleText, emptySubtitleText, importantMessageText, selectedItemCountText;
    private RecyclerView notificationListRecycler;
    private RealmHelper realmHelper;
    private RecyclerView.LayoutManager layoutManager;
    private NotificationAdapter2 adapter;
    private CardView gradientBackgroundCard, importantContainer;
    private RelativeLayout bugIndicatorIcon;
    /**
     * Both entries are overwritten in onCreateView, from gradient_bg1 and white, before the
     * background card's drawable is built from them.
     */
    private int[] gradientColors = new int[]{0, 0};
    private Context context;
    private AppBarLayout appBarLayout;
    private SwipeRefreshLayout swipeRefresh;
    private FloatingActionButton fabSwitch;

    /**
     * Rows currently shown. The same list object is given to the adapter's constructor, so each
     * query clears and refills it in place and then calls notifyDataSetChanged instead of
     * assigning a new list.
     */
    private ArrayList<NotificationDataList> notifications = new ArrayList<>();
    private ApprovalBottomSheet approvalDialog;
    private AttachmentSheet attachmentDialog;
    private int currentPage = 1;

    /**
     * Set to 1 when the TYPE_KEY preference equals NOTIFICATION_1 and to 2 otherwise;
     * filterNotifications and searchNotifications branch on whether it is 1.
     */
    private int tabType = 0;

    boolean selectionMode = false;
    boolean searchMode = false;


    /**
     * Notification ids of the checked rows, kept as strings and toggled per row in onLabelChanged;
     * every consumer runs Integer.parseInt on them, so a non-numeric id throws
     * NumberFormatException there.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();

    // Uses the top system inset (or the display cutout) as the toolbar's top margin.
    private void applyWindowInsets(WindowInsets insets) {
        int topInset = insets.getSystemWindowInsetTop();

        // On Android P and later, when a display cutout exists, its safe top inset replaces the
        // system window inset entirely, even when it is smaller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets.getDisplayCutout() != null) {
            topInset = insets.getDisplayCutout().getSafeInsetTop();
        }

        int spaceSmall = DeviceUtils.dpToPx(context, 4);
        int spaceMedium = DeviceUtils.dpToPx(context, 12);
        int spaceLarge = DeviceUtils.dpToPx(context, 16);
        int spaceXLarge = DeviceUtils.dpToPx(context, 24);
        int spaceXXLarge = DeviceUtils.dpToPx(context, 40);
        int spaceExtra = DeviceUtils.dpToPx(context, 0);

        // The default margin is 24dp and only an inset larger than 40dp overrides it. At density
        // 2, 40dp is 80px: a 96px inset gives a 96px margin (spaceExtra adds 0), while a 50px
        // inset falls back to 48px.
        int calculatedMargin = spaceXLarge;

        if (topInset > spaceXXLarge) {
            calculatedMargin = topInset + spaceExtra;
        }

        ((ViewGroup.MarginLayoutParams) mainToolbar.getLayoutParams()).setMargins(0, calculatedMargin, 0, 0);
        // setMargins edits the existing params object in place, so requestLayout is what makes the
        // new margin take effect.
        mainToolbar.requestLayout();
    }

    /**
     * For each selected id, a notificationId query is built outside and passed to
     * deleteNotification inside a Realm.Transaction handed to v0; that step also drops the row
     * from the displayed list. The adapter refresh, exit from selection mode and clearing of
     * selectedIds happen only when the adapter exists.
     */
    private void deleteSelected() {
        for (int j = 0; j < selectedIds.size(); j++) {
            RealmQuery<NotificationDataList> notificationQuery = realmHelper.getRealm().where(NotificationDataList.class)
                    .w("notificationId", Integer.parseInt(selectedIds.get(j)));

            realmHelper.getRealm().v0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    deleteNotification(notificationQuery, realm);
                }
            });
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            setSelectionMode(false);
            selectedIds.clear();
        }
    }

    /**
     * Takes no arguments; all setup happens in onAttach and onCreateView.
     */
    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }


    /**
     * Requests records newer than lastId and stores each one in its own transaction. The
     * local-only fields (assignee, read, selected) are reset on every incoming record. Any
     * exception, including one from a null parsed response, is caught and logged below. It
     * stops the loop and skips the LAST_ID update, so the next refresh sends the same lastId.
     */
    private void fetchNotifications(int lastId) {
        // last_id is added on top of the shared parameters that ApiClient builds for the activity.
        RequestParams params = ApiClient.buildCommonParams(getActivity());
        params.put("last_id", lastId);
        ApiClient.getRequest("get_notification_list_new.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset and parsed by
                // ResponseParser; records are processed before super.onSuccess runs at the end.
                JSONObject responseAPI = ResponseParser.parseResponse(getActivity(), new String(responseBody));
                try {
                    if (responseAPI.has("result")) {
                        JSONArray jsonArray = responseAPI.getJSONArray("result");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is read twice: Gson maps the plain fields to
                                // NotificationDataList, and the raw JSONObject is checked for
                                // notification_properties, which is kept as a JSON string with a
                                // haveProperties flag.
                                NotificationDataList notificationDataList = new Gson()
                                        .fromJson(jsonArray.getJSONObject(i).toString(), NotificationDataList.class);

                                JSONObject propertiesObject = jsonArray.getJSONObject(i);
                                if (propertiesObject.has("notification_properties")) {
                                    JSONObject properties = propertiesObject.getJSONObject("notification_properties");
                                    notificationDataList.setHaveProperties(true);
                                    notificationDataList.setNotificationProperties(properties.toString());
                                } else {
                                    notificationDataList.setHaveProperties(false);
                                }

                                String rawDate = jsonArray.getJSONObject(i).getString("notification_date_created");
                                // The pattern is two-digit day, month and year, as in 05/03/24. If
                                // parsing fails, the stack trace is printed and the record is
                                // still saved without a date set here.
                                DateFormat format = new SimpleDateFormat("dd/MM/yy");
                                try {
                                    notificationDataList.setDate(format.parse(rawDate));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                notificationDataList.setNotificationAssignee("");
                                notificationDataList.setNotificationRead(false);
                                notificationDataList.setSelected(false);
                                realmHelper.getRealm().v0(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        saveNotification(notificationDataList, realm);
                                    }
                                });
                            }
                        }
                    }
                    // LAST_ID advances only when the response carries last_id. A stored 0 and a
                    // response last_id of 57 make the next onRefresh send 57.
                    if (responseAPI.has("last_id")) {
                        PrefsHelper.putInt2(context, "LAST_ID", responseAPI.getInt("last_id"));
                    }
                } catch (Exception e) {
                    Log.e("NOTIFICATION", "Failed to save notification list", e);
                }
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onStart() {
                // The spinner is switched on when the request starts, so refreshes triggered by
                // the scheduler or by pushes show it too.
                super.onStart();
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(true);
                }
            }

            private void saveNotification(NotificationDataList notificationDataList, Realm realm) {
                realm.X(notificationDataList);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Once the request ends, the list is requeried for the current tabType so it
                // reflects what the database now holds, and the spinner is hidden.
                filterNotifications(tabType);
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
            }


        });
    }


    /**
     * Tab 1 matches the query case-insensitively against notificationCreator, message and title,
     * chained with e0; other tabs match only notificationCreator. The results go through o on
     * notificationActivityId and are sorted newest date first before refilling the list.
     */
    private void searchNotifications(String query) {
        notifications.clear();
        RealmQuery<NotificationDataList> credentialQuery = null;

        if (tabType == 1) {
            credentialQuery = realmHelper.getRealm().where(NotificationDataList.class).h("notificationCreator", query, Case.INSENSITIVE)
                    .e0().h("message", query, Case.INSENSITIVE).e0().h("title", query, Case.INSENSITIVE);

        } else {
            credentialQuery = realmHelper.getRealm().where(NotificationDataList.class).h("notificationCreator", query, Case.INSENSITIVE);
        }

        RealmResults<NotificationDataList> results = credentialQuery.o("notificationActivityId")
                .sort("date", Sort.DESCENDING).B();

        notifications.addAll(results);
        // The query is handed to the adapter before notifyDataSetChanged, so the rebind sees it.
        adapter.setSearchQuery(query);
        adapter.notifyDataSetChanged();

        // An empty result switches to the empty-state views; any match shows the list and possibly
        // the priority banner.
        updateEmptyState(notifications.size() > 0 ? "notification_list" : "empty_notification");
    }

    /**
     * Tab 1 queries priority with the value 0; any other type queries notificationType with the
     * value 2. Both share the notificationActivityId step and the descending date sort with
     * searchNotifications, then refill the shared list and update the empty state.
     */
    private void filterNotifications(int type) {
        RealmQuery<NotificationDataList> credentialQuery = null;

        notifications.clear();

        if (type == 1) {
            credentialQuery = realmHelper.getRealm().where(NotificationDataList.class).w("priority", 0);


        } else {

            credentialQuery = realmHelper.getRealm().where(NotificationDataList.class).w("notificationType", 2);
        }
        RealmResults<NotificationDataList> results = credentialQuery.o("notificationActivityId")
                .sort("date", Sort.DESCENDING).B();

        notifications.addAll(results);
        Log.d("NOTIFICATION", notifications.toString());

        adapter.notifyDataSetChanged();

        updateEmptyState(notifications.size() > 0 ? "notification_list" : "empty_notification");
    }

    private boolean hasTypeKey() {
        // Because a default is supplied, this is false only when PrefsHelper.getString returns
        // null; onCreateView then falls back to tab 1.
        return PrefsHelper.getString(context, "TYPE_KEY", "NOTIFICATION_1") != null;
    }

    private boolean hasPriorityNotifications() {
        // Counts records from the priority query with the value 1. updateEmptyState checks this
        // before calling showLatestImportant, which reads element 0.
        int priorityCount = (int) realmHelper.getRealm().where(NotificationDataList.class).w("priority", 1).count();
        return priorityCount > 0;
    }

    private boolean hasNotifications() {
        // Counts every stored notification regardless of tab; onCreateView uses it to choose the
        // initial state.
        return realmHelper.getRealm().where(NotificationDataList.class).count() > 0;
    }

    public boolean isSearchMode() {
        return searchMode;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * The list entry is removed before deleteFromRealm, so the adapter's list does not keep a
     * deleted object. The record must be in the displayed list, because remove is called with
     * whatever indexOf returns.
     */
    private void deleteNotification(RealmQuery<NotificationDataList> query, Realm realm) {
        NotificationDataList notification = query.D();
        notifications.remove(notifications.indexOf(notification));
        notification.deleteFromRealm();
    }


    /**
     * Reached from onCountChanged inside a Realm.Transaction. It marks the row at position as
     * read, rebinds the list and then opens a fixed web page; position must index the current
     * list.
     */
    private void markItemRead(int position, Realm realm) {
        notifications.get(position).setNotificationRead(true);
        adapter.notifyDataSetChanged();
        openMediumPage();
    }

    /**
     * Sets the read flag on the stored record and, when the displayed list contains an equal
     * object, unchecks that entry so it no longer shows as selected.
     */
    private void markNotificationRead(NotificationDataList notification, Realm realm) {
        notification.setNotificationRead(true);
        if (notifications.contains(notification)) {
            notifications.get(notifications.indexOf(notification)).setSelected(false);
        }
    }

    /**
     * Clearing and then requesting focus gives the field fresh focus before showSoftInput targets
     * it; hiding uses the field's window token instead.
     */
    private void toggleSearchKeyboard(boolean show) {
        searchEditText.clearFocus();
        searchEditText.requestFocus();

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }

    /**
     * The sheet is shown before its listener is attached. Any result, successful or not, leads to
     * the approval confirmation sheet.
     */
    private void showApprovalDialog(boolean enableActions, String assignedUser, String ticketStatus) {
        approvalDialog = ApprovalBottomSheet.newInstance(enableActions, assignedUser, ticketStatus);

        if (approvalDialog != null) {
            approvalDialog.show(getActivity().getSupportFragmentManager(), "Dialog Approval");
            approvalDialog.setListener(new ApprovalBottomSheet.ResultListener() {
                @Override
                public void onResult(int result, boolean isSuccess, boolean enableActions) {
                    showApprovalConfirmation();
                }
            });
        }
    }

    /**
     * fileId must be a decimal integer string, since it is parsed with Integer.parseInt before the
     * sheet is created; the attached callback has no overrides.
     */
    private void showAttachmentDialog(String documentFormat, String fileId) {
        attachmentDialog = AttachmentSheet.newInstance(documentFormat, Integer.parseInt(fileId));

        if (attachmentDialog != null) {
            attachmentDialog.show(getActivity().getSupportFragmentManager(), "Dialog Attachment");
            attachmentDialog.setCallback(new AttachmentSheet.AttachmentCallback() {
            });
        }
    }

    /**
     * Builds the address by appending each path segment in order to the base address, then opens
     * it inside the app through openWebPage.
     */
    private void openMediumPage() {
        ArrayList<String> paths = new ArrayList<>();
        paths.add("topic/");
        paths.add("software-engineering/");
        String baseUrl = "https://medium.com/";

        for (int i = 0; i < paths.size(); i++) {
            baseUrl += paths.get(i);
        }

        openWebPage(baseUrl);
    }

    /**
     * Opens WebViewPage with the address stored under the extra key webUrl.
     */
    private void openWebPage(String url) {
        Intent webIntent = new Intent(getActivity(), WebViewPage.class);
        Bundle bundleData = new Bundle();
        bundleData.putString("webUrl", url);
        webIntent.putExtras(bundleData);
        startActivity(webIntent);
    }


    /**
     * Each selected id is looked up outside and marked read inside its own Realm.Transaction.
     * Afterwards, as in deleteSelected, the method rebinds, leaves selection mode and clears the
     * ids only when the adapter exists.
     */
    private void markSelectedRead() {

        for (int j = 0; j < selectedIds.size(); j++) {
            NotificationDataList notif = realmHelper.getRealm().where(NotificationDataList.class)
                    .w("notificationId", Integer.parseInt(selectedIds.get(j))).D();
            realmHelper.getRealm().v0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    markNotificationRead(notif, realm);
                }
            });
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            setSelectionMode(false);
            selectedIds.clear();
        }
    }

    /**
     * Fills the banner with the record's title and message and makes it visible; updateEmptyState
     * hides it again when there is nothing to show.
     */
    private void showImportantNotification(NotificationDataList notification) {
        Log.d("IMPORTANT_NOTIFICATION", notification.getTitle());
        Log.d("IMPORTANT_NOTIFICATION", notification.getMessage());

        importantTitleText.setText(notification.getTitle());
        importantMessageText.setText(notification.getMessage());
        importantContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Enabling swaps the main toolbar for the search bar with a fade-in and raises the keyboard,
     * but only while the search bar is hidden, so a repeated call does not replay them. Disabling
     * always restores the toolbar and hides the keyboard without undoing the search results.
     */
    private void setSearchMode(boolean isEnabled) {
        searchMode = isEnabled;
        if (isEnabled) {
            Animation slideInAnimation = AnimationUtils.loadAnimation(context, AnimationResources.fade_in);
            if (searchModeView.getVisibility() == View.GONE) {
                mainToolbar.setVisibility(View.GONE);
                searchModeView.setVisibility(View.VISIBLE);
                searchModeView.setAnimation(slideInAnimation);
                postKeyboardToggle(true);
            }
        } else {
            mainToolbar.setVisibility(View.VISIBLE);
            searchModeView.setVisibility(View.GONE);
            postKeyboardToggle(false);
        }
    }


    /**
     * Insets saved on MainActivity are reused when present. Otherwise the toolbar's insets
     * callback applies them, saves them on the activity for later fragment views, and returns them
     * with system window insets consumed. The context must be a MainActivity, or the cast throws
     * ClassCastException.
     */
    private void setupInsets() {
        WindowInsets rootWindowInsets = ((MainActivity) context).getSavedInsets();
        if (rootWindowInsets != null) {
            applyWindowInsets(rootWindowInsets);
        } else {
            mainToolbar.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    applyWindowInsets(insets);
                    ((MainActivity) context).setSavedInsets(insets);
                    return insets.consumeSystemWindowInsets();
                }
            });
        }

    }

    /**
     * The top margin grows with screen height: margin = (heightDp − 112) × 0.196. For an 800dp
     * screen, (800 − 112) × 0.196 ≈ 134.8dp, which is then converted to pixels.
     */
    private void adjustIllustrationMargin() {
        float bottomGuidelinePercentage = 0.196f;
        float baseHeightPercentage = 112f;
        float screenHeightDp = DeviceUtils.pxToDp(Resources.getSystem().getDisplayMetrics().heightPixels, getActivity());
        float excessHeight = screenHeightDp - baseHeightPercentage;
        float marginDp = excessHeight * bottomGuidelinePercentage;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) illustrationImage.getLayoutParams();
        marginLayoutParams.setMargins(0, DeviceUtils.convertDpToPx(marginDp, getActivity()), 0, 0);
        illustrationImage.setLayoutParams(marginLayoutParams);
    }

    /**
     * Confirming shows an Approved toast and dismisses the approval sheet if one exists;
     * cancelling does nothing, which leaves the approval sheet open.
     */
    private void showApprovalConfirmation() {
        NotificationDialog confirmationSheet = NotificationDialog.newInstance("confirmation_notification", "Approval", "Are you sure want to approve this ticket?");
        confirmationSheet.show(getActivity().getSupportFragmentManager(), "Dialog Notification");
        confirmationSheet.setListener(new NotificationDialog.ActionListener() {
            @Override
            public void onNegative(boolean isClosed) {

            }

            @Override
            public void onPositive(boolean isConfirmed) {
                if (approvalDialog != null) {
                    Toast.makeText(context, "Approved", Toast.LENGTH_SHORT).show();
                    approvalDialog.dismiss();
                }
            }
        });
    }

    /**
     * Takes the first element of the priority query sorted newest date first and shows it in the
     * banner. Its only caller checks hasPriorityNotifications first, so element 0 exists.
     */
    private void showLatestImportant() {
        realmHelper.getRealm().where(NotificationDataList.class).w("priority", 1);

        RealmResults<NotificationDataList> priorityNotifications = realmHelper.getRealm().where(NotificationDataList.class).w("priority", 1)
                .sort("date", Sort.DESCENDING).B();

        priorityNotifications.subList(0, 1);
        ArrayList<NotificationDataList> latestImportantList = new ArrayList<>();
        latestImportantList.addAll(priorityNotifications);
        NotificationDataList latestImportantNotification = latestImportantList.get(0);
        showImportantNotification(latestImportantNotification);
    }

    /**
     * The keyboard change is posted 100ms later on the calling thread's Looper, after the current
     * visibility changes have been handled.
     */
    private void postKeyboardToggle(boolean enableKeyboard) {
        new Handler().postDelayed(() -> toggleSearchKeyboard(enableKeyboard), 100);
    }

    /**
     * Only the exact string notification_list shows the list; any other value shows the gradient
     * card, the illustration and the empty texts. The priority banner appears only in list state
     * when a priority record exists, and is hidden otherwise.
     */
    private void updateEmptyState(String state) {
        gradientBackgroundCard.setVisibility(state.equals("notification_list") ? View.GONE : View.VISIBLE);
        illustrationImage.setVisibility(state.equals("notification_list") ? View.GONE : View.VISIBLE);
        emptyTitleText.setVisibility(state.equals("notification_list") ? View.GONE : View.VISIBLE);
        emptySubtitleText.setVisibility(state.equals("notification_list") ? View.GONE : View.VISIBLE);
        notificationListRecycler.setVisibility(state.equals("notification_list") ? View.VISIBLE : View.GONE);

        if (hasPriorityNotifications() && state.equals("notification_list")) {
            showLatestImportant();
        } else {
            importantContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter callback that runs markItemRead inside a Realm.Transaction handed to v0.
     */
    @Override
    public void onCountChanged(int position, String newLabel) {
        realmHelper.getRealm().v0(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                markItemRead(position, realm);
            }
        });
    }

    /**
     * Unchecks each selected record's entry in the displayed list, clears the ids, then leaves
     * selection mode if the adapter exists. Each id must still match an entry in notifications,
     * because the entry is located with indexOf.
     */
    public void clearSelection() {
        for (int i = 0; i < selectedIds.size(); i++) {
            NotificationDataList notificationDataList = realmHelper.getRealm().where(NotificationDataList.class)
                    .w("notificationId", Integer.parseInt(selectedIds.get(i))).D();
            notifications.get(notifications.indexOf(notificationDataList)).setSelected(false);
        }
        selectedIds.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            setSelectionMode(false);
        }
    }

    /**
     * Toggles ticketIdText in selectedIds and the row's selected flag. Selecting A then B shows a
     * count of 2 and hides the similar-search action; unselecting B shows 1 and reveals it;
     * unselecting A empties the set and leaves selection mode.
     */
    @Override
    public void onLabelChanged(int position, String ticketIdText) {
        if (!selectedIds.contains(ticketIdText)) {
            selectedIds.add(ticketIdText);
            notifications.get(position).setSelected(true);
        } else {
            notifications.get(position).setSelected(false);
            selectedIds.remove(selectedIds.get(selectedIds.indexOf(ticketIdText)));
        }
        if (selectedIds.size() > 0) {
            searchSimilarStateView.setVisibility(selectedIds.size() == 1 ? View.VISIBLE : View.GONE);
            selectedItemCountText.setText(String.valueOf(selectedIds.size()));
        } else {
            onSelectionToggled(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps the context used for preferences, resources and the input manager; onAttach runs
     * before onCreateView, which checks it for null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Reports the same flag as isSelectionMode.
     */
    @Override
    public boolean isSelectionEnabled() {
        return selectionMode;
    }

    /**
     * Scheduler callback that runs the same refresh path as a manual swipe.
     */
    @Override
    public void onSchedulerTick() {
        onRefresh();
    }

    /**
     * Shared by swipe-to-refresh, pushes and scheduler ticks. Before the first fetch the stored
     * LAST_ID is 0, so everything is fetched.
     */
    @Override
    public void onRefresh() {
        int lastId = PrefsHelper.getInt(context,"LAST_ID",0);
        Log.d("NOTIFICATION",String.valueOf(lastId));
        fetchNotifications(lastId);
        Log.d("NOTIFICATION","Refresh Execute");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.fab_switch || v.getId() == ViewIds.more_state || v.getId() == ViewIds.more_button) {
            // These buttons are registered but have no action here.
        } else if (v.getId() == ViewIds.search_state_result_button) {
            // The search runs on the current text before search mode is left, and its results stay
            // in the list afterwards.
            searchNotifications(searchEditText.getText().toString());
            setSearchMode(false);
        } else if (v.getId() == ViewIds.read_state) {
            markSelectedRead();

        } else if (v.getId() == ViewIds.delete_state) {
            deleteSelected();

        } else if (v.getId() == ViewIds.back_search_state) {
            setSearchMode(false);
        } else if (v.getId() == ViewIds.back_state_multiple_select) {
            // Leaving selection mode through its back button unchecks all rows.
            clearSelection();
        }
    }

    /**
     * Enabling swaps the main toolbar for the selection bar with a fade-in, only while that bar is
     * hidden. Disabling restores the toolbar and resets the counter text to 1, so the bar reads 1
     * when it next appears.
     */
    @Override
    public void onSelectionToggled(boolean isEnabled) {
        selectionMode = isEnabled;
        if (isEnabled) {
            Animation slideInAnimation = AnimationUtils.loadAnimation(context, AnimationResources.fade_in);
            if (selectionModeView.getVisibility() == View.GONE) {
                mainToolbar.setVisibility(View.GONE);
                selectionModeView.setVisibility(View.VISIBLE);
                selectionModeView.setAnimation(slideInAnimation);
            }
        } else {
            mainToolbar.setVisibility(View.VISIBLE);
            selectionModeView.setVisibility(View.GONE);
            selectedItemCountText.setText("1");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the container supplies only layout params and the fragment
        // framework attaches the view itself.
        View rootView = inflater.inflate(LayoutIds.fragment_ineom_notification, container, false);

        String tabKey = PrefsHelper.getString(context, "TYPE_KEY", "NOTIFICATION_1");
        // Selection state is reset on each view creation, because the fragment's fields can
        // outlive a destroyed view.
        selectedIds.clear();
        selectionMode = false;
        // A TYPE_KEY of NOTIFICATION_1 gives tab 1, titled Notification; any other value gives tab
        // 2, titled My Activity.
        tabType = tabKey.equals("NOTIFICATION_1") ? 1 : 2;
        appBarLayout = rootView.findViewById(ViewIds.appbar);
        UiUtils.applyElevation(appBarLayout, 2);
        mainToolbar = rootView.findViewById(ViewIds.main_toolbar);
        searchEditText = rootView.findViewById(ViewIds.search_edit_text);
        importantNotificationIcon = rootView.findViewById(ViewIds.important_notification_icon);

        illustrationImage = rootView.findViewById(ViewIds.image_illustration);


        fabSwitch = rootView.findViewById(ViewIds.fab_switch);
        searchStateResultButton = rootView.findViewById(ViewIds.search_state_result_button);


        emptyTitleText = rootView.findViewById(ViewIds.textView6);
        emptySubtitleText = rootView.findViewById(ViewIds.textView9);

        moreButton = rootView.findViewById(ViewIds.more_button);

        titleText = rootView.findViewById(ViewIds.textView10);
        readStateView = rootView.findViewById(ViewIds.read_state);
        deleteStateView = rootView.findViewById(ViewIds.delete_state);
        backStateView = rootView.findViewById(ViewIds.back_state);
        searchSimilarStateView = rootView.findViewById(ViewIds.search_similar_state);


        importantContainer = rootView.findViewById(ViewIds.important_notification_container);

        notificationListRecycler = rootView.findViewById(ViewIds.notification_list_recycler);

        searchModeView = rootView.findViewById(ViewIds.toolbar_search_mode);
        backStateMultipleSelectView = rootView.findViewById(ViewIds.back_state_multiple_select);
        backSearchStateView = rootView.findViewById(ViewIds.back_search_state);

        moreStateView = rootView.findViewById(ViewIds.more_state);
        selectionModeView = rootView.findViewById(ViewIds.toolbar_selection_mode);
        selectedItemCountText = rootView.findViewById(ViewIds.selected_item_count_text);

        gradientBackgroundCard = rootView.findViewById(ViewIds.gradient_background);

        gradientColors[0] = this.getResources().getColor(ColorRes.gradient_bg1);
        gradientColors[1] = this.getResources().getColor(ColorRes.white);

        importantTitleText = rootView.findViewById(ViewIds.important_notification_title);
        importantMessageText = rootView.findViewById(ViewIds.important_notification_message);

        gradientBackgroundCard.setBackground(UiUtils.createGradientDrawableWithOrientation(gradientColors, 0, 0.0f, GradientDrawable.Orientation.BOTTOM_TOP));
        swipeRefresh = rootView.findViewById(ViewIds.swipe_refresh);

        // The Realm helper must exist before the first query below and before any adapter or
        // network callback uses it.
        realmHelper = new RealmHelper(getActivity());

        titleText.setText(tabType == 1 ? "Notification" : "My Activity");

        if (notificationListRecycler != null) {
            layoutManager = new LinearLayoutManager(context);
            notificationListRecycler.setLayoutManager(layoutManager);
            // The adapter receives the shared notifications list and the fragment itself.
            adapter = new NotificationAdapter2(this.notifications, context, this);
            notificationListRecycler.setAdapter(adapter);
            adapter.setListener(new NotificationAdapter2.OnNotificationActionListener() {

                @Override
                public void onPrimaryAction(int position, String modeType, String assignedUser, String ticketStatus) {
                    realmHelper.getRealm().v0(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            handlePrimary(position, modeType, assignedUser, ticketStatus, realm);
                        }
                    });
                }

                // Marks the row read and rebinds. For mode approval it opens the approval sheet
                // with actions enabled; any other mode opens the attachment sheet with
                // assignedUser passed as the file id, which therefore must parse as an integer.
                private void handlePrimary(int position, String modeType, String assignedUser, String ticketStatus, Realm realm) {
                    notifications.get(position).setNotificationRead(true);
                    adapter.notifyDataSetChanged();
                    if (modeType.equals("approval")) {
                        showApprovalDialog(true, assignedUser, ticketStatus);
                    } else {
                        showAttachmentDialog("", assignedUser);
                    }
                }

                // The secondary action opens the same approval sheet with actions disabled.
                @Override
                public void onSecondaryAction(int position, String modeType, String assignedUser, String ticketStatus) {
                    showApprovalDialog(false, assignedUser, ticketStatus);
                }
            });
        }
        AlarmReceiver alarmReceiver = new AlarmReceiver();
        FcmAppService fcmAppService = new FcmAppService();
        // The receiver and the service are fresh instances created here; the fragment registers
        // itself as the callback of both through the static field.
        listener = this;
        bugIndicatorIcon = rootView.findViewById(ViewIds.bug_indicator_icon);
        // Shown only when DeviceUtils reports developer mode.
        bugIndicatorIcon.setVisibility(DeviceUtils.isDeveloperMode() ? View.VISIBLE : View.GONE);
        alarmReceiver.setCallback(listener);
        fcmAppService.setDiscussListener(listener);

        backSearchStateView.setOnClickListener(this);
        backStateMultipleSelectView.setOnClickListener(this);
        backStateView.setOnClickListener(this);
        fabSwitch.setOnClickListener(this);
        moreStateView.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        deleteStateView.setOnClickListener(this);
        readStateView.setOnClickListener(this);
        searchStateResultButton.setOnClickListener(this);
        searchSimilarStateView.setOnClickListener(this);
        // Insets and the illustration margin are applied after all views are bound, since they
        // modify mainToolbar and illustrationImage.
        setupInsets();
        adjustIllustrationMargin();
        swipeRefresh.setOnRefreshListener(this);

        // With any stored notification, the list is shown and filtered to tabType, or to tab 1
        // when hasTypeKey is false; filterNotifications switches back to the empty views if that
        // tab has no rows. With none stored, the empty views are shown.
        if (context != null) {

            if (hasNotifications()) {
                updateEmptyState("notification_list");
                filterNotifications(hasTypeKey() ? tabType : 1);
            }
            if (!hasPriorityNotifications()) {
                importantContainer.setVisibility(View.GONE);
            }

            if (!hasNotifications()) {
                updateEmptyState("empty_notification");
            }
        }

        // Raises the important-notification icon above its siblings in drawing order.
        importantNotificationIcon.bringToFront();
        return rootView;
    }

    /**
     * Public way to leave search mode; it hides the search bar and the keyboard.
     */
    public void hideSearchMode() {

        setSearchMode(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sets the flag and calls onSelectionToggled, which sets it again and swaps the toolbars;
     * internal code uses this rather than assigning the field.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        onSelectionToggled(selectionMode);
    }

    /**
     * Mutable pair of a Drawable and a color int with plain accessors; nothing in this class
     * creates or reads one.
     */
    public static class IconColorHolder {
        private Drawable drawable;

        private int color;

        public int getColor() {
            return this.color;
        }

        public Drawable getDrawable() {
            return this.drawable;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
