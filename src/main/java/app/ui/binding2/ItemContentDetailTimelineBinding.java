/*
 * Holds typed, non-null references to the thirteen child views of the content detail timeline
 * layout and to its root, so callers can use them without their own ID lookups. inflate builds the
 * view tree from the layout resource and passes its root to bind. bind looks up each child by ID
 * in a fixed order, then either builds the binding or throws an exception that names the first ID
 * it could not find. After that, the object only hands out the stored references and keeps no
 * other state.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import net.cachapa.expandablelayout.ExpandableLayout;

public final class ItemContentDetailTimelineBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View circleIndicator;

  @NonNull
  public final ConstraintLayout containerDiscuss;

  @NonNull
  public final ConstraintLayout containerShare;

  @NonNull
  public final LinearLayout detailShowHideButton;

  /**
   * ExpandableLayout comes from the imported expandablelayout library, and bind requires it under
   * the root just like the platform views.
   */
  @NonNull
  public final ExpandableLayout expandableDetail;

  @NonNull
  public final ImageView iconAction;

  @NonNull
  public final ImageView iconAction2;

  @NonNull
  public final ImageView showHideIcon;

  /**
   * A nested list; this binding only finds it and sets neither an adapter nor a layout manager.
   */
  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewConnector;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself checks nothing.
   */
  private ItemContentDetailTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View circleIndicator, @NonNull ConstraintLayout containerDiscuss,
      @NonNull ConstraintLayout containerShare, @NonNull LinearLayout detailShowHideButton,
      @NonNull ExpandableLayout expandableDetail, @NonNull ImageView iconAction,
      @NonNull ImageView iconAction2, @NonNull ImageView showHideIcon,
      @NonNull RecyclerView tagRecycler, @NonNull TextView textCaption, @NonNull TextView textDate,
      @NonNull TextView textTitle, @NonNull View viewConnector) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.containerDiscuss = containerDiscuss;
    this.containerShare = containerShare;
    this.detailShowHideButton = detailShowHideButton;
    this.expandableDetail = expandableDetail;
    this.iconAction = iconAction;
    this.iconAction2 = iconAction2;
    this.showHideIcon = showHideIcon;
    this.tagRecycler = tagRecycler;
    this.textCaption = textCaption;
    this.textDate = textDate;
    this.textTitle = textTitle;
    this.viewConnector = viewConnector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters, then adds the
   * root itself when attachToParent is true; parent may be null only when attachToParent is false,
   * because addView is called on it directly.
   */
  @NonNull
  public static ItemContentDetailTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_content_detail_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs at once, a layout that lacks any required ID fails here rather than at a
    // view's first use.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected IDs, such as an already inflated item view.
   * findChildViewById searches only the root's descendants, never the root itself.
   */
  @NonNull
  public static ItemContentDetailTimelineBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Each step writes id before its lookup, so after a failed lookup id still holds that exact
    // ID; assigning it after the lookup would report the previous view instead.
    missingId: {
      id = ViewIds.circle_indicator;
      View circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = ViewIds.container_discuss;
      ConstraintLayout containerDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscuss == null) {
        break missingId;
      }

      id = ViewIds.container_share;
      ConstraintLayout containerShare = ViewBindings.findChildViewById(rootView, id);
      if (containerShare == null) {
        break missingId;
      }

      id = ViewIds.detail_show_hide_button;
      LinearLayout detailShowHideButton = ViewBindings.findChildViewById(rootView, id);
      if (detailShowHideButton == null) {
        break missingId;
      }

      id = ViewIds.expandable_detail;
      ExpandableLayout expandableDetail = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetail == null) {
        break missingId;
      }

      id = ViewIds.icon_action;
      ImageView iconAction = ViewBindings.findChildViewById(rootView, id);
      if (iconAction == null) {
        break missingId;
      }

      id = ViewIds.icon_action2;
      ImageView iconAction2 = ViewBindings.findChildViewById(rootView, id);
      if (iconAction2 == null) {
        break missingId;
      }

      id = ViewIds.show_hide_icon;
      ImageView showHideIcon = ViewBindings.findChildViewById(rootView, id);
      if (showHideIcon == null) {
        break missingId;
      }

      id = ViewIds.tag_recycler;
      RecyclerView tagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagRecycler == null) {
        break missingId;
      }

      id = ViewIds.text_caption;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      // Example: if text_date is absent, the first ten checks pass, id becomes text_date, the
      // lookup returns null, and control leaves the block with that ID.
      id = ViewIds.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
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

      // Reached only when all thirteen lookups succeed; a root that is not a ConstraintLayout
      // throws an uncaught ClassCastException at this cast.
      return new ItemContentDetailTimelineBinding((ConstraintLayout) rootView, circleIndicator,
          containerDiscuss, containerShare, detailShowHideButton, expandableDetail, iconAction,
          iconAction2, showHideIcon, tagRecycler, textCaption, textDate, textTitle, viewConnector);
    }
    // Reached only through a break, since the block otherwise returns; getResourceName turns the
    // numeric ID into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is named, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
