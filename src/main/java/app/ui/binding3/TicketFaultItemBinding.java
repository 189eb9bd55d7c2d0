/*
 * Binds a list-item layout rooted at a ConstraintLayout that shows three text views: relation,
 * severity and status. inflate creates the item from its layout resource and delegates to bind.
 * bind looks up the three views in that order and throws on the first one that is absent.
 * Otherwise the private constructor stores them for direct access.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

public final class TicketFaultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textRelation;

  @NonNull
  public final TextView textSeverity;

  @NonNull
  public final TextView textStatus;

  private TicketFaultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textRelation, @NonNull TextView textSeverity,
      @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.textRelation = textRelation;
    this.textSeverity = textSeverity;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketFaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the item layout params sized for its container
    // without adding it. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(LayoutIds.layout_ticket_fault_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketFaultItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // If text_severity is missing, text_relation resolves and the second lookup fails with id set
    // to text_severity. The exception then names text_severity, and text_status is never looked
    // up.
    missingId: {
      id = ResourceIds.text_relation;
      TextView textRelation = ViewBindings.findChildViewById(rootView, id);
      if (textRelation == null) {
        break missingId;
      }

      id = ResourceIds.text_severity;
      TextView textSeverity = ViewBindings.findChildViewById(rootView, id);
      if (textSeverity == null) {
        break missingId;
      }

      id = ResourceIds.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new TicketFaultItemBinding((ConstraintLayout) rootView, textRelation, textSeverity,
          textStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
