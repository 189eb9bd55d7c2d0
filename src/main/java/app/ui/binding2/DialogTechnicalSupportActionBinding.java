/*
 * Binds the technical support action dialog layout: a ConstraintLayout root holding the ImageView
 * emptyListImage and the RecyclerView rvRelatedSite. Either inflate variant inflates the layout
 * and passes its root to bind. bind fails with an exception if either child is absent, so
 * instances carry both fields non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DialogTechnicalSupportActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final RecyclerView rvRelatedSite;

  private DialogTechnicalSupportActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyListImage, @NonNull RecyclerView rvRelatedSite) {
    this.rootView = rootView;
    this.emptyListImage = emptyListImage;
    this.rvRelatedSite = rvRelatedSite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTechnicalSupportActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTechnicalSupportActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching stays false here and is done below
    // instead.
    View root = inflater.inflate(LayoutIds.dialog_technical_support_action, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTechnicalSupportActionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      // The image is bound from the id spelled empety_list; field and id differ, so search by that
      // id when editing the layout.
      id = ViewIds.empety_list;
      ImageView emptyListImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = ViewIds.rv_related_site;
      RecyclerView rvRelatedSite = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedSite == null) {
        break missingId;
      }

      // Reached only if both lookups succeed; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new DialogTechnicalSupportActionBinding((ConstraintLayout) rootView, emptyListImage,
          rvRelatedSite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
