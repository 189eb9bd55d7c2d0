/*
 * Wraps an inflated list item whose root is a MaterialCardView, exposing the collapse indicator,
 * icon views, expandable detail section, nested RecyclerView and title as fields. inflate builds
 * the tree and defers to bind. bind resolves each child in a fixed order and stops at the first
 * one that is absent, reporting its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandableNestedListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed publicly as card.
   */
  private final MaterialCardView rootView;

  public final ImageView collapseIndicator;

  public final CardView containerIcon;

  public final ExpandableLayout expandableDetail;

  public final ImageView imageIcon;

  /**
   * Not looked up by id: bind sets it to the root itself after casting, so card and getRoot()
   * refer to one view.
   */
  public final MaterialCardView card;

  public final RecyclerView nestedListDetailRecycler;

  public final TextView title;

  private ExpandableNestedListBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView collapseIndicator, @NonNull CardView containerIcon,
      @NonNull ExpandableLayout expandableDetail, @NonNull ImageView imageIcon,
      @NonNull MaterialCardView card, @NonNull RecyclerView nestedListDetailRecycler,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.collapseIndicator = collapseIndicator;
    this.containerIcon = containerIcon;
    this.expandableDetail = expandableDetail;
    this.imageIcon = imageIcon;
    this.card = card;
    this.nestedListDetailRecycler = nestedListDetailRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableNestedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated item root as the returned view. With attachToParent true
    // the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_simple_nested_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableNestedListBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Take a case where container_icon and title are both absent: only container_icon is reported,
    // because lookups run in this order and the first failure exits the block.
    missingId: {
      id = R.id.collapse_indicator;
      ImageView collapseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (collapseIndicator == null) {
        break missingId;
      }

      id = R.id.container_icon;
      CardView containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = R.id.expandable_detail;
      ExpandableLayout expandableDetail = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetail == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // The root cast happens mid-sequence, so a root that is not a MaterialCardView throws
      // ClassCastException here rather than the missing-view error.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.nested_list_detail_recycler;
      RecyclerView nestedListDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nestedListDetailRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ExpandableNestedListBinding((MaterialCardView) rootView, collapseIndicator,
          containerIcon, expandableDetail, imageIcon, card, nestedListDetailRecycler, title);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
