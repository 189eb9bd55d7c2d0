/*
 * Binds the item_site_general_info layout: a ConstraintLayout root holding a divider, a
 * RecyclerView and a title TextView. inflate builds the layout and hands its root to bind. bind
 * finds the three children in order and throws a NullPointerException naming the first id that is
 * absent.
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

@SuppressWarnings("NullableProblems")
public final class ItemSiteGeneralInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class under ViewIds.divider is accepted; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View divider;

  /**
   * Only located here; this binding sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView subInfoRecycler;

  @NonNull
  public final TextView title;

  private ItemSiteGeneralInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView subInfoRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.subInfoRecycler = subInfoRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiteGeneralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams, but attachment is left to the addView below, so the returned
    // view is always the layout root that bind expects.
    View root = inflater.inflate(LayoutIds.item_site_general_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteGeneralInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.sub_info_recycler;
      RecyclerView subInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subInfoRecycler == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast follows the three lookups, so a ViewGroup root that is not a
      // ConstraintLayout throws ClassCastException only after every child was found.
      return new ItemSiteGeneralInfoBinding((ConstraintLayout) rootView, divider, subInfoRecycler,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
