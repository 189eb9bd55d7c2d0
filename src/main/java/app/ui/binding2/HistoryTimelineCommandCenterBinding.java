/*
 * Binds one entry of the command-center history timeline. inflate creates it from
 * LayoutIds.item_history_timeline_command_center and passes the root to bind. bind requires five
 * text views and three plain views: the timeline line, the dot and an underline. It returns an
 * immutable instance holding them with the ConstraintLayout root, or throws naming the first view
 * it cannot find. No text or visibility is set here; the views are only located.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class HistoryTimelineCommandCenterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView detailDate;

  public final TextView detailStatus;

  public final TextView tvContactInfo;

  public final TextView tvDesc;

  public final TextView tvName;

  /**
   * underline, viewTimeline and viewTimelineDot are plain Views, which bind stores without a cast.
   */
  public final View underline;

  public final View viewTimeline;

  public final View viewTimelineDot;

  /**
   * Private, so instances come only from bind, which guarantees that every field is non-null.
   */
  private HistoryTimelineCommandCenterBinding(ConstraintLayout rootView,
      TextView detailDate, TextView detailStatus, TextView tvContactInfo,
      TextView tvDesc, TextView tvName, View underline,
      View viewTimeline, View viewTimelineDot) {
    this.rootView = rootView;
    this.detailDate = detailDate;
    this.detailStatus = detailStatus;
    this.tvContactInfo = tvContactInfo;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.underline = underline;
    this.viewTimeline = viewTimeline;
    this.viewTimelineDot = viewTimelineDot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HistoryTimelineCommandCenterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets the parent's layout params
    // whether or not it is added.
    View root = inflater.inflate(LayoutIds.item_history_timeline_command_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HistoryTimelineCommandCenterBinding bind(View rootView) {
    int id;
    // The block runs the lookups in field order; a null result breaks out with id still set to the
    // ID just searched.
    missingId: {
      id = ViewIds.detail_date;
      // The cast throws ClassCastException, not NullPointerException, if a view with this ID
      // exists but is not a TextView.
      TextView detailDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailDate == null) {
        break missingId;
      }

      id = ViewIds.detail_status;
      TextView detailStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_contact_info;
      TextView tvContactInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.underline;
      // Because these lookups skip the cast, a layout can use any view type for underline and the
      // timeline views without breaking bind.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = ViewIds.view_timeline;
      View viewTimeline = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeline == null) {
        break missingId;
      }

      id = ViewIds.view_timeline_dot;
      View viewTimelineDot = ViewBindings.findChildViewById(rootView, id);
      if (viewTimelineDot == null) {
        break missingId;
      }

      // The root cast runs only here, so a wrong root type shows up only once all eight children
      // are found.
      return new HistoryTimelineCommandCenterBinding((ConstraintLayout) rootView, detailDate,
          detailStatus, tvContactInfo, tvDesc, tvName, underline, viewTimeline, viewTimelineDot);
    }
    // If tv_desc were missing, tvContactInfo would be the last lookup to succeed, id would equal
    // ViewIds.tv_desc, and the four lookups after it would never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
