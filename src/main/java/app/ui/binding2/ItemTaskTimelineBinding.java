/*
 * Keeps typed references to the eight child views of the item_task_timeline layout under a
 * ConstraintLayout root, among them an IneomBoxedText under text_status. Instances come from
 * inflate, which inflates the layout and calls bind, or from bind on an existing tree. bind looks
 * up each child by id in a fixed order and returns a binding only when every one was found;
 * otherwise a NullPointerException names the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.common.IneomBoxedText;

public final class ItemTaskTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout circleIndicator;

  /**
   * A LinearLayoutCompat from AppCompat; a plain LinearLayout under container_date would fail the
   * typed lookup with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat containerDate;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textDate;

  /**
   * Its class is IneomBoxedText, so the view under text_status must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final IneomBoxedText textStatus;

  @NonNull
  public final TextView textTitle;

  /**
   * A plain View, so any view class under view_connector is accepted.
   */
  @NonNull
  public final View viewConnector;

  /**
   * Called only from bind once all eight views are in hand.
   */
  private ItemTaskTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout circleIndicator, @NonNull LinearLayoutCompat containerDate,
      @NonNull ImageView icon, @NonNull TextView textCaption, @NonNull TextView textDate,
      @NonNull IneomBoxedText textStatus, @NonNull TextView textTitle, @NonNull View viewConnector) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.containerDate = containerDate;
    this.icon = icon;
    this.textCaption = textCaption;
    this.textDate = textDate;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
    this.viewConnector = viewConnector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root, not parent; attaching happens
    // below and then needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.item_task_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTimelineBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Example: without text_date, circle_indicator, container_date, icon and text_caption are
    // found, the fifth lookup breaks, and id reads text_date on the error path.
    missingId: {
      id = ViewIds.circle_indicator;
      RelativeLayout circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = ViewIds.container_date;
      LinearLayoutCompat containerDate = ViewBindings.findChildViewById(rootView, id);
      if (containerDate == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.text_caption;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = ViewIds.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = ViewIds.text_status;
      IneomBoxedText textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ViewIds.view_connector;
      View viewConnector = ViewBindings.findChildViewById(rootView, id);
      if (viewConnector == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child lookup passed, so a wrong root
      // class fails here with ClassCastException.
      return new ItemTaskTimelineBinding((ConstraintLayout) rootView, circleIndicator,
          containerDate, icon, textCaption, textDate, textStatus, textTitle, viewConnector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
