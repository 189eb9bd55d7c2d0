/*
 * Lists working permits in an animated expandable list, with one permit card per group and six
 * detail rows under each card. Cards and child rows are both filled from the same
 * WorkingPermitDetail, found by group position through getGroup. A card's status code picks the
 * indicator icon and colors, and an end time already past replaces them with an expired look. The
 * card's more button opens a popup for viewing, extending or cancelling the permit. A successful
 * cancel asks the Listener given to the constructor to refresh.
 */
package app.ui4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import app.ui.binding2.PermitCardBinding;
import app.ui.binding2.TaskChildItemBinding;

import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.WorkingPermitDetail;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.FormatUtils;
import id.mit.ineom.mobile.android.util.RequiredFieldHelper;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.WorkingPermitHelper;

import java.util.ArrayList;
import java.util.Locale;

import app.res.ColorRes;

public class WorkingPermitListAdapter extends AnimatedExpandableListView.AnimatedAdapter {
    private final LayoutInflater inflater;
    /**
     * Held by reference: getItems returns this same list, and setItems replaces it without any
     * change notification from this class.
     */
    private ArrayList<WorkingPermitDetail> items = new ArrayList<>();
    private final Context context;
    /**
     * May be null; the cancel success path checks for that before calling it.
     */
    private final Listener listener;

    public WorkingPermitListAdapter(Context context, Listener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Children have no objects of their own. getRealChildView reads the group's permit instead.
     */
    public @Override
    Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    /**
     * Every child reports id 0 and each group reports its position, so no id survives a reordering
     * of items; hasStableIds below returns false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    public @Override
    int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        // Reuses the recycled card when there is one. Inflating against the parent without
        // attaching gives the card layout params from the list.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.item_working_permit_list, viewGroup, false);
        }

        // The binding is rebuilt from the card's views on each call instead of being cached on the
        // view.
        PermitCardBinding binding = PermitCardBinding.bind(convertView);

        WorkingPermitDetail item = getGroup(i);

        binding.permitTicketNumber.setText(String.valueOf(item.getTicketNumber()));
        // Joins code and name with one space; for example, code "A1" and name "North" give "A1
        // North".
        binding.permitSiteOperator.setText(String.format("%s %s", item.getSiteOperatorCode(), item.getSiteOperatorName()));
        binding.permitRequestorName.setText(item.getRequestorName());
        binding.permitRefNumber.setText(item.getRefNumber());
        // Each optional field sets both the visible and the gone state, because a recycled card
        // keeps whatever visibility the previous permit left.
        if (!TextUtils.isEmpty(item.getTicketStatus())) {
            binding.permitTicketStatus.setText(item.getTicketStatus());
            binding.permitTicketStatus.setVisibility(View.VISIBLE);
        } else {
            binding.permitTicketStatus.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getWorkscopeName())) {
            binding.permitWorkscope.setText(item.getWorkscopeName());
            binding.permitWorkscope.setVisibility(View.VISIBLE);
        } else {
            binding.permitWorkscope.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getName())) {
            // The status label shows the permit's name, and its tint and scrolling are set only
            // while it is shown.
            binding.permitStatus.setText(item.getName());
            binding.permitStatus.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getStatusBgColor())) {
                // The color string must be a form Color.parseColor accepts, such as "#RRGGBB";
                // otherwise it throws IllegalArgumentException.
                ColorStateList csl = ColorStateList.valueOf(Color.parseColor(item.getStatusBgColor()));
                binding.permitStatus.setBackgroundTintList(csl);
            } else {
                // Clearing the tint stops a recycled card from keeping the previous permit's
                // status color.
                binding.permitStatus.setBackgroundTintList(null);
            }

            // Turns scrolling text on or off according to the helper's ellipsized check of the
            // status label.
            RequiredFieldHelper.setMarqueeEnabled(binding.permitStatus, RequiredFieldHelper.isEllipsized(binding.permitStatus));
        } else {
            binding.permitStatus.setVisibility(View.GONE);
        }
        // A start or end time of zero or below hides its row. Positive values are shown as
        // yyyy-MM-dd in the device locale.
        if (item.getStartTime() > 0) {
            binding.permitStartDate.setVisibility(View.VISIBLE);
            binding.permitStartDateText.setText(FormatUtils.formatDate(item.getStartTime(), "yyyy-MM-dd", Locale.getDefault()));
        } else {
            binding.permitStartDate.setVisibility(View.GONE);

        }
        if (item.getEndTime() > 0) {

            binding.permitEndDate.setVisibility(View.VISIBLE);
            binding.permitEndDateText.setText(FormatUtils.formatDate(item.getEndTime(), "yyyy-MM-dd", Locale.getDefault()));
        } else {
            binding.permitEndDate.setVisibility(View.GONE);
        }

        // A "9-CLOSED" permit shows no indicator at all, and the expiry check below does not run
        // for it.
        if (!"9-CLOSED".equals(item.getStatusCode())) {
            binding.permitStatusIndicator.setVisibility(View.VISIBLE);
            // The tint is cleared first so that cases setting no tint, such as the approval-check
            // and default branches, keep the icon's own colors on a recycled card.
            binding.permitStatusIndicatorIcon.setImageTintList(null);
            // A null code is handled before the switch because switching on a null String throws
            // NullPointerException. It gets the same dark grey article look as an unknown code but
            // skips the expiry check, which sits in the other branch.
            if(item.getStatusCode() == null) {
                binding.permitStatusIndicatorIcon.setImageResource(DrawableResources.ic_file_article);
                binding.permitStatusIndicatorBackground.setIndicatorColor(context.getResources().getColor(ColorRes.ineom_color_base_darkgrey1));
                binding.permitStatusIndicatorIconContainer.setBackgroundResource(DrawableResources.notification_item_circle_dark_grey);
            } else {
                // Each code picks one of three icons (approval check, key glyph or article) and
                // one of three color pairs: grey_500 with the grey circle, service_available with
                // the green circle, or red_A200 with the red circle. Stacked labels share one
                // body, so "17-READY" and "4-WPKEYAPPROVED" both get the green check.
                switch (item.getStatusCode()) {
                    case "3-WPKEYAPPROVAL":
                    case "13-APPROVALRTPO":
                    case "15-APPROVALTP":
                        binding.permitStatusIndicatorIcon.setImageResource(DrawableResources.ic_approval_check);
                        binding.permitStatusIndicatorBackground.setIndicatorColor(context.getResources().getColor(ColorRes.grey_500));
                        binding.permitStatusIndicatorBackground.setVisibility(View.VISIBLE);
                        binding.permitStatusIndicatorIconContainer.setBackgroundResource(DrawableResources.notification_item_circle_grey);
                        break;
                    case "18-READYTOCLOSE":
                    case "17-READY":
                    case "14-APPROVEDRTPO":
                    case "16-APPROVEDTP":
                    case "4-WPKEYAPPROVED":
                        binding.permitStatusIndicatorIcon.setImageResource(DrawableResources.ic_approval_check);
                        binding.permitStatusIndicatorBackground.setIndicatorColor(context.getResources().getColor(ColorRes.service_available));
                        binding.permitStatusIndicatorBackground.setVisibility(View.VISIBLE);
                        binding.permitStatusIndicatorIconContainer.setBackgroundResource(DrawableResources.notification_item_circle_green);
                        break;
                    case "11-WPKEYREJECTED":
                        binding.permitStatusIndicatorIcon.setImageResource(DrawableResources.ic_approval_check);
                        binding.permitStatusIndicatorBackground.setIndicatorColor(context.getResources().getColor(ColorRes.red_A200));
                        binding.permitStatusIndicatorBackground.setVisibility(View.VISIBLE);
                        binding.permitStatusIndicatorIconContainer.setBackgroundResource(DrawableResources.notification_item_circle_red_base);
                        break;
                    // Uses the same red pair as "11-WPKEYREJECTED", but with the article icon
                    // tinted grey_1000w instead of the untinted check.
                    case "10-WPREJECTED":
                        binding.permitStatusIndicatorIcon.setImageResource(DrawableResources.ic_file_article);
                        binding.permitStatusIndicatorIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(ColorRes.grey_1000w)));
                        binding.permitStatusIndicatorBackground.setIndicatorColor(context.getResources().getColor(ColorRes.red_A200));
                        binding.permitStatusIndicatorBackground.setVisibility(View.VISIBLE);
                        binding.permitStatusIndicatorIconContainer.setBackgroundResource(DrawableResources.notification_item_circle_red_base);
                        break;
                    case "8-KEYRETURNAPPROVED":
                        binding.permitStatusIndicatorIcon.setImageResource(DrawableResources.ic_ineom_glyph_key);
                        binding.permitStatusIndicatorIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(ColorRes.grey_1000w)));
                        binding.permitStatusIndicatorBackground.setVisibility(View.VISIBLE);
                        binding.permitStatusIndicatorBackground.setIndicatorColor(context.getResources().getColor(ColorRes.service_available));
                        binding.permitStatusIndicatorIconContainer.setBackgroundResource(DrawableResources.notification_item_circle_green);
                        break;
                    case "12-KEYRETURNREJECTED":
                        binding.permitStatusIndicatorIcon.setImageResource(DrawableResources.ic_ineom_glyph_key);
                        binding.permitStatusIndicatorIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(ColorRes.grey_1000w)));
                        binding.permitStatusIndicatorBackground.setVisibility(View.VISIBLE);
                        binding.permitStatusIndicatorBackground.setIndicatorColor(context.getResources().getColor(ColorRes.red_A200));
                        binding.permitStatusIndicatorIconContainer.setBackgroundResource(DrawableResources.notification_item_circle_red_base);
                        break;
                    case "7-KEYRETURNAPPROVAL":
                        binding.permitStatusIndicatorIcon.setImageResource(DrawableResources.ic_ineom_glyph_key);
                        binding.permitStatusIndicatorIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(ColorRes.grey_1000w)));
                        binding.permitStatusIndicatorBackground.setVisibility(View.VISIBLE);
                        binding.permitStatusIndicatorBackground.setIndicatorColor(context.getResources().getColor(ColorRes.grey_500));
                        binding.permitStatusIndicatorIconContainer.setBackgroundResource(DrawableResources.notification_item_circle_grey);
                        break;
                    case "0-EXTENDPERMIT":
                    case "0-NEW":
                    case "0-REOPEN":
                    case "1-WPAPPROVAL":
                        binding.permitStatusIndicatorIcon.setImageResource(DrawableResources.ic_file_article);
                        binding.permitStatusIndicatorIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(ColorRes.grey_1000w)));
                        binding.permitStatusIndicatorBackground.setIndicatorColor(context.getResources().getColor(ColorRes.grey_500));
                        binding.permitStatusIndicatorBackground.setVisibility(View.VISIBLE);
                        binding.permitStatusIndicatorIconContainer.setBackgroundResource(DrawableResources.notification_item_circle_grey);
                        break;
                    case "2-WPAPPROVED":
                        binding.permitStatusIndicatorIcon.setImageResource(DrawableResources.ic_file_article);
                        binding.permitStatusIndicatorIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(ColorRes.grey_1000w)));
                        binding.permitStatusIndicatorBackground.setIndicatorColor(context.getResources().getColor(ColorRes.service_available));
                        binding.permitStatusIndicatorBackground.setVisibility(View.VISIBLE);
                        binding.permitStatusIndicatorIconContainer.setBackgroundResource(DrawableResources.notification_item_circle_green);
                        break;
                    // Unknown codes get the default article icon on dark grey.
                    default:
                        binding.permitStatusIndicatorIcon.setImageResource(DrawableResources.ic_file_article);
                        binding.permitStatusIndicatorBackground.setIndicatorColor(context.getResources().getColor(ColorRes.ineom_color_base_darkgrey1));
                        binding.permitStatusIndicatorBackground.setVisibility(View.VISIBLE);
                        binding.permitStatusIndicatorIconContainer.setBackgroundResource(DrawableResources.notification_item_circle_dark_grey);
                        break;
                }

                // End time is in seconds; a permit past it is shown as expired
                if(item.getEndTime() > 0 && System.currentTimeMillis() / 1000L > item.getEndTime()) {
                    // Expiry overrides the icon and colors chosen above and leaves the background
                    // visibility from the switch as it is. For example, with an end time of 1000
                    // and a clock of 5,000,000 ms, 5000 s is past 1000, so the card turns red with
                    // the calendar icon.
                    binding.permitStatusIndicatorIcon.setImageResource(DrawableResources.ic_calendar);
                    binding.permitStatusIndicatorIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(ColorRes.grey_1000w)));
                    binding.permitStatusIndicatorBackground.setIndicatorColor(context.getResources().getColor(ColorRes.red_A200));
                    binding.permitStatusIndicatorIconContainer.setBackgroundResource(DrawableResources.notification_item_circle_red_base);
                }

            }
        } else {
            binding.permitStatusIndicator.setVisibility(View.GONE);
        }

        // The tag carries the group position to the click handler, which reads it back from the
        // view when the tap fires.
        binding.moreButton.setTag(i);
        binding.moreButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The tag was stored as an Integer, so the cast unboxes it back to the group
                // position.
                int gp = (int) v.getTag();

                // Looked up at tap time, so the popup acts on whatever permit sits at that
                // position in items at that moment.
                WorkingPermitDetail item = getGroup(gp);

                final PopupMenu menu = new PopupMenu(context, v);
                menu.getMenuInflater().inflate(AppLayoutResources.menu_working_permit_list_popup, menu.getMenu());
                menu.setOnMenuItemClickListener(item1 -> {
                    int itemId = item1.getItemId();
                    if (itemId == ViewIds.action_permit_detail) {
                        WorkingPermitHelper.openDetail(context, item.getId(), item.getTicketId(), true);
                    } else if (itemId == ViewIds.action_extend_permit) {
                        // Nothing happens until the user confirms. The yes handler opens the
                        // permit form with this permit's workscope code, ticket id and subtype,
                        // and the no button has no handler.
                        UiUtils.showResourceDialog(context,
                                StringResourceIds.alert_title_confirmation,
                                StringResourceIds.message_working_permit_extend_confirmation,
                                StringResourceIds.alert_button_yes,
                                StringResourceIds.alert_button_no,
                                (dialog, which) -> {
                                    WorkingPermitHelper.openWorkingPermitForm(context, item.getWorkscopeCode(), item.getTicketId(), item.getTicketSubtype());
                                },

                                null,
                                null);
                    } else if (itemId == ViewIds.action_cancel_permit) {
                        UiUtils.showResourceDialog(context,
                                StringResourceIds.alert_title_confirmation,
                                StringResourceIds.message_working_permit_cancel_confirmation,
                                StringResourceIds.alert_button_yes,
                                StringResourceIds.alert_button_no,
                                (dialog, which) -> {
                                    // The cancel request reports back later: success asks the
                                    // listener to refresh, and failure shows the exception message
                                    // as a short toast.
                                    WorkingPermitHelper.cancelWorkingPermit(context, item.getId(), item.getTicketId())
                                            .addOnSuccessListener(this::onCancelSuccess)
                                            .addOnFailureListener(this::showError);
                                },

                                null,
                                null);
                    }

                    // Returning false leaves the menu click reported as not consumed to the popup.
                    return false;
                });
                menu.show();
            }

            // These helpers live on the anonymous click listener, because this inside the cancel
            // lambda refers to that listener, so the method references there resolve to them.
            private void showError(Exception e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            private void onCancelSuccess(Void unused) {
                // The listener is optional; without one, a successful cancel changes nothing on
                // screen from here.
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Detail rows are display only and cannot be selected.
        return false;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.activity_my_task_ticket_item_child_layout, parent, false);
        }
        // Each child position stands for a fixed field of the group's permit, and the titles are
        // literal English text rather than string resources.
        WorkingPermitDetail item = getGroup(groupPosition);
        TaskChildItemBinding binding = TaskChildItemBinding.bind(convertView);
        switch (childPosition) {
            case 0: {
                binding.title.setText("Permit Number");
                binding.value.setText(item.getNumber());
                break;
            }
            case 1: {
                binding.title.setText("Request Time");
                // A request or approve time of zero or below shows an empty value, which also
                // clears any text left on a recycled row.
                binding.value.setText(item.getRequestTime() > 0 ? FormatUtils.formatTimestamp(item.getRequestTime()) : "");
                break;
            }
            case 2:
                binding.title.setText("Activity Name");
                binding.value.setText(item.getActivityName());
                break;
            case 3:
                binding.title.setText("Activity Description");
                binding.value.setText(item.getActivityDescription());
                break;
            case 4:
                binding.title.setText("Approve Time");
                binding.value.setText(item.getApproveTime() > 0 ? FormatUtils.formatTimestamp(item.getApproveTime()) : "");
                break;
            case 5:
                binding.title.setText("Note");
                binding.value.setText(item.getNote());
                break;
        }
        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // This must match the number of cases in getRealChildView. Any position outside 0 to 5
        // would keep the recycled row's old text.
        return 6;
    }

    public @Override
    WorkingPermitDetail getGroup(int i) {
        // Throws IndexOutOfBoundsException for a position outside items, so items must not shrink
        // without the list view being refreshed.
        return items.get(i);
    }

    public ArrayList<WorkingPermitDetail> getItems() {
        return items;
    }

    public void setItems(ArrayList<WorkingPermitDetail> items) {
        // Only swaps the reference; the list view has to be notified separately before the new
        // rows appear.
        this.items = items;
    }


    /**
     * Called after a permit is cancelled successfully through the popup.
     */
    public interface Listener {
        void onRefresh();
    }

}
