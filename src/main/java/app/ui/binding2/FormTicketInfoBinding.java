/*
 * Collects the eight child views of a ticket info form layout into final fields behind a
 * ConstraintLayout root. inflate creates the tree and calls bind. bind resolves the ids from
 * circle_container through title in field order and stops at the first absent one, so only a full
 * set reaches the constructor. Callers therefore get either a binding with every field set or a
 * NullPointerException naming the first missing view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.ViewIds;

/**
 * Strict ViewBinding for R.layout.layout_form_ticket_info.
 */
public final class FormTicketInfoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView circleContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconUserApprove;

  @NonNull
  public final TextView label;

  /**
   * Declared as MaterialCardView, so the view under main_container must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView mainContainer;

  @NonNull
  public final TextView mainContent;

  @NonNull
  public final TextView subInfoLabel;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FormTicketInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView circleContainer, @NonNull ImageView icon,
      @NonNull ImageView iconUserApprove, @NonNull TextView label,
      @NonNull MaterialCardView mainContainer, @NonNull TextView mainContent,
      @NonNull TextView subInfoLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.circleContainer = circleContainer;
    this.icon = icon;
    this.iconUserApprove = iconUserApprove;
    this.label = label;
    this.mainContainer = mainContainer;
    this.mainContent = mainContent;
    this.subInfoLabel = subInfoLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the layout is built with the parent's params. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.layout_form_ticket_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormTicketInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the missing view. For
    // instance, if only sub_info_label is absent, six lookups succeed and id ends as
    // sub_info_label.
    missingId: {
      id = ViewIds.circle_container;
      CardView circleContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleContainer == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_user_approve;
      ImageView iconUserApprove = ViewBindings.findChildViewById(rootView, id);
      if (iconUserApprove == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      MaterialCardView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.main_content;
      TextView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = ViewIds.sub_info_label;
      TextView subInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (subInfoLabel == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, once all eight children are
      // found.
      return new FormTicketInfoBinding((ConstraintLayout) rootView, circleContainer, icon,
          iconUserApprove, label, mainContainer, mainContent, subInfoLabel, title);
    }
    // Reached only through a break; it converts the failed id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
