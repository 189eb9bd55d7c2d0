/*
 * Gives typed access to the fragment_dialog_redispatch layout: a LinearLayout root holding an
 * org-form container, a ticket-number EditTextFormView and an ActoPicklistSelectionFormView.
 * inflate produces the root without attaching it, adds it to parent only if requested, and always
 * finishes in bind. bind looks up the three children in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first missing ID.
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
import id.mit.cts.ui.view.EditTextFormView;

public final class RedispatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerOrgForm;

  @NonNull
  public final EditTextFormView formTicketNumber;

  /**
   * bind assigns this field from a generic lookup, so a view carrying the form_user ID but of
   * another class fails with ClassCastException there.
   */
  @NonNull
  public final ActoPicklistSelectionFormView formUser;

  private RedispatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOrgForm, @NonNull EditTextFormView formTicketNumber,
      @NonNull ActoPicklistSelectionFormView formUser) {
    this.rootView = rootView;
    this.containerOrgForm = containerOrgForm;
    this.formTicketNumber = formTicketNumber;
    this.formUser = formUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets a non-null parent provide layout params without adding the view;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.fragment_dialog_redispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedispatchBinding bind(@NonNull View rootView) {
    // Assigning id before each lookup keeps the failing ID available after break; for example, if
    // only form_user is absent, the message carries the resource name of ResourceIds.form_user.
    int id;
    missingId: {
      id = ResourceIds.container_orgForm;
      LinearLayout containerOrgForm = ViewBindings.findChildViewById(rootView, id);
      if (containerOrgForm == null) {
        break missingId;
      }

      id = ResourceIds.form_ticketNumber;
      EditTextFormView formTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (formTicketNumber == null) {
        break missingId;
      }

      id = ResourceIds.form_user;
      ActoPicklistSelectionFormView formUser = ViewBindings.findChildViewById(rootView, id);
      if (formUser == null) {
        break missingId;
      }

      return new RedispatchBinding((LinearLayout) rootView, containerOrgForm, formTicketNumber,
          formUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
