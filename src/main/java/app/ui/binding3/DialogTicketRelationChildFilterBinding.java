/*
 * Inflates or wraps a dialog layout with six required form views: two DatetimeFormView and four
 * ActoPicklistSelectionFormView. It exposes them as fields next to the LinearLayout root. The
 * one-argument inflate delegates to the three-argument form, which inflates, optionally attaches,
 * then hands the root to bind. bind resolves every id and either builds the binding or throws,
 * naming the first missing id. Because bind casts the root to LinearLayout, the layout's top-level
 * view must be of that type.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

import id.mit.cts.ui.view.ActoPicklistSelectionFormView;
import id.mit.cts.ui.view.DatetimeFormView;

public final class DialogTicketRelationChildFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatetimeFormView endTime;

  @NonNull
  public final ActoPicklistSelectionFormView resolution;

  @NonNull
  public final ActoPicklistSelectionFormView siteId;

  @NonNull
  public final DatetimeFormView startTime;

  @NonNull
  public final ActoPicklistSelectionFormView status;

  @NonNull
  public final ActoPicklistSelectionFormView subtype;

  private DialogTicketRelationChildFilterBinding(@NonNull LinearLayout rootView,
      @NonNull DatetimeFormView endTime, @NonNull ActoPicklistSelectionFormView resolution,
      @NonNull ActoPicklistSelectionFormView siteId, @NonNull DatetimeFormView startTime,
      @NonNull ActoPicklistSelectionFormView status, @NonNull ActoPicklistSelectionFormView subtype) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.resolution = resolution;
    this.siteId = siteId;
    this.startTime = startTime;
    this.status = status;
    this.subtype = subtype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketRelationChildFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached to anything. The caller has to place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketRelationChildFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attachment is then done explicitly, so the returned root is always
    // the inflated view and never the parent.
    View root = inflater.inflate(LayoutIds.dialog_ticket_relation_child_filter, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketRelationChildFilterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null from any of the six lookups exits this block early with id left on that lookup. The
    // throw after the block therefore names exactly the first view that was not found.
    missingId: {
      id = ResourceIds.form_endTime;
      DatetimeFormView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = ResourceIds.form_resolution;
      ActoPicklistSelectionFormView resolution = ViewBindings.findChildViewById(rootView, id);
      if (resolution == null) {
        break missingId;
      }

      id = ResourceIds.form_siteId;
      ActoPicklistSelectionFormView siteId = ViewBindings.findChildViewById(rootView, id);
      if (siteId == null) {
        break missingId;
      }

      id = ResourceIds.form_startTime;
      DatetimeFormView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = ResourceIds.form_status;
      ActoPicklistSelectionFormView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = ResourceIds.form_subtype;
      ActoPicklistSelectionFormView subtype = ViewBindings.findChildViewById(rootView, id);
      if (subtype == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six views are found. A root of another type
      // throws ClassCastException here rather than the missing-view exception.
      return new DialogTicketRelationChildFilterBinding((LinearLayout) rootView, endTime, resolution,
          siteId, startTime, status, subtype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
