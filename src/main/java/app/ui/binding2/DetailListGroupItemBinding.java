/*
 * Binds a detail-list group row rooted at a ConstraintLayout, made up of a title, an expand-all
 * label and a RecyclerView for the group's entries. bind looks the three children up in the order
 * recycler, expand-all, title. The first null result ends the search and raises a
 * NullPointerException naming that view's resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DetailListGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView detailRecycler;

  /**
   * Backed by the view with id tv_expand_all. Field names here differ from the layout ids, so
   * search by the tv_ ids when tracing layout changes.
   */
  @NonNull
  public final TextView expandAllText;

  @NonNull
  public final TextView titleText;

  private DetailListGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView detailRecycler, @NonNull TextView expandAllText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.detailRecycler = detailRecycler;
    this.expandAllText = expandAllText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false. The inflated layout is then returned
    // unattached and without parent-derived layout params.
    View root = inflater.inflate(LayoutIds.item_detail_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailListGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.detail_recycler;
      RecyclerView detailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailRecycler == null) {
        break missingId;
      }

      id = ViewIds.tv_expand_all;
      TextView expandAllText = ViewBindings.findChildViewById(rootView, id);
      if (expandAllText == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups succeed.
      return new DetailListGroupItemBinding((ConstraintLayout) rootView, detailRecycler,
          expandAllText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
