/*
 * Binds a last-activity layout whose root LinearLayout also serves as lastActivityContainer, with
 * six TextViews found beneath it. There is no inflate method, so callers must pass an existing
 * view tree to bind. bind casts the root first, then looks up the text views in field order. If
 * one is missing, it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

/**
 * Strict ViewBinding for a last-activity layout rooted in a LinearLayout.
 */
public final class LastActivityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout lastActivityContainer;

  @NonNull
  public final TextView lastActivityDate;

  @NonNull
  public final TextView lastActivitySiteOperator;

  @NonNull
  public final TextView lastActivityStatus;

  @NonNull
  public final TextView lastActivitySubmitTime;

  @NonNull
  public final TextView lastActivityTicketNumber;

  @NonNull
  public final TextView lastActivityUsername;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and
   * lastActivityContainer.
   */
  private LastActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lastActivityContainer, @NonNull TextView lastActivityDate,
      @NonNull TextView lastActivitySiteOperator, @NonNull TextView lastActivityStatus,
      @NonNull TextView lastActivitySubmitTime, @NonNull TextView lastActivityTicketNumber,
      @NonNull TextView lastActivityUsername) {
    this.rootView = rootView;
    this.lastActivityContainer = lastActivityContainer;
    this.lastActivityDate = lastActivityDate;
    this.lastActivitySiteOperator = lastActivitySiteOperator;
    this.lastActivityStatus = lastActivityStatus;
    this.lastActivitySubmitTime = lastActivitySubmitTime;
    this.lastActivityTicketNumber = lastActivityTicketNumber;
    this.lastActivityUsername = lastActivityUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastActivityBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
    // before any id is checked. The root is taken this way because findChildViewById does not
    // match the root itself.
    LinearLayout lastActivityContainer = (LinearLayout) rootView;

    int id;
    // Each step stores its id before searching, so a break leaves the missing view's id behind. If
    // last_activity_status is the first missing id, date and site operator pass and the message
    // names last_activity_status.
    missingId: {
      id = ViewIds.last_activity_date;
      TextView lastActivityDate = ViewBindings.findChildViewById(rootView, id);
      if (lastActivityDate == null) {
        break missingId;
      }

      id = ViewIds.last_activity_site_operator;
      TextView lastActivitySiteOperator = ViewBindings.findChildViewById(rootView, id);
      if (lastActivitySiteOperator == null) {
        break missingId;
      }

      id = ViewIds.last_activity_status;
      TextView lastActivityStatus = ViewBindings.findChildViewById(rootView, id);
      if (lastActivityStatus == null) {
        break missingId;
      }

      id = ViewIds.last_activity_submit_time;
      TextView lastActivitySubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (lastActivitySubmitTime == null) {
        break missingId;
      }

      id = ViewIds.last_activity_ticket_number;
      TextView lastActivityTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (lastActivityTicketNumber == null) {
        break missingId;
      }

      id = ViewIds.last_activity_username;
      TextView lastActivityUsername = ViewBindings.findChildViewById(rootView, id);
      if (lastActivityUsername == null) {
        break missingId;
      }

      return new LastActivityBinding((LinearLayout) rootView, lastActivityContainer,
          lastActivityDate, lastActivitySiteOperator, lastActivityStatus, lastActivitySubmitTime,
          lastActivityTicketNumber, lastActivityUsername);
    }
    // getResourceName formats the stored id as a package-qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
