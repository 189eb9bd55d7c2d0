/*
 * Wraps an inflated dialog layout whose root is a RelativeLayout and exposes its ten required
 * child views as final fields. Callers either inflate the layout through inflate, which hands the
 * new root to bind, or pass an existing root straight to bind. bind checks every child before the
 * constructor runs, so a constructed instance never holds a null field. getRoot returns the same
 * RelativeLayout that bind cast from its argument.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ApprovalDetailDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the view passed to bind, cast to RelativeLayout, and not one
   * of the looked-up children.
   */
  private final RelativeLayout rootView;

  public final ConstraintLayout containerHeader;

  public final View divider;

  public final CardView draggableIndicator;

  public final TextView textView;

  public final CardView ticketCircle;

  public final TextView tvApprovalCaption;

  public final TextView tvApprovalTitle;

  public final TextView tvDescription;

  public final TextView tvInitial;

  public final TextView tvNote;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ApprovalDetailDialogBinding(RelativeLayout rootView, ConstraintLayout containerHeader,
      View divider, CardView draggableIndicator, TextView textView, CardView ticketCircle,
      TextView tvApprovalCaption, TextView tvApprovalTitle, TextView tvDescription,
      TextView tvInitial, TextView tvNote) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.divider = divider;
    this.draggableIndicator = draggableIndicator;
    this.textView = textView;
    this.ticketCircle = ticketCircle;
    this.tvApprovalCaption = tvApprovalCaption;
    this.tvApprovalTitle = tvApprovalTitle;
    this.tvDescription = tvDescription;
    this.tvInitial = tvInitial;
    this.tvNote = tvNote;
  }

  /**
   * Looks up the children in a fixed order and stops at the first one that is absent. id always
   * holds the last id tried, so when control falls out of the nesting it names the missing view.
   * For example, if tv_description is absent, the first seven lookups succeed, id is left at
   * ViewIds.tv_description, and the exception message carries that resource name.
   */
  public static ApprovalDetailDialogBinding bind(View view) {
    int id;
    id = ViewIds.container_header;
    ConstraintLayout containerHeader = ViewBindings.findChildViewById(view, id);
    if(containerHeader != null) {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if(divider != null) {
        id = ViewIds.draggable_indicator;
        CardView draggableIndicator = ViewBindings.findChildViewById(view, id);
        if(draggableIndicator != null) {
          id = ViewIds.textView;
          TextView textView = ViewBindings.findChildViewById(view, id);
          if(textView != null) {
            id = ViewIds.ticket_circle;
            CardView ticketCircle = ViewBindings.findChildViewById(view, id);
            if(ticketCircle != null) {
              id = ViewIds.tv_approval_caption;
              TextView tvApprovalCaption = ViewBindings.findChildViewById(view, id);
              if(tvApprovalCaption != null) {
                id = ViewIds.tv_approval_title;
                TextView tvApprovalTitle = ViewBindings.findChildViewById(view, id);
                if(tvApprovalTitle != null) {
                  id = ViewIds.tv_description;
                  TextView tvDescription = ViewBindings.findChildViewById(view, id);
                  if(tvDescription != null) {
                    id = ViewIds.tv_initial;
                    TextView tvInitial = ViewBindings.findChildViewById(view, id);
                    if(tvInitial != null) {
                      id = ViewIds.tv_note;
                      TextView tvNote = ViewBindings.findChildViewById(view, id);
                      if(tvNote != null) {
                        // The cast happens only after all ten lookups succeed. A root that is not
                        // a RelativeLayout therefore fails with ClassCastException rather than
                        // with the missing-view message.
                        return new ApprovalDetailDialogBinding((RelativeLayout) view, containerHeader, divider, draggableIndicator, textView, ticketCircle, tvApprovalCaption, tvApprovalTitle, tvDescription, tvInitial, tvNote);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null. getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
   * view itself when asked. parent must be non-null when attachToParent is true. The view is added
   * before bind runs, so it stays attached even if bind throws.
   */
  public static ApprovalDetailDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.dialog_approval_detail, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
