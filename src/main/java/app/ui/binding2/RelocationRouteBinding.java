/*
 * Binds the relocation route component layout, rooted at a MaterialCardView, and exposes five of
 * its descendant views. Both inflate overloads end in bind. bind looks the views up by id in a
 * fixed order, stops at the first absent one and throws a NullPointerException naming it, so only
 * a fully resolved tree produces an instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class RelocationRouteBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its MaterialCardView type, so callers can use card-specific API
   * without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final TextView edtAcceptor;

  @NonNull
  public final TextView edtDonor;

  @NonNull
  public final ImageButton imgBtnDelete;

  @NonNull
  public final ImageView imgDestination;

  private RelocationRouteBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintContainer, @NonNull TextView edtAcceptor,
      @NonNull TextView edtDonor, @NonNull ImageButton imgBtnDelete,
      @NonNull ImageView imgDestination) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.edtAcceptor = edtAcceptor;
    this.edtDonor = edtDonor;
    this.imgBtnDelete = imgBtnDelete;
    this.imgDestination = imgDestination;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RelocationRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // An overload with no parent. The inflated root gets no layout params from a container and is
    // never attached, so whoever adds it to a container later decides its layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelocationRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives the layout's own root. When attachToParent is
    // requested, parent must be non-null for the addView call below.
    View root = inflater.inflate(LayoutIds.component_relocation_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelocationRouteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // A null result from any lookup breaks out of this block to the error path, where id still
    // holds the failing value.
    missingId: {
      id = ViewIds.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = ViewIds.edt_acceptor;
      TextView edtAcceptor = ViewBindings.findChildViewById(rootView, id);
      if (edtAcceptor == null) {
        break missingId;
      }

      id = ViewIds.edt_donor;
      TextView edtDonor = ViewBindings.findChildViewById(rootView, id);
      if (edtDonor == null) {
        break missingId;
      }

      id = ViewIds.img_btn_delete;
      ImageButton imgBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDelete == null) {
        break missingId;
      }

      id = ViewIds.img_destination;
      ImageView imgDestination = ViewBindings.findChildViewById(rootView, id);
      if (imgDestination == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a MaterialCardView.
      return new RelocationRouteBinding((MaterialCardView) rootView, constraintContainer,
          edtAcceptor, edtDonor, imgBtnDelete, imgDestination);
    }
    // If edt_donor and img_destination were both missing, the message names edt_donor, because
    // lookups run in order and the first failure ends them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
