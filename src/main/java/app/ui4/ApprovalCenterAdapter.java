/*
 * Adapts a tab's approval items into an animated expandable list: each group row summarises one
 * item, and its single child row shows the item's HTML description. The constructor sorts the full
 * list and filters it into visibleItems, which backs every position the list asks for. The same
 * adapter handles all clicks: a row tap expands the row, or toggles its selection in review mode.
 * A long press enters review mode, and the other buttons open the action menu, the attachment
 * dialog, a map, a note or a download. applyFilter records which fields matched so getGroupView
 * can highlight the query, and it reports the match count by local broadcast and through the
 * trigger listener.
 */
package app.ui4;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.loopj.android.http.RequestParams;
import com.wang.avi.AVLoadingIndicatorView;

import cz.msebera.android.httpclient.Header;

import filename.AttachmentNames;

import vellario.ui.ItemHolders;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.ApprovalCenter;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.TicketMap;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.ApprovalCenterData;
import id.mit.ineom.m.android.model.ApprovalCenterTabData;
import id.mit.ineom.m.android.model.FilterHighlight;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import api.json.ApiClient;

import app.res.ColorRes;

import app.resources3.StringIds;

import app.ticket3.ApprovalActionHandler;

import app.callbacks3.TriggerHost;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalCenterAdapter extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener, View.OnLongClickListener {
    /**
     * allItems is the sorted full list and is never filtered; visibleItems is the subset currently
     * shown, and every group position indexes into it.
     */
    private final ArrayList<ApprovalCenterData> allItems, visibleItems = new ArrayList<>();
    private final LayoutInflater inflater;
    private final ApprovalCenter activity;
    private final ApprovalCenterTabData tabData;
    /**
     * Scratch holders and currentItem are overwritten on each getGroupView or getRealChildView
     * call, so they only describe the row bound last.
     */
    private ItemHolders.DetailHolder groupHolder;
    private ItemHolders.TitleHolder childHolder;
    private TriggerHost triggerListener;
    private ApprovalCenterData currentItem;
    private final LocalBroadcastManager broadcaster;
    /**
     * Kept so the geo button and the download picker can close the attachment dialog that opened
     * them.
     */
    private androidx.appcompat.app.AlertDialog dialog;
    private ExpandableListView listView;
    /**
     * Number of selected rows while in review mode; it is shown as the activity title and drives
     * the return to the normal toolbar at zero.
     */
    private int selectedCount = 0;
    /**
     * Parallel to visibleItems: entry i holds the matched fields for visible row i, and the list
     * is null when no filter is active.
     */
    private List<FilterHighlight<ApprovalCenterData, Integer>> highlights;

    public ApprovalCenterAdapter(ApprovalCenter activity, ApprovalCenterTabData tabData, LocalBroadcastManager broadcaster) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.tabData = tabData;
        this.allItems = tabData.getList();
        this.visibleItems.addAll(tabData.getList());
        this.broadcaster = broadcaster;
        // Sorting before applyFilter matters because applyFilter rebuilds visibleItems from
        // allItems, so the shown order follows ItemsComparator.
        Collections.sort(allItems, new ApprovalCenterData.ItemsComparator());
        applyFilter(activity.getFilterQuery());
    }

    /**
     * Empty handler used by the note dialog's OK button lambda; the dialog closes by itself.
     */
    private static void noOp(DialogInterface di, int i) {

    }

    /**
     * Reports how many rows survived the filter, tagged with the tab label, so a listener can tell
     * which tab produced the count.
     */
    private void broadcastFilterResponse() {
        Intent intent = new Intent("approvalcenterlistfragment_filter_response");
        intent.putExtra("extra_filter_count", visibleItems.size());
        intent.putExtra("extra_filter_context_tab", tabData.getLabel());
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Shows the note of the item's first attachment whose type is "text"; it does nothing when
     * there is none, and a missing "note" key is only logged.
     */
    private void showNote(ApprovalCenterData data) {
        JSONObject attachmentNote = findAttachmentByType(data.getAttachment(), "text");
        if (attachmentNote == null) return;
        try {
            String note = attachmentNote.getString("note");
            new androidx.appcompat.app.AlertDialog.Builder(activity)
                    .setTitle(StringResourceIds.text_title_note)
                    .setMessage(note)
                    .setPositiveButton(StringIds.text_ok, (dialog, which) -> noOp(dialog, which))
                    .show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the per-item action menu; ApprovalActionHandler receives the selected menu item
     * together with this adapter and the data.
     */
    private void showPopupMenu(View view, ApprovalCenterData data) {
        PopupMenu popup = new PopupMenu(activity, view);
        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(new ApprovalActionHandler(activity, this, data));
        if (data != null) {
            // The menu is cleared before inflating, so only the entries from the popup layout
            // remain. Review takes precedence over reassign, so at most one of those two is made
            // visible.
            popup.getMenu().clear();
            inflater.inflate(AppLayoutResources.activity_approval_center_popup, popup.getMenu());
            if (data.isReviewable()) {
                popup.getMenu().findItem(ViewIds.action_review).setVisible(true);
            } else if (data.isReassignable()) {
                popup.getMenu().findItem(ViewIds.action_reassign).setVisible(true);
            }
            // Non-approvable items lose both approve and reject; the null checks cover a layout
            // that lacks either item.
            if (!data.isApprovable()) {
                MenuItem it = popup.getMenu().findItem(ViewIds.action_approve);
                if (it != null)
                    it.setVisible(false);
                it = popup.getMenu().findItem(ViewIds.action_reject);
                if (it != null)
                    it.setVisible(false);
            }
        }
        popup.show();
    }

    /**
     * Dismiss handler shared by the download list's Close button.
     */
    private static void dismissDialog(DialogInterface di, int which) {
        di.dismiss();
    }

    /**
     * Linear scan that returns the first object whose "type" equals the given string. It returns
     * null when nothing matches or when reading an element throws JSONException.
     */
    private JSONObject findAttachmentByType(JSONArray attachment, String type) {
        JSONObject obj;
        try {
            for (int i = 0; i < attachment.length(); i++) {
                obj = attachment.getJSONObject(i);
                if (obj.has("type") && obj.getString("type").equals(type)) return obj;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the device's default time zone and locale; the caller passes milliseconds.
     */
    private String formatDate(long timestamp) {
        Date date = new Date(timestamp);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * Refreshes the rows, then tells the trigger listener whether anything is visible: code 2 when
     * at least one row remains and code 1 when the list is empty.
     */
    public void notifyListChanged() {
        notifyDataSetChanged();
        if (triggerListener == null)
            return;

        if (visibleItems.size() > 0) {
            triggerListener.onTrigger((byte) 2);
        } else {
            triggerListener.onTrigger((byte) 1);
        }
    }

    /**
     * A null criterion makes applyFilter restore every item and drop the highlights.
     */
    public void clearFilter() {
        applyFilter(null);
    }

    /**
     * Only visible rows are cleared; items hidden by the current filter keep their selected flag.
     */
    public void deselectAll() {
        for (int i = 0; i < visibleItems.size(); i++)
            visibleItems.get(i).setSelected(false);
        notifyDataSetChanged();
    }

    public void setSelectionEnabled(boolean enabled) {
    }

    public void setListView(ExpandableListView listView) {
        this.listView = listView;
    }

    /**
     * Each group has exactly one child, and it renders the same item as its group, so the child
     * lookup returns the group's item.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return visibleItems.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return visibleItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return visibleItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // currentItem is set before anything else because every binding step below reads from it.
        currentItem = visibleItems.get(groupPosition);

        // Recycled rows reuse the DetailHolder stored in the view tag, so findViewById runs only
        // when a row is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.activity_approval_center_group_item, null);

            groupHolder = new ItemHolders().new DetailHolder();
            groupHolder.rootLayout = (LinearLayout) convertView.findViewById(ViewIds.activity_my_task_base_linear_layout);
            groupHolder.nameView = (TextView) convertView.findViewById(ViewIds.activity_approval_center_title_txt);
            groupHolder.codeView = (TextView) convertView.findViewById(ViewIds.activity_approval_center_subtitle_txt);
            groupHolder.statusView = (TextView) convertView.findViewById(ViewIds.activity_approval_center_note_txt);
            groupHolder.firstLayout = (LinearLayout) convertView.findViewById(ViewIds.activity_approval_center_more_btn);
            groupHolder.secondLayout = (LinearLayout) convertView.findViewById(ViewIds.approvable_icon);
            groupHolder.loadingIndicator = (AVLoadingIndicatorView) convertView.findViewById(ViewIds.approvable_indicator_view);
            groupHolder.frameLayout = (FrameLayout) convertView.findViewById(ViewIds.approvable_indicator);
            groupHolder.noteView = (TextView) convertView.findViewById(ViewIds.activity_approval_center_time_txt);
            groupHolder.dateView = (TextView) convertView.findViewById(ViewIds.activity_approval_center_duetime_txt);
            groupHolder.actionLayout = (LinearLayout) convertView.findViewById(ViewIds.activity_approval_center_right_time_layout);
            groupHolder.actionIcon = (ImageView) convertView.findViewById(ViewIds.activity_approval_center_image_selected_indicator);
            groupHolder.footerLayout = (LinearLayout) convertView.findViewById(ViewIds.activity_approval_center_right_attachment);
            groupHolder.bottomLayout = (LinearLayout) convertView.findViewById(ViewIds.activity_approval_center_right_attachment_btn);
            groupHolder.progressIcon = (ImageView) convertView.findViewById(ViewIds.activity_approval_center_attachment_icon);
            groupHolder.progressText = (TextView) convertView.findViewById(ViewIds.activity_approval_center_attachment_txt);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (ItemHolders.DetailHolder) convertView.getTag();
        }

        // Both branches set the background, the tick icon and the holder flag, so a recycled row
        // never carries over the previous item's selection look.
        if (currentItem.isSelected()) {
            groupHolder.rootLayout.setBackgroundResource(DrawableResources.ripple_layout_grey_ori);
            groupHolder.actionIcon.setVisibility(View.VISIBLE);
            groupHolder.setSelected(true);
        } else {
            groupHolder.rootLayout.setBackgroundResource(DrawableResources.ripple_list);
            groupHolder.actionIcon.setVisibility(View.GONE);
            groupHolder.setSelected(false);
        }

        if (currentItem.isApprovable()) {
            groupHolder.secondLayout.setVisibility(View.VISIBLE);
            groupHolder.frameLayout.setVisibility(View.VISIBLE);
        } else {
            groupHolder.secondLayout.setVisibility(View.GONE);
            groupHolder.frameLayout.setVisibility(View.GONE);
        }

        // The level stores the row position so onClick and onLongClick can map the tapped view
        // back to visibleItems.
        groupHolder.setLevel(groupPosition);
        groupHolder.setCount(currentItem.getKey());
        groupHolder.nameView.setText(currentItem.getTitle());
        groupHolder.codeView.setText(currentItem.getSubtitle());
        // Capitalises only the first character before HTML parsing; for example "pending <b>x</b>"
        // becomes "Pending <b>x</b>", while a one-character note is left as is.
        String status = currentItem.getNote().length() > 1 ? (currentItem.getNote().substring(0, 1).toUpperCase() + currentItem.getNote().substring(1)) : currentItem.getNote();
        groupHolder.statusView.setText(Html.fromHtml(status));
        groupHolder.noteView.setText(currentItem.getTime());

        // A due time of 0 means no due time and hides the block. Any other value is treated as
        // seconds and multiplied by 1000, so 60 becomes 60000 ms before formatting.
        if (currentItem.getDueTime() != 0L) {
            groupHolder.dateView.setText(formatDate(currentItem.getDueTime() * 1000L));
            groupHolder.actionLayout.setVisibility(View.VISIBLE);
        } else {
            groupHolder.actionLayout.setVisibility(View.GONE);
        }

        // The label counts attachment entries, not files: an array with a geo and a file entry
        // shows "2 ATTACHMENT".
        if (currentItem.getAttachment() != null && currentItem.getAttachment().length() > 0) {
            groupHolder.footerLayout.setBackgroundResource(DrawableResources.notification_service_available);
            groupHolder.progressIcon.setColorFilter(activity.getResources().getColor(ColorRes.grey_1000w), PorterDuff.Mode.SRC_ATOP);
            groupHolder.progressText.setTextColor(activity.getResources().getColor(ColorRes.grey_1000w));
            groupHolder.progressText.setText(currentItem.getAttachment().length() + " ATTACHMENT");
        } else {
            groupHolder.footerLayout.setBackgroundResource(DrawableResources.layout_border_green_rounded);
            groupHolder.progressIcon.setColorFilter(activity.getResources().getColor(ColorRes.grey_500), PorterDuff.Mode.SRC_ATOP);
            groupHolder.progressText.setTextColor(activity.getResources().getColor(ColorRes.grey_500));
            groupHolder.progressText.setText("0 ATTACHMENT");
        }

        // Listeners are reattached on every bind. The three views carry different tags that
        // onClick dispatches on: the row holds its DetailHolder, the more button holds the data,
        // and the attachment button holds the Integer position.
        convertView.setOnClickListener(this);
        convertView.setOnLongClickListener(this);
        groupHolder.firstLayout.setTag(currentItem);
        groupHolder.firstLayout.setOnClickListener(this);
        groupHolder.bottomLayout.setTag(groupPosition);
        groupHolder.bottomLayout.setOnClickListener(this);

        // Items flagged "isAnomaly" get the red badge and indicator colour. A missing info object
        // or flag falls back to green, and a non-boolean flag only logs its JSONException.
        JSONObject info = currentItem.getAdditionalInfo();
        try {
            if (info != null && info.has("isAnomaly") && info.getBoolean("isAnomaly")) {
                groupHolder.secondLayout.setBackgroundResource(DrawableResources.notification_item_circle_red_base_2);
                groupHolder.loadingIndicator.setIndicatorColor(activity.getResources().getColor(ColorRes.service_not_available));
            } else {
                groupHolder.secondLayout.setBackgroundResource(DrawableResources.notification_item_circle_green);
                groupHolder.loadingIndicator.setIndicatorColor(activity.getResources().getColor(ColorRes.service_available));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Highlighting runs after setText, so it marks the text just bound. Because each field is
        // reset by setText on every bind, spans from a previously bound item do not carry over.
        // Indexing by groupPosition relies on highlights being built in step with visibleItems.
        if (highlights != null) {
            FilterHighlight<ApprovalCenterData, Integer> highlight = highlights.get(groupPosition);

            // Section 1 = title, 2 = subtitle, 3 = note
            for (Integer field : highlight.getSectionList()) {
                switch (field) {
                    case 1:
                        UiUtils.highlightText(highlight.getFilterQuery(), groupHolder.nameView);
                        break;

                    case 2:
                        UiUtils.highlightText(highlight.getFilterQuery(), groupHolder.codeView);
                        break;

                    case 3:
                        UiUtils.highlightText(highlight.getFilterQuery(), groupHolder.statusView);
                        break;
                }
            }
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        currentItem = visibleItems.get(groupPosition);

        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.activity_approval_center_child_item, null);

            childHolder = new ItemHolders().new TitleHolder();
            childHolder.titleView = (TextView) convertView.findViewById(ViewIds.activity_approval_center_description_txt);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ItemHolders.TitleHolder) convertView.getTag();
        }

        // Html.fromHtml treats raw newlines as spaces, so they are turned into <br> to keep the
        // description's line breaks.
        String description = currentItem.getDescription().replace("\n", "<br>");
        childHolder.titleView.setText(Html.fromHtml(description));
        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Every group has exactly one child, the description row.
        return 1;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is disabled for 500 ms so a rapid second tap is not delivered to the
        // same button.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500L);

        // Row taps carry a DetailHolder tag. Outside review mode they toggle expansion; in review
        // mode they toggle the item's selection instead.
        if (view.getTag() != null && (view.getTag() instanceof ItemHolders.DetailHolder)) {
            ItemHolders.DetailHolder tag = (ItemHolders.DetailHolder) view.getTag();

            if (tag != null && listView != null) {
                if (!activity.isReviewing()) {
                    if (!listView.isGroupExpanded(tag.getLevel())) {
                        listView.expandGroup(tag.getLevel());
                    } else {
                        listView.collapseGroup(tag.getLevel());
                    }
                } else {
                    // The count is adjusted from the flag before it is flipped. For example, with
                    // 2 selected, tapping a selected row gives 1 and the title "1"; reaching 0
                    // restores the normal toolbar.
                    if (visibleItems.get(tag.getLevel()).isSelected())
                        selectedCount--;
                    else
                        selectedCount++;
                    tag.setSelected(!visibleItems.get(tag.getLevel()).isSelected());
                    visibleItems.get(tag.getLevel()).setSelected(!visibleItems.get(tag.getLevel()).isSelected());
                    if (selectedCount != 0) {
                        activity.setTitle(selectedCount + "");
                    } else {
                        activity.refreshToolbar();
                    }
                    notifyDataSetChanged();
                }
            }
        }

        // Button taps are told apart by view id. A row tap also passes through this chain, but
        // only matches if its id equals one of these ids.
        if (view.getId() == ViewIds.activity_approval_center_more_btn) {
            if (view.getTag() != null) {
                ApprovalCenterData data = (ApprovalCenterData) view.getTag();
                showPopupMenu(view, data);
            } else {
                if (triggerListener != null) {
                    // Code 3 carries a message for the listener when the more button has no data
                    // tag.
                    triggerListener.onTrigger((byte) 3, "Error when processing data, index is empty.");
                }
            }
        } else if (view.getId() == ViewIds.activity_approval_center_right_attachment_btn) {
            if (view.getTag() != null) {
                try {
                    // The attachment dialog is inflated fresh for each tap. Only the sections
                    // whose type appears in the item's attachments get the active colours, the row
                    // position as tag and this listener; other sections stay unstyled and ignore
                    // taps.
                    ApprovalCenterData data = visibleItems.get((Integer) view.getTag());
                    View content = activity.getLayoutInflater().inflate(LayoutIds.activity_approval_center_dialog_attachment, null);

                    if (data != null && data.getAttachment() != null) {
                        LinearLayout geo, file, text;

                        for (int i = 0; i < data.getAttachment().length(); i++) {
                            String opt = data.getAttachment().getJSONObject(i).optString("type", "");

                            switch (opt) {
                                case "geo":
                                    geo = content.findViewById(ViewIds.activity_approval_center_geo_btn);
                                    ImageView geoIcon = content.findViewById(ViewIds.geo_image);
                                    TextView geoTitle = content.findViewById(ViewIds.geo_title_txt);
                                    TextView geoDesc = content.findViewById(ViewIds.geo_txt);
                                    geoIcon.setColorFilter(activity.getResources().getColor(ColorRes.grey_600), PorterDuff.Mode.SRC_ATOP);
                                    geoTitle.setTextColor(activity.getResources().getColor(ColorRes.grey_800));
                                    geoDesc.setTextColor(activity.getResources().getColor(ColorRes.grey_700));
                                    geo.setTag(view.getTag());
                                    geo.setOnClickListener(this);
                                    break;

                                case "file":
                                    file = content.findViewById(ViewIds.activity_approval_center_file_btn);
                                    ImageView fileIcon = content.findViewById(ViewIds.file_image);
                                    TextView fileTitle = content.findViewById(ViewIds.file_title_txt);
                                    TextView fileDesc = content.findViewById(ViewIds.file_txt);
                                    fileIcon.setColorFilter(activity.getResources().getColor(ColorRes.grey_600), PorterDuff.Mode.SRC_ATOP);
                                    fileTitle.setTextColor(activity.getResources().getColor(ColorRes.grey_800));
                                    fileDesc.setTextColor(activity.getResources().getColor(ColorRes.grey_700));
                                    file.setTag(view.getTag());
                                    file.setOnClickListener(this);
                                    break;

                                case "text":
                                    text = content.findViewById(ViewIds.activity_approval_center_text_btn);
                                    ImageView textIcon = content.findViewById(ViewIds.text_image);
                                    TextView textTitle = content.findViewById(ViewIds.text_title_txt);
                                    TextView textDesc = content.findViewById(ViewIds.text_txt);
                                    textIcon.setColorFilter(activity.getResources().getColor(ColorRes.grey_600), PorterDuff.Mode.SRC_ATOP);
                                    textTitle.setTextColor(activity.getResources().getColor(ColorRes.grey_800));
                                    textDesc.setTextColor(activity.getResources().getColor(ColorRes.grey_700));
                                    text.setTag(view.getTag());
                                    text.setOnClickListener(this);
                                    break;
                            }
                        }
                    }

                    // Stored in the field so the geo handler and the download picker can dismiss
                    // it later.
                    dialog = new androidx.appcompat.app.AlertDialog.Builder(activity)
                            .setView(content)
                            .create();
                    dialog.show();
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        } else if (view.getId() == ViewIds.activity_approval_center_geo_btn) {
            try {
                // Passes the first "geo" attachment, serialised, to the map screen; the ticket id
                // is the item key and the ticket number is sent empty.
                ApprovalCenterData data = visibleItems.get((Integer) view.getTag());
                Intent intent = new Intent(activity, TicketMap.class);
                JSONObject location = null;

                for (int i = 0; i < data.getAttachment().length(); i++) {
                    JSONObject item = data.getAttachment().getJSONObject(i);
                    if (item.has("type") && item.getString("type").equals("geo")) {
                        location = item;
                        break;
                    }
                }

                if (location != null) {
                    intent.putExtra("attachment.location.approval", location.toString());
                }

                intent.putExtra("ticket_id", String.valueOf(data.getKey()));
                intent.putExtra("ticket_number", "");
                activity.startActivity(intent);
                // Closes the attachment dialog once the map screen has been started.
                dialog.dismiss();
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
        } else if (view.getId() == ViewIds.activity_approval_center_text_btn) {
            // The text and file buttons carry the same Integer row tag that was copied from the
            // attachment button.
            ApprovalCenterData data = visibleItems.get((Integer) view.getTag());
            showNote(data);
        } else if (view.getId() == ViewIds.activity_approval_center_file_btn) {
            ApprovalCenterData data = visibleItems.get((Integer) view.getTag());
            downloadAttachment(data);
        }
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // While reviewing, any expansion is undone at once, so a tap only changes the selection
        // and never opens the description.
        if (activity.isReviewing()) {
            listView.collapseGroup(groupPosition);
        } else {
            super.onGroupExpanded(groupPosition);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Long press works only outside review mode. Returning true consumes the event so the
        // ordinary click does not also fire; returning false while reviewing leaves the tap to
        // onClick.
        if (!activity.isReviewing()) {
            ItemHolders.DetailHolder tag = (ItemHolders.DetailHolder) view.getTag();

            if (tag != null) {
                tag.rootLayout.setBackgroundResource(DrawableResources.ripple_layout_grey_ori);
                tag.actionIcon.setVisibility(View.VISIBLE);
                tag.setSelected(true);
                visibleItems.get(tag.getLevel()).setSelected(true);

                // The activity menu is replaced with the selection-mode layout, so the toolbar
                // shows bulk actions while reviewing.
                activity.getMenu().clear();
                activity.getMenuInflater().inflate(AppLayoutResources.activity_approval_center_selected_mode, activity.getMenu());
                notifyDataSetChanged();
            }

            if (listView != null) {
                // All groups are collapsed because expansion is blocked for the whole time review
                // mode lasts.
                for (int i = 0; i < listView.getCount(); i++) {
                    listView.collapseGroup(i);
                }
            }

            // The status bar and toolbar turn grey as a visual cue for selection mode;
            // refreshToolbar is expected to undo this when the count returns to zero.
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(ColorRes.grey_600));
            Toolbar toolbar = activity.findViewById(ViewIds.toolbar);

            if (toolbar != null) {
                toolbar.setBackgroundColor(activity.getResources().getColor(ColorRes.grey_600));
            }

            activity.updateReviewState(true);
            // The count is set to 1, matching the single row selected by this press.
            selectedCount = 1;
            activity.setTitle(selectedCount + "");
            return true;
        }
        return false;
    }

    /**
     * Matching is case-insensitive substring search on the title (section 1), subtitle (2) and
     * note (3). For example, query "inv" on an item titled "Invoice A" with note "invoice due"
     * records sections [1, 3]. Items with no matching section are dropped.
     */
    public void applyFilter(String filterCriteria) {
        visibleItems.clear();
        if (filterCriteria != null) {
            highlights = new ArrayList<>();

            for (ApprovalCenterData item : allItems) {
                List<Integer> sectionList = new ArrayList<>();

                if (item.getTitle().toLowerCase().contains(filterCriteria.toLowerCase())) {
                    sectionList.add(1);
                }

                if (item.getSubtitle().toLowerCase().contains(filterCriteria.toLowerCase())) {
                    sectionList.add(2);
                }

                if (item.getNote().toLowerCase().contains(filterCriteria.toLowerCase())) {
                    sectionList.add(3);
                }

                if (sectionList.size() > 0) {
                    // The highlight entry and the visible item are appended together, which keeps
                    // highlights index-aligned with visibleItems.
                    highlights.add(new FilterHighlight<>(item, sectionList, filterCriteria));
                    visibleItems.add(item);
                }
            }
        } else {
            visibleItems.addAll(allItems);
            highlights = null;
        }

        // The count broadcast and the list refresh run for both branches, including clearing the
        // filter.
        broadcastFilterResponse();
        notifyListChanged();
    }

    /**
     * Only visible rows are scanned, so items hidden by the current filter are never returned even
     * if they are still flagged as selected.
     */
    public ArrayList<ApprovalCenterData> getSelectedItems() {
        ArrayList<ApprovalCenterData> items = new ArrayList<>();
        for (int i = 0; i < visibleItems.size(); i++) {
            if (visibleItems.get(i).isSelected())
                items.add(visibleItems.get(i));
        }
        return items;
    }

    /**
     * Reads the "items" array of the first "file" attachment; each entry must have "name" and
     * "key", otherwise the JSONException aborts and nothing is shown. The names fill a picker, and
     * the key at the same index is the one sent to the server.
     */
    private void downloadAttachment(ApprovalCenterData data) {
        JSONArray attachments = data.getAttachment();

        if (attachments.length() > 0) {
            try {
                JSONObject attachmentFile = findAttachmentByType(attachments, "file");

                if (attachmentFile == null)
                    return;

                JSONArray list = attachmentFile.getJSONArray("items");

                if (list.length() > 0) {
                    final String[] names = new String[list.length()];
                    final String[] keys = new String[list.length()];

                    for (int j = 0; j < list.length(); j++) {
                        JSONObject file = list.getJSONObject(j);
                        String name = file.getString("name");
                        String key = file.getString("key");
                        names[j] = name;
                        keys[j] = key;
                    }

                    if (names.length > 0) {
                        new androidx.appcompat.app.AlertDialog.Builder(activity)
                                .setTitle(StringResourceIds.text_file_download)
                                .setItems(names, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        // Picking a file first closes the attachment dialog that
                                        // is still open behind the picker.
                                        if (dialog != null && dialog.isShowing())
                                            dialog.dismiss();

                                        final ProgressDialog loadingDialog = UiUtils.createProgressDialogRes(activity, StringResourceIds.text_downloading);
                                        String key = keys[which];
                                        // The request carries the common parameters plus the
                                        // chosen file key and the item's type. The progress dialog
                                        // is dismissed in both the success and the failure
                                        // callback.
                                        RequestParams params = ApiClient.buildCommonParams(activity);
                                        params.put("key", key);
                                        params.put("type", data.getType());
                                        ApiClient.getRequest("download_attachment.json", params, new LoadingResponseHandler(null) {
                                            @Override
                                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                                super.onFailure(statusCode, headers, responseBody, error);
                                                loadingDialog.dismiss();
                                                error.printStackTrace();
                                            }

                                            @Override
                                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                                loadingDialog.dismiss();

                                                // A non-empty body is saved under a name derived
                                                // from the key in the public Downloads directory,
                                                // then opened, and its path is shown in a toast. An
                                                // IOException shows its message instead.
                                                if (responseBody.length > 0) {
                                                    try {
                                                        File fileToDownload;
                                                        String fileName = AttachmentNames.toFileName(key);
                                                        fileToDownload = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                                                        fileToDownload.createNewFile();
                                                        FileUtils.writeBytesToFile(responseBody, fileToDownload);
                                                        FileUtils.openFile(activity, fileToDownload);
                                                        Toast.makeText(activity, activity.getString(StringResourceIds.text_file_successfully_downloaded_on, fileToDownload.getPath()), Toast.LENGTH_SHORT).show();
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    // An empty body counts as a successful request with
                                                    // nothing to save.
                                                    Toast.makeText(activity, StringResourceIds.text_empty_result, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton(StringResourceIds.alert_button_close, (dialog, which) -> dismissDialog(dialog, which))
                                .create().show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
