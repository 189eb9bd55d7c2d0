/*
 * Binds the views of the account verification layout to typed, final fields, so callers look each
 * id up only once. A caller either inflates the layout through one of the inflate methods, which
 * both end in bind, or passes an already inflated root straight to bind. bind looks up six child
 * views in a fixed order and wraps four of them in SettingsMenuItemBinding. It builds the instance
 * only when every view is present and otherwise throws.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.R;

public final class AccountVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The four row fields hold the result of SettingsMenuItemBinding.bind on the children with ids
   * document, email, phone and signature, not the bare child views.
   */
  @NonNull
  public final SettingsMenuItemBinding documentRow;

  @NonNull
  public final SettingsMenuItemBinding emailRow;

  @NonNull
  public final SettingsMenuItemBinding phoneRow;

  @NonNull
  public final SettingsMenuItemBinding signatureRow;

  @NonNull
  public final Toolbar toolbar;

  /**
   * topIndicator3 is the view found under R.id.appbar and is stored as appBar.
   */
  private AccountVerificationBinding(@NonNull LinearLayout root,
      @NonNull AppBarLayout topIndicator3, @NonNull SettingsMenuItemBinding documentRow,
      @NonNull SettingsMenuItemBinding emailRow, @NonNull SettingsMenuItemBinding phoneRow,
      @NonNull SettingsMenuItemBinding signatureRow, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBar = topIndicator3;
    this.documentRow = documentRow;
    this.emailRow = emailRow;
    this.phoneRow = phoneRow;
    this.signatureRow = signatureRow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the new root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true, inflate would return the parent rather than
    // the layout root, and bind needs the root; when given, the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_account_verification, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountVerificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found;
    // later views are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout topIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (topIndicator3 == null) {
        break missingId;
      }

      id = R.id.document;
      View documentRow = ViewBindings.findChildViewById(rootView, id);
      if (documentRow == null) {
        break missingId;
      }
      SettingsMenuItemBinding binding_documentRow = SettingsMenuItemBinding.bind(documentRow);

      id = R.id.email;
      View emailRow = ViewBindings.findChildViewById(rootView, id);
      if (emailRow == null) {
        break missingId;
      }
      SettingsMenuItemBinding binding_emailRow = SettingsMenuItemBinding.bind(emailRow);

      id = R.id.phone;
      View phoneRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneRow == null) {
        break missingId;
      }
      SettingsMenuItemBinding binding_phoneRow = SettingsMenuItemBinding.bind(phoneRow);

      id = R.id.signature;
      View signatureRow = ViewBindings.findChildViewById(rootView, id);
      if (signatureRow == null) {
        break missingId;
      }
      SettingsMenuItemBinding binding_signatureRow = SettingsMenuItemBinding.bind(signatureRow);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new AccountVerificationBinding((LinearLayout) rootView, topIndicator3,
          binding_documentRow, binding_emailRow, binding_phoneRow, binding_signatureRow, toolbar);
    }
    // For example, if appbar is found but document is not, id still holds R.id.document here and
    // the message ends with that resource's full name in package:id/document form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
