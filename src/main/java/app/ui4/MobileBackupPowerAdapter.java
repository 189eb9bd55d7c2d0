/*
 * Shows mobile backup power units in an animated expandable list: each group row is a short
 * summary card, and its single child is a detail panel. getGroupView fills rows through
 * TicketViewHolder objects kept in the row's tag, while getRealChildView builds the detail panel
 * once per item and stores it on the item, returning that stored view on later calls. The row's
 * more button carries its MobileBackupPower as a tag, so the click listener can open a popup menu
 * whose actions go to MbpMenuListener with the fragment callback. The availability string drives
 * status text, how many detail rows appear, and which popup actions are allowed.
 */
package app.ui4;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.wang.avi.AVLoadingIndicatorView;

import app.base2.BaseActivity;
import app.ticket3.MbpMenuListener;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.MobileBackupPower;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import resourcecenter.ResourceCenterMbpFragment;

import java.util.ArrayList;

public class MobileBackupPowerAdapter extends AnimatedExpandableListView.AnimatedAdapter {
	private static final String TAG = MobileBackupPower.class.toString();
	private ArrayList<MobileBackupPower> powers;
	private final LayoutInflater inflater;
	private Context context;
	/**
	 * Holder of the row most recently passed through getGroupView; it is reassigned on each call,
	 * so it does not identify any particular row between calls.
	 */
	private TicketViewHolder viewHolder;
	/**
	 * Default handler for the more button; setButtonClickListener can swap it, and the swap
	 * reaches rows as they are next bound.
	 */
	private View.OnClickListener clickListener = new PopupMenuClickListener();
	private ResourceCenterMbpFragment.MbpListActions ticketCallback;

	/**
	 * Caches the views of one summary row so a recycled row skips findViewById; the accessors take
	 * the holder as an explicit argument.
	 */
	private class TicketViewHolder {
		private TextView ticketIdView;
		private LinearLayout statusContainer;
		private TextView statusView;
		private TextView timeView;
		private TextView nameView;
		private TextView siteView;
		private TextView ticketNumberView;
		private LinearLayout toMeIcon;
		private AVLoadingIndicatorView toMeIndicator;
		private LinearLayout moreButton;

		static AVLoadingIndicatorView getToMeIndicator(
				TicketViewHolder holder) {
			return holder.toMeIndicator;
		}

		static LinearLayout getToMeIcon(TicketViewHolder holder) {
			return holder.toMeIcon;
		}

		static TextView getTicketNumberView(
				TicketViewHolder holder) {
			return holder.ticketNumberView;
		}

		static TextView getTicketId(
				TicketViewHolder holder) {
			return holder.ticketIdView;
		}

		static void setTicketId(
				TicketViewHolder holder, TextView view) {
			holder.ticketIdView = view;
		}

		static LinearLayout getStatusContainer(
				TicketViewHolder holder) {
			return holder.statusContainer;
		}

		static void setStatusContainer(
				TicketViewHolder holder, LinearLayout layout) {
			holder.statusContainer = layout;
		}

		static TextView getStatusView(
				TicketViewHolder holder) {
			return holder.statusView;
		}

		static void setStatusView(
				TicketViewHolder holder, TextView view) {
			holder.statusView = view;
		}

		static void setTimeView(
				TicketViewHolder holder, TextView view) {
			holder.timeView = view;
		}

		static TextView getNameView(
				TicketViewHolder holder) {
			return holder.nameView;
		}

		static void setNameView(
				TicketViewHolder holder, TextView view) {
			holder.nameView = view;
		}

		static TextView getSiteView(
				TicketViewHolder holder) {
			return holder.siteView;
		}

		static LinearLayout getMoreButton(
				TicketViewHolder holder) {
			return holder.moreButton;
		}

		static void setMoreButton(TicketViewHolder holder, LinearLayout ll) {
			holder.moreButton = ll;
		}

		static void setSiteView(TicketViewHolder holder,
				TextView view) {
			holder.siteView = view;
		}

		static void setTicketNumberView(
				TicketViewHolder holder, TextView view) {
			holder.ticketNumberView = view;
		}

		static void setToMeIcon(TicketViewHolder holder,
				LinearLayout layout) {
			holder.toMeIcon = layout;
		}

		static void setToMeIndicator(
				TicketViewHolder holder, AVLoadingIndicatorView indicator) {
			holder.toMeIndicator = indicator;
		}

		private TicketViewHolder() {
		}
	}

	public MobileBackupPowerAdapter(ArrayList<MobileBackupPower> powers, Context context, ResourceCenterMbpFragment.MbpListActions callback) {
		this.powers = powers;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.ticketCallback = callback;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return (long)childPosition;
	}

	public int getGroupCount() {
		return this.powers.size();
	}

	public long getGroupId(int groupPosition) {
		return (long)groupPosition;
	}

	/**
	 * Reuses a recycled row and its holder from the tag when one is passed; otherwise inflates a
	 * new row, looks up every child view once and stores the holder in the tag.
	 */
	public View getGroupView(int position, boolean isExpanded, View view, ViewGroup parent) {
		MobileBackupPower power = this.powers.get(position);
		View itemView;
		if (view == null) {
			itemView = this.inflater.inflate(LayoutIds.activity_mbp_ticket_item, null);
			this.viewHolder = new TicketViewHolder();
			this.viewHolder.setTicketId(this.viewHolder, (TextView)itemView.findViewById(ViewIds.activity_my_task_parent_ticket_id));
			this.viewHolder.setNameView(this.viewHolder, (TextView)itemView.findViewById(ViewIds.activity_my_task_parent_name));
			this.viewHolder.setSiteView(this.viewHolder, (TextView)itemView.findViewById(ViewIds.activity_my_task_parent_site));
			this.viewHolder.setStatusView(this.viewHolder, (TextView)itemView.findViewById(ViewIds.activity_my_task_parent_status));
			this.viewHolder.setTimeView(this.viewHolder, (TextView)itemView.findViewById(ViewIds.activity_my_task_parent_time));
			this.viewHolder.setStatusContainer(this.viewHolder, (LinearLayout)itemView.findViewById(ViewIds.activity_my_task_parent_status_container));
			this.viewHolder.setMoreButton(this.viewHolder, (LinearLayout)itemView.findViewById(ViewIds.activity_my_task_parent_more_btn));
			this.viewHolder.setTicketNumberView(this.viewHolder, (TextView)itemView.findViewById(ViewIds.activity_ticket_number));
			this.viewHolder.setToMeIcon(this.viewHolder, (LinearLayout)itemView.findViewById(ViewIds.to_me_icon));
			this.viewHolder.setToMeIndicator(this.viewHolder, (AVLoadingIndicatorView)itemView.findViewById(ViewIds.to_me_indicator));
			itemView.setTag(this.viewHolder);
		} else {
			itemView = view;
			this.viewHolder = (TicketViewHolder)view.getTag();
		}

		this.viewHolder.getTicketId(this.viewHolder).setText(power.getMbpName());
		this.viewHolder.getNameView(this.viewHolder).setText(power.getUserName());
		// The site text view is filled with the unit's phone number.
		this.viewHolder.getSiteView(this.viewHolder).setText(power.getMbpPhone());
		this.viewHolder.getStatusView(this.viewHolder).setVisibility(View.VISIBLE);
		this.viewHolder.getStatusContainer(this.viewHolder).setVisibility(View.VISIBLE);
		// Availability "0" shows the ticket status with underscores turned into spaces, such as
		// "ON_SITE" becoming "ON SITE", on the not-available background; "1" shows "IDLE" on the
		// available background; any other value hides both status views. Each branch sets
		// visibility explicitly because a recycled row may carry the state of another item.
		if (power.getAvailability().equals("0")) {
			this.viewHolder.getStatusView(this.viewHolder).setText(power.getTicketStatus().replace("_", " "));
			this.viewHolder.getStatusContainer(this.viewHolder).setBackground(this.context.getResources().getDrawable(DrawableResources.notification_box_service_not_available));
		}
		else if (power.getAvailability().equals("1")) {
			this.viewHolder.getStatusView(this.viewHolder).setText("IDLE");
			this.viewHolder.getStatusContainer(this.viewHolder).setBackground(this.context.getResources().getDrawable(DrawableResources.notification_box_service_available));
		}
		else {
			this.viewHolder.getStatusView(this.viewHolder).setVisibility(View.GONE);
			this.viewHolder.getStatusContainer(this.viewHolder).setVisibility(View.GONE);
		}

		// A null or "-" ticket number hides the number view; otherwise it is shown and filled.
		if (power.getTicketNumber() == null || power.getTicketNumber().equals("-")) {
			this.viewHolder.getTicketNumberView(this.viewHolder).setVisibility(View.GONE);
		}
		else {
			this.viewHolder.getTicketNumberView(this.viewHolder).setVisibility(View.VISIBLE);
			this.viewHolder.getTicketNumberView(this.viewHolder).setText(power.getTicketNumber());
		}

		if(power.isAssignedToMe()) {
			this.viewHolder.getToMeIcon(this.viewHolder).setBackgroundResource(DrawableResources.notification_item_circle_green);
			this.viewHolder.getToMeIndicator(this.viewHolder).setVisibility(View.VISIBLE);
		}
		else {
			this.viewHolder.getToMeIcon(this.viewHolder).setBackgroundResource(DrawableResources.notification_item_circle_with_border_disabled);
			this.viewHolder.getToMeIndicator(this.viewHolder).setVisibility(View.GONE);
		}

		// The button's tag holds the item itself, which PopupMenuClickListener reads back to build
		// the menu for this unit.
		this.viewHolder.getMoreButton(this.viewHolder).setTag(power);
		this.viewHolder.getMoreButton(this.viewHolder).setOnClickListener(clickListener);

		return itemView;
	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * Returns the one detail panel for a group. It is built the first time and stored on the item
	 * with setChildLoaded, so later calls, including after collapse and expand, return the same
	 * view, and convertView is not used. Changes to the item's fields appear only if its
	 * childLoaded flag is cleared.
	 */
	@Override
	public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,  ViewGroup parent) {
		// Four rows (name, phase, type, usage) by default; availability "0" raises this to seven,
		// adding ticket number, site name and distance.
		int size = 4;
		View childView;
		MobileBackupPower power = this.powers.get(groupPosition);
		// The detail view is built once and cached on the item
		if(!power.isChildLoaded()) {
			childView = this.inflater.inflate(LayoutIds.activity_my_task_ticket_item_child, null);
			LinearLayout baseLayout = childView.findViewById(ViewIds.alarm_list_category_filter_base_layout);

			if (power.getAvailability().equals("0")) {
				size = 7;
			}

			for(int i = 0; i < size; ++i) {
				// Each row is inflated through the context cast to BaseActivity, so the adapter
				// must be created with such an activity.
				View rowView = ((BaseActivity)this.context).getLayoutInflater().inflate(LayoutIds.activity_my_task_ticket_item_child_layout, null);
				TextView childTitleView = rowView.findViewById(ViewIds.activity_my_task_child_item_title);
				TextView childValueView = rowView.findViewById(ViewIds.activity_my_task_child_item_value);
				childValueView.setText("");

				switch (i) {
					case 0:
						childTitleView.setText(this.context.getResources().getString(StringResourceIds.text_mbp_name));
						childValueView.setText(power.getMbpName());
						break;
					case 1:
						childTitleView.setText(this.context.getResources().getString(StringResourceIds.text_mbp_phasa));
						childValueView.setText(power.getMbpPhasa());
						break;
					case 2:
						childTitleView.setText(this.context.getResources().getString(StringResourceIds.text_mbp_type));
						childValueView.setText(power.getMbpTypeCode());
						break;
					case 3:
						childTitleView.setText(this.context.getResources().getString(StringResourceIds.text_mbp_usage));
						String usage = power.getMbpUsage();
						String unit = "";
						// Usage "-" gets no unit, "1" the singular unit and anything else the
						// plural, so "3" reads as "3" followed by the plural unit.
						if (usage.equals("-")) {
							unit = "";
						} else if (usage.equals("1")) {
							unit = this.context.getResources().getString(StringResourceIds.unit_hour);
						} else {
							unit = this.context.getResources().getString(StringResourceIds.unit_hours);
						}

						childValueView.setText(String.format("%s %s", usage, unit));
						break;
					case 4:
						childTitleView.setText(this.context.getResources().getString(StringResourceIds.text_ticket_number));
						childValueView.setText(power.getTicketNumber());
						break;
					case 5:
						childTitleView.setText(this.context.getResources().getString(StringResourceIds.text_site_name));
						childValueView.setText(power.getSiteOperatorName());
						break;
					case 6:
						childTitleView.setText(this.context.getResources().getString(StringResourceIds.text_mbp_distance));
						String mbpLatitude = power.getMbpLatitude();
						String mbpLongitude = power.getMbpLongitude();
						String siteLatitude = power.getSiteOperatorLatitude();
						String siteLongitude = power.getSiteOperatorLongitude();
						// Any blank or "-" coordinate among the four shows "-"; otherwise the
						// strings are parsed as doubles and distanceTo gives metres.
						if (TextUtils.isEmpty(mbpLatitude) || TextUtils.isEmpty(mbpLongitude)
								|| TextUtils.isEmpty(siteLatitude) || TextUtils.isEmpty(siteLongitude)
								|| mbpLatitude.equals("-") || mbpLongitude.equals("-")
								|| siteLatitude.equals("-") || siteLongitude.equals("-"))
						{
							childValueView.setText("-");
						}
						else {
							Double mbpLat = Double.parseDouble(mbpLatitude);
							Double mbpLng = Double.parseDouble(mbpLongitude);
							Double siteLat = Double.parseDouble(siteLatitude);
							Double siteLng = Double.parseDouble(siteLongitude);
							Location mbpLocation = new Location("mbpLocation");
							mbpLocation.setLatitude(mbpLat);
							mbpLocation.setLongitude(mbpLng);
							Location siteLocation = new Location("siteLocation");
							siteLocation.setLatitude(siteLat);
							siteLocation.setLongitude(siteLng);
							float distance = mbpLocation.distanceTo(siteLocation);
							// Above 999 m the value is shown in kilometres with no decimals, so
							// 2400 m reads "2 km"; up to 999 m it keeps one decimal, so 850.4
							// reads "850.4 m".
							if (distance > 999.0F) {
								childValueView.setText(String.format("%.00f km", (distance / 1000.0F)));
							} else {
								childValueView.setText(String.format("%.01f m", distance));
							}
						}

						break;
					default:
						break;
				}

				String itemStr = childValueView.getText().toString().trim();

				// Rows whose value trims to empty are left out of the panel, so the visible row
				// count can be below size.
				if (!itemStr.isEmpty()) {
					baseLayout.addView(rowView);
				}

				// The first row's title gets 8 dp of top padding; every row except the last has
				// its value padding set to zero.
				if (i == 0) {
					childTitleView.setPadding(0, DeviceUtils.dpToPx(this.context, 8.0F), 0, 0);
				}

				if (i != size - 1) {
					childValueView.setPadding(0, 0,	0, 0);
				}
			}

			power.setChildLoaded(true);
			power.setChildView(childView);
		}
		else {
			childView = power.getChildView();
		}

		return childView;
	}

	/**
	 * Every group has exactly one child, the detail panel.
	 */
	@Override
	public int getRealChildrenCount(int groupPosition) {
		return 1;
	}

	/**
	 * The child index is ignored: the child of a group is the group's own item.
	 */
	public MobileBackupPower getChild(int groupPos, int childCount) {
		return powers.get(groupPos);
	}

	public MobileBackupPower getGroup(int groupPosition) {
		return powers.get(groupPosition);
	}

	/**
	 * Replaces the whole list and redraws; panels already built stay stored on the items they
	 * belong to.
	 */
	public void setPowers(ArrayList<MobileBackupPower> powers) {
		this.powers = powers;
		notifyDataSetChanged();
	}

	public void setButtonClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	/**
	 * Opens the per-unit popup menu from the more button; taps whose tag is missing or not a
	 * MobileBackupPower do nothing.
	 */
	public class PopupMenuClickListener implements  View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (v.getTag() != null) {
				if (v.getTag() instanceof MobileBackupPower) {
					final MobileBackupPower power = (MobileBackupPower) v.getTag();
					final PopupMenu popupMenu = new PopupMenu(MobileBackupPowerAdapter.this.context, v);
					popupMenu.getMenuInflater().inflate(AppLayoutResources.menu_mbp, popupMenu.getMenu());
					popupMenu.setOnMenuItemClickListener(new MbpMenuListener(MobileBackupPowerAdapter.this.context, power, ticketCallback));
					MenuItem menuCall = popupMenu.getMenu().findItem(ViewIds.action_call);
					MenuItem menuDispatch = popupMenu.getMenu().findItem(ViewIds.action_dispatch_to_site);
					MenuItem menuCancel = popupMenu.getMenu().findItem(ViewIds.action_mbp_cancel_ticket);

					// Call is enabled only when the phone, once trimmed, is neither empty nor the
					// text "null".
					menuCall.setEnabled(!power.getMbpPhone().trim().equals("null") && !power.getMbpPhone().trim().equals(""));

					// An unavailable unit (availability "0") cannot be dispatched again but can
					// have its ticket cancelled; any other availability allows dispatch and hides
					// cancel.
					if (power.getAvailability().equals("0")) {
						menuDispatch.setEnabled(false);
						menuCancel.setVisible(true);
					}
					else {
						menuDispatch.setEnabled(true);
						menuCancel.setVisible(false);
					}

					popupMenu.show();
				}
			}
		}
	}
}
