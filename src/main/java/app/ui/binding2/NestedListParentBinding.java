/*
 * Gives typed access to the views of one nested list parent row. Its LinearLayoutCompat root
 * contains a title and caption, a collapse indicator, an ExpandableLayout detail section, a main
 * ConstraintLayout and two RecyclerViews. inflate builds the row from its layout and hands the
 * root to bind. bind looks up the seven children in a set order and either builds the object or
 * throws, naming the first child it could not find. The object keeps no state beyond these
 * references, so one binding belongs to one inflated row.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Only bind constructs this type, so once it returns, the root and all seven child fields are
 * non-null.
 */
public final class NestedListParentBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final RecyclerView actionRecycler;

  public final TextView caption;

  public final ImageView collapseIndicator;

  public final ExpandableLayout expandableDetail;

  public final ConstraintLayout mainContainer;

  public final RecyclerView nestedListDetailRecycler;

  public final TextView title;

  private NestedListParentBinding(LinearLayoutCompat rootView,
      RecyclerView actionRecycler, TextView caption,
      ImageView collapseIndicator, ExpandableLayout expandableDetail,
      ConstraintLayout mainContainer, RecyclerView nestedListDetailRecycler,
      TextView title) {
    this.rootView = rootView;
    this.actionRecycler = actionRecycler;
    this.caption = caption;
    this.collapseIndicator = collapseIndicator;
    this.expandableDetail = expandableDetail;
    this.mainContainer = mainContainer;
    this.nestedListDetailRecycler = nestedListDetailRecycler;
    this.title = title;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static NestedListParentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so the parent only supplies layout params. When
    // attachToParent is true the row is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_general_nested_list_parent2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NestedListParentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this labeled block by break skips the return, so control reaches the resource name
    // lookup for whatever id was assigned last. For example, if action_recycler and caption
    // resolve but collapse_indicator does not, id still holds ViewIds.collapse_indicator and the
    // message names it, while the four later lookups never run.
    missingId: {
      id = ViewIds.action_recycler;
      RecyclerView actionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (actionRecycler == null) {
        break missingId;
      }

      id = ViewIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ViewIds.collapse_indicator;
      ImageView collapseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (collapseIndicator == null) {
        break missingId;
      }

      id = ViewIds.expandable_detail;
      // findChildViewById returns its generic type through an unchecked cast, so a view under
      // expandable_detail that is not an ExpandableLayout throws ClassCastException on this
      // assignment instead of producing the missing-view message.
      ExpandableLayout expandableDetail = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetail == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.nested_list_detail_recycler;
      RecyclerView nestedListDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nestedListDetailRecycler == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed. The two RecyclerView
      // arguments are adjacent in type, so keep their order in step with the constructor, because
      // a swap would still compile.
      return new NestedListParentBinding((LinearLayoutCompat) rootView, actionRecycler, caption,
          collapseIndicator, expandableDetail, mainContainer, nestedListDetailRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
